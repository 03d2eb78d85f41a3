/*
 * Captures the bottom-navigation activity layout: the body root, the view pager and the navigation
 * bar. Nothing is bound, so the binding cycle is just a flag that invalidateAll sets to 1 and
 * executeBindings resets to 0.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import com.weldatra.dh.android.googleplay.R;

public class BottomNavigationActivityViewModelImpl extends BottomNavigationActivityViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Pager in slot 1 and navigation bar in slot 2; slot 0 is the root body.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.bottom_navigation, 2);
    }
    public long mDirtyFlags = -1L;

    public BottomNavigationActivityViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: body, pager and navigation bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public BottomNavigationActivityViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[0]
            , (AHBottomNavigation) bindings[2]
            , (AHBottomNavigationViewPager) bindings[1]
            );
        // Removes the binding tag from the body once it has been captured.
        this.body.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so running bindings only clears the flag.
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
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted without storing a value.
        boolean variableSet = true;
        return variableSet;
    }

}
