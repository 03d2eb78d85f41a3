/*
 * Binds a horizontally scrolling row of quick-action buttons to a card model and an action
 * handler. The setters store a variable, set its dirty bit and request a rebind. executeBindings
 * later reads the model's items list, registers a listener on it in observable slot 0 and rebuilds
 * the buttons through AssistantBinderAdapters.bindButtons. A change to the list itself comes back
 * through onFieldChange and onChangeItems, which only set a bit, so every update ends in the same
 * deferred executeBindings pass.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.BaseBindableCardModel;

public class AssistantLandingCardQuickActionsBindingImpl extends AssistantLandingCardQuickActionsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty bits of the bindings that still have to be executed
    public long mDirtyFlags = -1L;
    // views
    public final HorizontalScrollView mboundView0;
    public final LinearLayout mboundView1;

    public AssistantLandingCardQuickActionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the tagged views into an array of 2: index 0 is the root scroll
        // view and index 1 the inner LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AssistantLandingCardQuickActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, which holds the items list registered in executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (HorizontalScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds the buttons even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to the invalidate bit 0x8 alone. The other bits are 0x1 for an
                // items list change, 0x2 for the action handler and 0x4 for the data, and
                // executeBindings tests all four with mask 0xf.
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
        // Ids 44 and 91 route to the handler and data setters; any other id returns false, so the
        // caller learns that this layout has no such variable.
        if (44 == variableId) {
            setActionHandler((AssistantUserActionsHandler) variable);
        }
        else if (91 == variableId) {
            setData((BaseAssistantCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActionHandler(AssistantUserActionsHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0xf, so a new handler alone rebuilds the buttons with the
            // current items.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setData(BaseAssistantCardModel Data) {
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
                return onChangeItems((ObservableArrayList) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItems(ObservableArrayList AssistantBinderAdapters_actionsList, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true, so a rebind follows; any other id
            // returns false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and then clears the flags under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssistantUserActionsHandler actionHandler = mActionHandler;
        BaseBindableCardModel data = mData;
        ObservableArrayList AssistantBinderAdaptersActionsList = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // With null data the list stays null, and updateRegistration(0, null) drops the
                // listener on the previous list.
                if (data != null) {
                    // read data.items
                    AssistantBinderAdaptersActionsList = data.items;
                }
                updateRegistration(0, AssistantBinderAdaptersActionsList);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a list change sets 0x1, and 0x1 & 0xf is nonzero, so the list is re-read
            // and the buttons are rebuilt. bindButtons also receives a null list when data is
            // null.
            AssistantBinderAdapters.bindButtons(this.mboundView1, AssistantBinderAdaptersActionsList, actionHandler, null);
        }
    }
}
