/*
 * Binds a header card layout whose only view, a spacer, is both the root and slot 0. There are no
 * variables or observables, so the dirty bit only records whether a pass is pending. invalidateAll
 * sets the single bit 1, and executeBindings clears it.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HeaderCardBindingImpl extends HeaderCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1. The constructor's invalidateAll then sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        // Both tables are null because the lone view is the root, placed in slot 0 without an id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public HeaderCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public HeaderCardBindingImpl(DataBindingComponent bindingComponent, View root,
                                                Object[] bindings) {
        // Reserves zero observable slots.
        super(bindingComponent, root, 0
                , (View) bindings[0]
        );
        // Clears the layout marker tag on the spacer, which is also the root.
        this.imagespacer.setTag(null);
        setRootTag(root);
        // marks binding dirty from next frame asap
        invalidateAll();
    }

    /**
     * Clears the dirty flags; this layout has nothing to bind.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0;
        }
    }

    /**
     * Checks whether this binding has pending changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks everything dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int mDirtyField) {
        return false;
    }
}
