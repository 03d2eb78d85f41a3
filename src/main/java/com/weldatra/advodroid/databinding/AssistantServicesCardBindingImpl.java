/*
 * Binds a ServicesCardModel, a data fetcher and an action handler to a card with an icon, a title,
 * a multi-state view and an item list. Setters and change callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the lock and writes
 * only the views whose bits were set. The model's four observable fields are registered under
 * local ids 0–3, so a change in any of them reaches onFieldChange and marks its own bit. Bit 0x80
 * forces a full pass and is set by invalidateAll from the constructor.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import com.weldatra.dh.android.googleplay.R;

public class AssistantServicesCardBindingImpl extends AssistantServicesCardBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that have no binding expression but still need a slot in the bindings array;
     * see_all gets index 5, which the constructor hands to the parent as its TextView argument.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.see_all, 5);
    }
    /**
     * Root layout taken from bindings[0]; it is kept as a field only so its tag can be cleared.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AssistantServicesCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 6 covers index 0 for the root, 1–4 for the bound views and 5 for see_all,
        // and must match the indexes cast in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AssistantServicesCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, matching ids 0–3 in updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Once each view is held in a field, its tag is reset to null.
        this.dataList.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.multiState.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 0x80, so every view is written even if no setter has been
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x80 is contained in every mask
                // executeBindings tests (0xc1, 0xc2, 0xe4, 0xc8, 0xd0), so no other bit is needed.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 49 goes to the fetcher, 44 to the action handler and 91 to the model. Any other id
        // returns false, telling the caller that this layout has no such variable. A value of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (49 == variableId) {
            setFetcher((com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper) variable);
        }
        else if (44 == variableId) {
            setActionHandler((com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler) variable);
        }
        else if (91 == variableId) {
            setData((com.weldatra.advodroid.assistantredux.models.ServicesCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFetcher(com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper Fetcher) {
        this.mFetcher = Fetcher;
        synchronized(this) {
            // Bit 0x10 appears only in mask 0xd0, so a new fetcher reruns only
            // bindEmptyStateRetry.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public void setActionHandler(com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // Bit 0x20 appears only in mask 0xe4, so a new handler re-reads itemsCount and reruns
            // bindCardItemsLimited, which takes both values.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setData(com.weldatra.advodroid.assistantredux.models.ServicesCardModel Data) {
        // No registration happens here. Bit 0x40 is in every field mask, so the next
        // executeBindings re-registers all four inner observables of the new model and refreshes
        // every view.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A slot with no case returns false,
        // so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeDataTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataViewState((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeDataItemsCount((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeDataIconResId((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataTitle(androidx.databinding.ObservableField<java.lang.String> DataTitle, int fieldId) {
        // Only fieldId 0, a change of the whole observable value, marks the bit. Returning true
        // tells the base class that a rebind is due.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDataViewState(androidx.databinding.ObservableInt DataViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDataItemsCount(androidx.databinding.ObservableInt DataItemsCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDataIconResId(androidx.databinding.ObservableInt DataIconResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and zeroed in one locked step, so a change that arrives while
            // views are being written sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper fetcher = mFetcher;
        com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler actionHandler = mActionHandler;
        com.weldatra.advodroid.assistantredux.models.ServicesCardModel data = mData;
        // These defaults are what the views get when data or one of its fields is null: null title
        // text, view state 0 and image resource 0.
        java.lang.String dataTitleGet = null;
        int dataViewStateGet = 0;
        int dataItemsCountGet = 0;
        androidx.databinding.ObservableField<java.lang.String> dataTitle = null;
        androidx.databinding.ObservableInt dataViewState = null;
        androidx.databinding.ObservableInt dataIconResId = null;
        int dataIconResIdGet = 0;
        androidx.databinding.ObservableInt dataItemsCount = null;

        // 0xff is true for any pending bit. The inner masks then choose which model fields to
        // read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 means the title field, the model or a full rebind.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (data != null) {
                        // read data.title
                        dataTitle = data.title;
                    }
                    // Passing null here, when data or its title is null, drops the registration of
                    // the previous observable, so an old model's title no longer marks this
                    // binding dirty.
                    updateRegistration(0, dataTitle);


                    if (dataTitle != null) {
                        // read data.title.get()
                        dataTitleGet = dataTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (data != null) {
                        // read data.viewState
                        dataViewState = data.viewState;
                    }
                    updateRegistration(1, dataViewState);


                    if (dataViewState != null) {
                        // read data.viewState.get()
                        dataViewStateGet = dataViewState.get();
                    }
            }
            // 0xe4 also contains the handler bit 0x20, because the item-list adapter call below
            // needs both the count and the handler.
            if ((dirtyFlags & 0xe4L) != 0) {

                    if (data != null) {
                        // read data.itemsCount
                        dataItemsCount = data.itemsCount;
                    }
                    updateRegistration(2, dataItemsCount);


                    if (dataItemsCount != null) {
                        // read data.itemsCount.get()
                        dataItemsCountGet = dataItemsCount.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (data != null) {
                        // read data.iconResId
                        dataIconResId = data.iconResId;
                    }
                    updateRegistration(3, dataIconResId);


                    if (dataIconResId != null) {
                        // read data.iconResId.get()
                        dataIconResIdGet = dataIconResId.get();
                    }
            }
        }
        // For example, if only itemsCount changes, dirtyFlags is 0x04. Only this branch matches,
        // so the icon, title and view state are left untouched.
        if ((dirtyFlags & 0xe4L) != 0) {

            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.bindCardItemsLimited(this.dataList, data, dataItemsCountGet, actionHandler);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.icon.setImageResource(dataIconResIdGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.multiState.setViewState(dataViewStateGet);
        }
        // Mask 0xd0 covers the fetcher, the model and a full rebind. The adapter gets the model
        // object rather than a field value, so changes to the inner fields alone do not rerun it.
        if ((dirtyFlags & 0xd0L) != 0) {

            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.bindEmptyStateRetry(this.multiState, data, fetcher);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitleGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.title
        flag 1 (0x2L): data.viewState
        flag 2 (0x4L): data.itemsCount
        flag 3 (0x8L): data.iconResId
        flag 4 (0x10L): fetcher
        flag 5 (0x20L): actionHandler
        flag 6 (0x40L): data
        flag 7 (0x80L): all
    flag mapping end*/
}
