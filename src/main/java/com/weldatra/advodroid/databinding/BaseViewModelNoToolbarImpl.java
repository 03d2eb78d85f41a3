/*
 * Captures the body and root container of a toolbar-less screen layout without binding any data to
 * them. The only state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.dh.android.googleplay.R;

public class BaseViewModelNoToolbarImpl extends BaseViewModelNoToolbar  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the root container; slot 0 is the root CoordinatorLayout body.
        sViewsWithIds.put(R.id.root_container, 1);
    }
    public long mDirtyFlags = -1L;

    public BaseViewModelNoToolbarImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the body and the root container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public BaseViewModelNoToolbarImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[0]
            , (FrameLayout) bindings[1]
            );
        // Removes the binding tag from the body once it is held in a field.
        this.body.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so this only marks the binding clean.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // The only flag bit is 1, meaning rebind everything.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int mDirtyFlags_) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set, but no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }

}
