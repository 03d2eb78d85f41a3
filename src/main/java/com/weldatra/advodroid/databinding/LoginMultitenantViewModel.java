/*
 * Declares the abstract binding for the multitenant login screen and keeps the body layout and the
 * multi-state view as fields.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class LoginMultitenantViewModel extends ViewDataBinding {

  /**
   * rootContainer is passed in but not stored.
   */
  public LoginMultitenantViewModel(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout body,
      SCMultiStateView multiState, FrameLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.multiState = multiState;
  }

  public final CoordinatorLayout body;

  public final SCMultiStateView multiState;
}
