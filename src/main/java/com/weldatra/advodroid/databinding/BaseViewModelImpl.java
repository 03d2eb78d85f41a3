/*
 * Binds a screen layout whose view at index 1 includes the toolbar layout as a child binding. Only
 * that child needs binding work: executeBindings clears this binding's flags and then runs the
 * toolbar's bindings, hasPendingBindings also checks the child, and invalidateAll invalidates
 * both. The child is tracked as local field 0, so its change notifications set bit 0x1 here
 * through onBasetoolbarChanged.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.dh.android.googleplay.R;

public class BaseViewModelImpl extends BaseViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots; the include inside the view at index 1 puts the toolbar layout's
        // binding in slot 2 under the tag "toolbar".
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] { R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slot 3 holds the root container; slot 0 is the CoordinatorLayout body.
        sViewsWithIds.put(R.id.root_container, 3);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView1;

    public BaseViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BaseViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is used for the included toolbar binding.
        super(bindingComponent, root, 1
            , (ToolbarBinding) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (FrameLayout) bindings[3]
            );
        this.body.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the child runs, so an invalidation raised during the child's
        // pass still leaves this binding pending.
        executeBindingsOn(basetoolbar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (basetoolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the rebind-everything bit; bit 0x1 is set by toolbar changes.
            mDirtyFlags = 2;
        }
        // Without this the included toolbar would keep its old state after a full invalidation.
        basetoolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int mDirtyFlags_) {
        switch (localFieldId) {
            case 0 :
                return onBasetoolbarChanged((ToolbarBinding) object, mDirtyFlags_);
        }
        return false;
    }
    public final boolean onBasetoolbarChanged(ToolbarBinding Basetoolbar, int fieldId) {
        // Only id 0 marks this binding dirty; other property ids from the toolbar are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
