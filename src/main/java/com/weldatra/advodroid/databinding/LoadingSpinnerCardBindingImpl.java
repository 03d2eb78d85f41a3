/*
 * Binds a card layout that holds only a progress spinner: it maps the root card and the loading
 * view into fields, and since it has no variables or expressions, each binding pass only clears
 * the dirty flag.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.weldatra.dh.android.googleplay.R;

public class LoadingSpinnerCardBindingImpl extends LoadingSpinnerCardBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The loading view goes to slot 1 of the bindings array, and slot 0 is the root card.
        sViewsWithIds.put(R.id.loading, 1);
    }
    // views
    public final androidx.cardview.widget.CardView mboundView0;
    // variables
    public long mDirtyFlags = -1L;

    public LoadingSpinnerCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree into a two-slot array, one slot for each of
        // indexes 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LoadingSpinnerCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass is scheduled; nothing is bound, so that pass
        // only resets the flag.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable objects are ever registered, so no field change needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            return true;
    }
}
