/*
 * Concrete binding that shows a Feed as a note, using its title, HTML description and border color
 * as background. It also forwards the bar model and click handler to the included action bar
 * layout. Each variable setter stores its value, raises its own dirty bit and requests a rebind.
 * executeBindings snapshots and clears the bits, rebuilds only the groups whose bits are set, then
 * runs the included bar's bindings. The ScBottomActionBar is also observed, so a whole-object
 * change on it pushes it to the bar again.
 */
package com.weldatra.advodroid.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.dh.android.googleplay.R;

public class ActivityNoteBindingImpl extends ActivityNoteBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the action bar layout is included under the root (slot 0) into slot 4.
        // Slots 1 to 3 are the card, title and content views, and the back button and divider are
        // found by id in slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0,
            new String[] {"sc_action_layout"},
            new int[] {4},
            new int[] {R.layout.sc_action_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    // views
    public final ConstraintLayout mboundView0;

    public ActivityNoteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots are reserved: 0 for the included action bar binding and 1 for
        // the ScBottomActionBar registered in setBottomBarData.
        super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[5]
            , (ScActionLayoutBinding) bindings[4]
            , (View) bindings[6]
            , (CardView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noteCard.setTag(null);
        this.noteContent.setTag(null);
        this.noteContentTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x10 bit is set, but every mask in executeBindings includes it. A full
                // invalidation therefore rebinds every group and also applies the white card
                // color, which depends on nothing else.
                mDirtyFlags = 0x10L;
        }
        bottomactionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomactionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 67, 91 and 51 route to the bar model, the feed and the handler; any other id returns
        // false.
        if (67 == variableId) {
            setBottomBarData((ScBottomActionBar) variable);
        }
        else if (91 == variableId) {
            setData((Feed) variable);
        }
        else if (51 == variableId) {
            setBottomBarButtonHandler((SCActionClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(Feed Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setBottomBarButtonHandler(SCActionClickHandler BottomBarButtonHandler) {
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setBottomBarData(ScBottomActionBar BottomBarData) {
        // updateRegistration moves the slot-1 listener to the new model and drops it from the
        // previous one, so later changes on the old object no longer mark this binding dirty.
        updateRegistration(1, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomactionbar((ScActionLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBottomBarData((ScBottomActionBar) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBottomactionbar(ScActionLayoutBinding Bottomactionbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomBarData(ScBottomActionBar BottomBarData, int fieldId) {
        // Only field id 0 raises the bar bit. Notifications with any other id return false and
        // leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // sets a fresh bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScBottomActionBar bottomBarData = mBottomBarData;
        Feed data = mData;
        SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
        // These are the defaults used when data or its attributes are null: color 0 becomes a
        // transparent ColorDrawable, and the null texts clear both text views.
        int androidxDatabindingViewDataBindingSafeUnboxDataColor = 0;
        String contentData = null;
        Spanned contentDataFeedGetDescriptionFromHtml = null;
        String dataFeedGetTitle = null;
        Attributes dataFeedGetAttributes = null;

        // Example: after setData only 0x4 is set. 0x4 & 0x14 is nonzero, so the feed group
        // rebinds, while 0x4 & 0x12 and 0x4 & 0x18 are zero, so the bar's data and handler are not
        // pushed again.
        if ((dirtyFlags & 0x14L) != 0) {
                if (data != null) {
                    // read data.title
                    dataFeedGetTitle = data.getTitle();
                    // read data.attributes
                    dataFeedGetAttributes = data.getAttributes();
                    // read data.description
                    contentData = data.getDescription();
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(dataFeedGetAttributes != null) {
                    // read data.attributes.intBorderColor
                    androidxDatabindingViewDataBindingSafeUnboxDataColor = dataFeedGetAttributes.getIntBorderColor();
                }
            }
            if (contentData != null) {
                // Html.fromHtml turns the description markup into styled text. A null description
                // skips this step, and the content view is cleared.
                contentDataFeedGetDescriptionFromHtml = Html.fromHtml(contentData);
            }
        }
        // Pushing the model and handler into the included binding marks that binding dirty. The
        // executeBindingsOn call at the end then applies the new values in this same pass.
        if ((dirtyFlags & 0x12L) != 0) {
            this.bottomactionbar.setBottomBarData(bottomBarData);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.bottomactionbar.setBottomBarButtonHandler(bottomBarButtonHandler);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxDataColor));
            TextViewBindingAdapter.setText(this.noteContent, contentDataFeedGetDescriptionFromHtml);
            TextViewBindingAdapter.setText(this.noteContentTitle, dataFeedGetTitle);
        }
        // This runs only on full invalidation, since the card color is a constant.
        if ((dirtyFlags & 0x10L) != 0) {
            this.noteCard.setCardBackgroundColor(android.graphics.Color.WHITE);
        }
        // This runs after the values above have been pushed, so the included bar binds them now
        // rather than on a later pass.
        executeBindingsOn(bottomactionbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomactionbar
        flag 1 (0x2L): bottomBarData
        flag 2 (0x4L): data
        flag 3 (0x8L): bottomBarButtonHandler
        flag 4 (0x10L): null
    flag mapping end*/
}
