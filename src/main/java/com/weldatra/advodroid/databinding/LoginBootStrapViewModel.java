/*
 * Declares the abstract binding for the login bootstrap screen: it keeps three views and the
 * bootstrap data model, and leaves setData to a concrete subclass.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.login.authentication.datamodels.LoginBootstrapDataModel;

public abstract class LoginBootStrapViewModel extends ViewDataBinding {

  /**
   * Seven views are passed in, but only body, progressBar3 and textView3 are stored as fields.
   */
  public LoginBootStrapViewModel(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout body,
      ConstraintLayout constraint, ProgressBar progressBar3, TextView textView3, TextView textView4, TextView textView5,
      TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.progressBar3 = progressBar3;
    this.textView3 = textView3;
  }

  /**
   * The bound model, which stays null until a value is assigned.
   */
  public LoginBootstrapDataModel mData;

  public abstract void setData(LoginBootstrapDataModel data);

  public final CoordinatorLayout body;

  public final ProgressBar progressBar3;

  public final TextView textView3;
}
