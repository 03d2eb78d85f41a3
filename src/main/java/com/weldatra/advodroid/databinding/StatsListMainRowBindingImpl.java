/*
 * Binds a SubmissionStatsCardDataModel to a TitledTextView, with the count as title and the
 * description as body. setData registers the model as observed field 0 and sets dirty bit 0x1, and
 * whole-object change notifications set the same bit through onChangeData. executeBindings clears
 * the flags and writes both texts. A separate bit 0x4, set by invalidateAll, also runs the
 * background color binding.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class StatsListMainRowBindingImpl extends StatsListMainRowBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // 0x1: data changed, 0x4: full rebind requested
    public long mDirtyFlags = -1;

    public StatsListMainRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Two views are mapped: index 0 is the root layout and index 1 is the TitledTextView
        // passed to the superclass.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, sIncludes, sViewsWithIds));
    }
    public StatsListMainRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.weldatra.advodroid.ui.common.TitledTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submissinStatsIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock, so a setData made during this pass leaves its
            // bit for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String dataCountM = null;
        java.lang.String dataDescription = null;
        int dataCount = 0;
        com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel data = mData;

        // Example: count 3 and description "drafts" give title "3" and body "drafts". With data
        // null the title is "0" and the body is null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (data != null) {
                    // read data.getCount()
                    dataCount = data.getCount();
                    // read data.getDescription()
                    dataDescription = data.getDescription();
                }


                // read String.valueOf(dataCount)
                dataCountM = java.lang.String.valueOf(dataCount);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.submissinStatsIcon.setBodyText(dataDescription);
            this.submissinStatsIcon.setTitleText(dataCountM);
        }
        // The value passed is the constant null and never depends on the data, so only a full
        // rebind reaches this step; a plain setData with bit 0x1 skips it.
        if ((dirtyFlags & 0x4L) != 0) {

            com.weldatra.advodroid.ui.UiBinderAdapters.bindBackgroundColor(this.submissinStatsIcon, null);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x4, which passes both the 0x5 and 0x4 checks, so a full
            // rebind refreshes the texts and the background.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel) variable, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel Data, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setData(@Nullable com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel Data) {
        // The listener is moved to the new model, or removed for null, before mData is replaced
        // and a rebind is requested.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 91 is the generated variable id of data
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (91 == variableId) {
            setData((com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel) variable);
        }
        else if (141 == variableId) {
            // A null or non-Integer value for id 141 throws here, because of the cast and
            // unboxing.
            onDataChanged(((java.lang.Integer) variable).intValue());
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void onDataChanged(int value) {}
}
