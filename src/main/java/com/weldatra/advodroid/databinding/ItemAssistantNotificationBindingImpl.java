/*
 * Binds a notification list card to a row layout. The setters for position, data and action
 * handler each store their value, set one dirty bit and request a rebind. executeBindings later
 * reads and clears those bits and pushes the card's text, title, attribution, avatar and image
 * into the views. Bit 0x1 marks position, 0x2 data, 0x4 the handler, and 0x8 is the full refresh
 * that invalidateAll sets from the constructor. Clicks on the root and on the avatar reach
 * onClick2 through two listener objects tagged 1 and 2, which read the current fields only at
 * click time.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.models.NotificationFullListCardItem;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.imageloading.RoundCornerType;
import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class ItemAssistantNotificationBindingImpl extends ItemAssistantNotificationBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final ConstraintLayout mboundView0;
    public final ConstraintLayout mboundView4;
    // listeners
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public ItemAssistantNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 7 views into slots 0 to 6 of the array read below. Both lookup
        // tables are null, so no included layouts or id-only views are added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemAssistantNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is watched, which is why
        // onFieldChange always returns false. Slots 3, 2, 1, 5 and 6 become assistantText,
        // attribution, avatar, image and title; slots 0 and 4 are kept in this class.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            );
        // Each bound view's tag is reset to null after mapBindings has used the tags to locate it.
        this.assistantText.setTag(null);
        this.attribution.setTag(null);
        this.avatar.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending bits instead of OR-ing into them. That is
                // enough, because every update block in executeBindings tests either 0xa (0x2 |
                // 0x8) or 0x8, so 0x8 alone refreshes all views and attaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the setters' OR-updates, so a bit set on another thread is seen
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 141 goes to setPosition, 91 to setData and 44 to setActionHandler. Any other id
        // returns false and stores nothing. A value of the wrong type throws ClassCastException at
        // the cast.
        if (141 == variableId) {
            setPosition((Integer) variable);
        }
        else if (91 == variableId) {
            setData((NotificationFullListCardItem) variable);
        }
        else if (44 == variableId) {
            setActionHandler((AssistantUserActionsHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(Integer Position) {
        // Bit 0x1 is not in any mask that executeBindings tests, so a new position changes no
        // view. The value is only read when the root is clicked.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    public void setData(NotificationFullListCardItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public void setActionHandler(AssistantUserActionsHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs during binding
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AvatarInfo dataAvatarInfo = null;
        String dataImageUrl = null;
        NotificationFullListCardItem data = mData;
        String dataText = null;
        String dataDisplayTitle = null;
        Integer dataBackgroundImageColor = null;
        String dataAttribution = null;
        boolean dataHasContent = false;
        boolean dataImageUrlIsNotBlank = false;
        boolean dataTextIsNotBlank = false;

        // When data is null every local stays null or false, so the texts are cleared, the image
        // and the content container are hidden, and the avatar adapter receives null.
        if ((dirtyFlags & 0xaL) != 0) {
                if (data != null) {
                    dataAvatarInfo = data.avatarInfo;
                    dataImageUrl = data.imageUrl;
                    dataText = data.text;
                    dataDisplayTitle = data.getDisplayTitle();
                    dataBackgroundImageColor = data.backgroundImageColor;
                    dataHasContent = data.hasContent();
                    dataAttribution = data.attribution;
                }

                // isNotBlank is false for null, empty or whitespace-only text. For example, text "
                // " is still set on assistantText, but the view is hidden.
                dataImageUrlIsNotBlank = StringUtils.isNotBlank(dataImageUrl);
                dataTextIsNotBlank = StringUtils.isNotBlank(dataText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.assistantText, dataText);
            BindingAdapters.setVisible(this.assistantText, dataTextIsNotBlank);
            TextViewBindingAdapter.setText(this.attribution, dataAttribution);
            AssistantBinderAdapters.bindAssistantAvatar(this.avatar, dataAvatarInfo, R.drawable.assistant_default_avatar);
            BindingAdapters.setBackgroundTint(this.image, dataBackgroundImageColor);
            BindingAdapters.setVisible(this.image, dataImageUrlIsNotBlank);
            // The image is loaded even when the visibility call above hides it. getDimension
            // returns the corner radius in pixels.
            BindingAdapters.loadRoundedImage(this.image, dataImageUrl, this.image.getResources().getDimension(R.dimen.assistant_corner_radius), RoundCornerType.LEFT);
            BindingAdapters.setVisible(this.mboundView4, dataHasContent);
            TextViewBindingAdapter.setText(this.title, dataDisplayTitle);
        }
        // Listeners are attached only on a full refresh, since the same callback objects serve
        // every later data change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.avatar.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                Integer position = mPosition;
                AssistantUserActionsHandler actionHandler = mActionHandler;
                NotificationFullListCardItem data = mData;

                if (actionHandler != null) {
                    // Only the handler is checked, so data may be passed as null.
                    actionHandler.openFullListItem(data, position.intValue());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                AssistantUserActionsHandler actionHandler = mActionHandler;
                NotificationFullListCardItem data = mData;

                // Data must be non-null here because its action URL is read before the handler is
                // called.
                if (actionHandler != null && data != null) {
                    actionHandler.openDeeplink(data.getActionUrl());
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
