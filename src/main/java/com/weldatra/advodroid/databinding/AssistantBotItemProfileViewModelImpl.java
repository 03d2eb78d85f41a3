/*
 * Binds a profile card to an AssistantItemModel by handing the card, its content and the image,
 * name and description views to a single AssistantBinderAdapters.bindResultCard call, and forwards
 * card clicks to an ItemClickHandler. The three inner views are located by resource id rather than
 * by binding tag. The content is observed in slot 0; its whole-object changes, like the setters,
 * set bits in mDirtyFlags. executeBindings reruns bindResultCard whenever content, data or a full
 * rebind is pending.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.dh.android.googleplay.R;

public class AssistantBotItemProfileViewModelImpl extends AssistantBotItemProfileViewModel implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three inner views' resource ids to binding slots 1 to 3, so mapBindings finds them
     * by id rather than by tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.profileImage, 1);
        sViewsWithIds.put(R.id.profileName, 2);
        sViewsWithIds.put(R.id.profileDescription, 3);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    // click callback
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public AssistantBotItemProfileViewModelImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the card at 0 plus the three views located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AssistantBotItemProfileViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is kept for observing content; slots 3, 1 and 2 become
        // profileDescription, profileImage and profileName.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Narrows the all-ones initial mDirtyFlags to 0x8, a bit in both masks of executeBindings,
        // so the first pass attaches the listener and fills the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 144 and 91 are the variable ids for clickHandler and data; any other id changes nothing
        // and returns false.
        boolean variableSet = true;
        // 144: clickHandler, 91: data
        if (144 == variableId) {
            setClickHandler((com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler) variable);
        }
        else if (91 == variableId) {
            setData((com.weldatra.advodroid.assistant.datamodel.AssistantItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler ClickHandler) {
        // Bit 0x2 appears in no mask; the handler is read when the card is clicked.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    public void setData(@Nullable com.weldatra.advodroid.assistant.datamodel.AssistantItemModel Data) {
        // Bit 0x4 is in mask 0xd, so bindResultCard runs again with the new item's content.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.weldatra.advodroid.api.model.assistant.AssistantResultModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeContent(com.weldatra.advodroid.api.model.assistant.AssistantResultModel Content, int fieldId) {
        // Only fieldId 0, a whole-object change, sets 0x1; any other property change on content
        // returns false and asks for no rebind of its own.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock so a change during this pass schedules
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.api.model.assistant.AssistantResultModel content = null;
        com.weldatra.advodroid.assistant.datamodel.AssistantItemModel data = mData;

        if ((dirtyFlags & 0xdL) != 0) {


            // With data null, content stays null, slot 0 loses its observer and bindResultCard
            // receives null.
            if (data != null) {
                // read content
                content = data.content;
            }
            updateRegistration(0, content);

        }
        // The listener is attached only on a full rebind and stays in place after.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Every view under the card is set inside bindResultCard; this binding writes none of them
        // itself.
        if ((dirtyFlags & 0xdL) != 0) {
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.bindResultCard(this.mboundView0, content, this.profileImage, this.profileName, this.profileDescription);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // data.content
        com.weldatra.advodroid.api.model.assistant.AssistantResultModel dataContent = null;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // clickHandler
        com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler clickHandler = mClickHandler;
        // data
        com.weldatra.advodroid.assistant.datamodel.AssistantItemModel data = mData;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        dataJavaLangObjectNull = (data) != (null);
        // Nothing happens unless handler and item are both set; data.content is passed even when
        // it is null.
        if (clickHandlerJavaLangObjectNull) {
            if (dataJavaLangObjectNull) {

                // read data.content
                dataContent = data.content;

                clickHandler.onItemClick(dataContent);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): data
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
