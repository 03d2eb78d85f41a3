/*
 * Binds the assistant landing layout, which has no bound variables or expressions. Views
 * registered in sViewsWithIds fill slots 1 to 7 of an eight-slot array, with the root in slot 0,
 * and are handed to the parent constructor in its parameter order. invalidateAll and
 * hasPendingBindings still run the dirty-flag cycle so a pass is reported as pending after
 * invalidation, but executeBindings only clears the flags.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.dh.android.googleplay.R;

public class AssistantFragmentViewModelReduxImpl extends AssistantFragmentViewModelRedux {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appbar_stub, 1);
        sViewsWithIds.put(R.id.search_card, 2);
        sViewsWithIds.put(R.id.toolbar_landing_redux, 3);
        sViewsWithIds.put(R.id.appbar_title, 4);
        sViewsWithIds.put(R.id.multi_state, 5);
        sViewsWithIds.put(R.id.swipe_container, 6);
        sViewsWithIds.put(R.id.assistant_feed, 7);
    }

    public AssistantFragmentViewModelReduxImpl(DataBindingComponent bindingComponent, View root) {
        // The 8 is the array length: slot 0 for the root plus slots 1 to 7 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public AssistantFragmentViewModelReduxImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[4], (RecyclerView) bindings[7], (MotionLayout) bindings[0], (SCMultiStateView) bindings[5], (CardView) bindings[2], (SwipeRefreshLayout) bindings[6], (Toolbar) bindings[3]);
        // -1 sets every bit. invalidateAll just below replaces it with 1.
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the lock keeps this consistent with invalidateAll and executeBindings on
        // other threads.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable is accepted and ignored, and the method reports true.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, clearing the flags is the whole pass, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
