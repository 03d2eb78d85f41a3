/*
 * Binds a header card that is only a root view with nothing to compute. invalidateAll sets the
 * single bit 0x1, and executeBindings just clears the flags. hasPendingBindings therefore reports
 * true from construction, or from the most recent invalidateAll, until the next pass. setVariable
 * and onFieldChange return fixed answers without touching any state.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CarouselHeaderCardBindingImpl extends com.weldatra.advodroid.databinding.CarouselHeaderCardBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final View headerView;

    public CarouselHeaderCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, the root view itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public CarouselHeaderCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.headerView = (android.view.View) bindings[0];
        this.headerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No views depend on any variable, so the pass only resets the flags under the lock that
        // hasPendingBindings also uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
