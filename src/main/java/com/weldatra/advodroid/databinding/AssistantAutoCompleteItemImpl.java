/*
 * Renders a ButtonItemModel into an autocomplete row. setData stores the model, registers it as
 * observable slot 0, sets dirty flag 0x1L and requests a rebind. executeBindings takes and clears
 * the flags under the lock, then reads buttonModel's text and image URL with a null check at each
 * step. It puts the text on the attribution view and passes the URL to loadRoundedImage for the
 * icon. A change notification from the model with field id 0 sets the same flag, so the row
 * redraws.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class AssistantAutoCompleteItemImpl extends AssistantAutoCompleteItem {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AssistantAutoCompleteItemImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 3 slots: the root at 0, the icon at 1 and the attribution at 2, matching
        // the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AssistantAutoCompleteItemImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; the only one is the data model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.attribution.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the initial-bind flag. executeBindings tests the mask 0x3L, so either
                // this flag or the data flag 0x1L refreshes the text and the image.
                mDirtyFlags = 0x2L;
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
        // data
        if (91 == variableId) {
            setData((com.weldatra.advodroid.assistantredux.models.ButtonItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(com.weldatra.advodroid.assistantredux.models.ButtonItemModel Data) {
        // Registers Data in slot 0 so that its change notifications reach onFieldChange.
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
                // Slot 0 is the model registered in setData.
                return onChangeData((com.weldatra.advodroid.assistantredux.models.ButtonItemModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.assistantredux.models.ButtonItemModel Data, int fieldId) {
        // Only field id 0 marks the row dirty. Notifications naming any other field id return
        // false and change nothing.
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
            // The flags are copied and zeroed under the same lock that the setters use. A setter
            // that runs at the same time therefore sets bits for the next pass, and those bits are
            // kept.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.assistantredux.models.ButtonItemModel data = mData;
        java.lang.String dataButtonModelButtonText = null;
        java.lang.String dataButtonModelButtonImageUrl = null;
        com.weldatra.advodroid.api.model.ApiButtonModel dataButtonModel = null;

        // With mask 0x3L, either a data change or the initial bind leads here. If data or
        // buttonModel is null, both strings stay null, so the text is cleared and a null URL is
        // passed to the image loader.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read data.buttonModel
                    dataButtonModel = data != null ? data.buttonModel : null;
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataButtonModel != null) {
                        // read data.buttonModel.buttonText
                        dataButtonModelButtonText = dataButtonModel.getButtonText();
                        // read data.buttonModel.buttonImageUrl
                        dataButtonModelButtonImageUrl = dataButtonModel.getButtonImageUrl();
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attribution, dataButtonModelButtonText);
            // The URL may be null here; AssistantBinderAdapters decides how the icon is loaded.
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.loadRoundedImage(this.icon, dataButtonModelButtonImageUrl);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
