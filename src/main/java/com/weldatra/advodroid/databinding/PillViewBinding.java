/*
 * Abstract base binding for the login pill layout: a button, its container and a separator view,
 * plus the PillDataModel they show. The static inflate methods create the concrete binding from
 * R.layout.login_pill_layout, and the generated subclass implements setData.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.login.authentication.datamodels.PillDataModel;
import com.weldatra.dh.android.googleplay.R;

public abstract class PillViewBinding extends ViewDataBinding {
  public final Button button;

  public final LinearLayout layoutpill;

  public final View separator;

  public PillDataModel mData;

  public PillViewBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button,
      LinearLayout layoutpill, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.layoutpill = layoutpill;
    this.separator = separator;
  }

  public static PillViewBinding inflate(LayoutInflater inflater) {
    // Uses the app-wide default binding component, which may be null if none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setData(PillDataModel Data);

  public PillDataModel getData() {
    return mData;
  }

  @Deprecated
  public static PillViewBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and attachToParent false, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.login_pill_layout, null, false, component);
  }
}
