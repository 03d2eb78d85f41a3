/*
 * Binds one landing-card item to its layout. The title and description come from the item model,
 * and a click anywhere on the root calls the action handler's showStub. The item model is observed
 * in slot 0, so a whole-object change notice refreshes both texts. The dirty bits are 0x1 for
 * data, 0x2 for the handler and 0x4 for invalidate, all kept under this object's lock.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.R;

public class AssistantLandingCardAppBindingImpl extends AssistantLandingCardAppBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon is found by id, as slot 3. Slots 0 to 2 come from binding tags.
        sViewsWithIds.put(R.id.icon, 3);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.view.View.OnClickListener mCallback0;

    public AssistantLandingCardAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AssistantLandingCardAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.description.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to onClick2. The listener must exist before invalidateAll,
        // whose pass attaches it.
        mCallback0 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            setActionHandler((com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler) variable);
        }
        else if (91 == variableId) {
            setData((com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActionHandler(com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // Bit 0x2 is in no view mask, so a new handler redraws nothing. onClick2 picks up the
            // handler at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setData(com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardItemModel Data) {
        // Moves the slot 0 observer from the old item to the new one before the new item is
        // stored.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardItemModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardItemModel Data, int fieldId) {
        // Only fieldId 0, a whole-object change, is acted on. Notices for single properties return
        // false and leave the texts as they are.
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
        synchronized(this) {
            // Taking and clearing the bits together under the lock means a change made during this
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardItemModel data = mData;
        java.lang.String dataDescription = null;

        // 0x5 covers a data change and invalidation. With null data, both texts are set to null.
        if ((dirtyFlags & 0x5L) != 0) {


                if (data != null) {
                    // read data.title
                    dataTitle = data.title;
                    // read data.description
                    dataDescription = data.description;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, dataDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
        }
        // Only the invalidate bit attaches the listener, so it is set on the first pass and after
        // each invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback0);
        }
    }
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // The handler is read at click time. With no handler set, the click does nothing.
        com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler actionHandler = mActionHandler;
        boolean actionHandlerNotNull = (actionHandler) != (null);
        if (actionHandlerNotNull) {
            actionHandler.showStub();
        }
    }
    // one bit per binding that needs a refresh; all bits set until the first bind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
