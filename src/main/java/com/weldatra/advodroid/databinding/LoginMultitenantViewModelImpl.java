/*
 * Binds the multitenant login layout, which has no variables or expressions: it maps the body, the
 * multi-state view and the root container, and each binding pass only clears the dirty flag.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.weldatra.dh.android.googleplay.R;

public class LoginMultitenantViewModelImpl extends LoginMultitenantViewModel {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot 0 is the body, filled from its binding tag, and these two ids take slots 1 and 2.
    sViewsWithIds.put(R.id.multi_state, 1);
    sViewsWithIds.put(R.id.root_container, 2);
  }

  // variables
  public long mDirtyFlags = -1L;

  public LoginMultitenantViewModelImpl(DataBindingComponent bindingComponent, View root) {
    // The three-slot array matches indexes 0 to 2, the highest being root_container.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public LoginMultitenantViewModelImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
    );
    this.body.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so one pass is scheduled; hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No observables are registered, so field changes never trigger a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
