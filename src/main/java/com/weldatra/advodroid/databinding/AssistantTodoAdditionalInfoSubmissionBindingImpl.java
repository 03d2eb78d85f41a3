/*
 * Writes a BaseFullCardModelItem's attribution and icon URL into a TextView and an ImageView under
 * a ConstraintLayout root. setData stores the model and sets bit 0x1, and invalidateAll sets bit
 * 0x2. Either bit makes executeBindings read both fields and write both views. Nothing inside the
 * model is registered, so its fields are only re-read when one of those two methods runs.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

public class AssistantTodoAdditionalInfoSubmissionBindingImpl extends AssistantTodoAdditionalInfoSubmissionBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AssistantTodoAdditionalInfoSubmissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Index 0 is the root, 1 the icon and 2 the attributes text, giving the count 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AssistantTodoAdditionalInfoSubmissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are used, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.attributes.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind needs only this bit, because the one mask, 0x3, contains it.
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
        // Only id 91 is accepted; it must be a BaseFullCardModelItem or the cast throws.
        if (91 == variableId) {
            setData((com.weldatra.advodroid.assistantredux.models.BaseFullCardModelItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(com.weldatra.advodroid.assistantredux.models.BaseFullCardModelItem Data) {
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
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.assistantredux.models.BaseFullCardModelItem data = mData;
        java.lang.String dataIconUrl = null;
        java.lang.String dataAttribution = null;

        // A null model leaves both strings null, so the text is set to null and loadImage gets a
        // null URL.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.iconUrl
                    dataIconUrl = data.iconUrl;
                    // read data.attribution
                    dataAttribution = data.attribution;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attributes, dataAttribution);
            com.weldatra.advodroid.util.BindingAdapters.loadImage(this.icon, dataIconUrl);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): all
    flag mapping end*/
}
