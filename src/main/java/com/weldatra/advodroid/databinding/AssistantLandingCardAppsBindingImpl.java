/*
 * Binds a landing card to its layout. The card model's observable title fills the title view, and
 * AssistantBinderAdapters.bindCardItems fills dataList from the card model and action handler.
 * Only data.title is observed, in slot 0, so its value can change without the list being rebuilt.
 * The dirty bits are 0x1 for the title value, 0x2 for the handler, 0x4 for data and 0x8 for
 * invalidate.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.TextView;

public class AssistantLandingCardAppsBindingImpl extends AssistantLandingCardAppsBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings collects only the three tagged views, into slots 0 to 2.
        sViewsWithIds = null;
    }
    public final android.widget.LinearLayout mboundView0;

    public AssistantLandingCardAppsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AssistantLandingCardAppsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.dataList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            setActionHandler((com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler) variable);
        }
        else if (91 == variableId) {
            setData((com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActionHandler(com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setData(com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel Data) {
        // data itself is not registered; its title field is registered inside executeBindings. A
        // new data object therefore moves the observer to the new title on the next pass.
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
                // Slot 0 holds data.title, so this call reports a change to the title's value.
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared in one locked step, so a change made during this pass
            // is kept for the next one.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> dataTitle = null;
        com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler actionHandler = mActionHandler;
        java.lang.String dataTitleGet = null;
        com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel data = mData;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd = 0x8 | 0x4 | 0x1. The title is read again on invalidation, on new data or on a
            // new title value, but not on a handler change.
            if ((dirtyFlags & 0xdL) != 0) {

                if (data != null) {
                    // read data.title
                    dataTitle = data.title;
                }
                // Re-registering points slot 0 at the current title field, or clears it when data
                // or its title is null.
                updateRegistration(0, dataTitle);


                if (dataTitle != null) {
                    // read data.title.get()
                    dataTitleGet = dataTitle.get();
                }
            }
        }
        // 0xe = 0x8 | 0x4 | 0x2. Worked case: setting only the title value gives 0x1, which fails
        // 0xe, so the list is not rebuilt and only the text under 0xd changes.
        if ((dirtyFlags & 0xeL) != 0) {
                com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.bindCardItems(this.dataList, data, actionHandler);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitleGet);
        }
    }
    // one bit per binding that needs a refresh; all bits set until the first bind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
