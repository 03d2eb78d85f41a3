/*
 * Binds the inbox screen layout to an action handler and a card model. Setting either variable
 * marks a dirty bit and requests a rebind. executeBindings then passes both to
 * AssistantBinderAdapters.bindInboxItems, which fills the cards list. The bits live in mDirtyFlags
 * and are guarded by this object's lock.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import com.weldatra.dh.android.googleplay.R;

public class AssistantInboxFragmentLayoutBindingImpl extends AssistantInboxFragmentLayoutBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 4 of the bindings array are found by view id. Slots 0 and 1 are not listed,
        // so mapBindings takes them from the views' binding tags, which makes 5 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_container, 2);
        sViewsWithIds.put(R.id.multi_state, 3);
        sViewsWithIds.put(R.id.scroll_container, 4);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AssistantInboxFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AssistantInboxFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.cardsList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit. It is inside executeBindings' 0x7 mask, so the first
                // pass fills the list even when no variable was set.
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
            setData((com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionHandler(com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler ActionHandler) {
        // The field is written before the dirty bit is set, so executeBindings, which reads
        // mActionHandler after taking the bits, sees the new value.
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setData(com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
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
            // The bits are taken and cleared in one locked step, so a setter that runs during this
            // pass sets fresh bits for another pass and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler actionHandler = mActionHandler;
        com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel data = mData;

        // Bits 0x1 (handler), 0x2 (data) and 0x4 (invalidate) share one mask. For example, setting
        // only the handler gives 0x1 & 0x7 = 1, which still rebuilds the whole list with the
        // current data, and that data may be null.
        if ((dirtyFlags & 0x7L) != 0) {
                    com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.bindInboxItems(this.cardsList, data, actionHandler);
        }
    }
    // one bit per binding that needs a refresh; all bits set until the first bind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
