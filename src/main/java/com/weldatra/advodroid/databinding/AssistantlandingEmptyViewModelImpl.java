/*
 * Binds an empty-state layout whose root is a single AppCompatTextView, held by the parent class
 * as emptylandingOption. It declares no variables and observes nothing, so its dirty-flag cycle
 * only records that a rebind was requested and clears that record when bindings run.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AssistantlandingEmptyViewModelImpl extends AssistantlandingEmptyViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits start set, but the constructor's invalidateAll replaces the value with 1, the
     * single "rebind everything" bit.
     */
    public long mDirtyFlags = -1L;

    public AssistantlandingEmptyViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a one-slot array from the view tree; slot 0 is the root text view
        // because there are no includes and no id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public AssistantlandingEmptyViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[0]
            );
        // Removes the binding tag on the view once the view is held in a field.
        this.emptylandingOption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to push into the view, so running bindings only marks the binding
            // clean.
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
    public boolean onFieldChange(int localFieldId, Object object, int mDirtyFlags_) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

}
