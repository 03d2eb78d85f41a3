/*
 * Base binding for an empty landing view. It holds a single AppCompatTextView, emptylandingOption,
 * and declares no model fields of its own.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AssistantlandingEmptyViewModel extends ViewDataBinding {
  public final AppCompatTextView emptylandingOption;

  public AssistantlandingEmptyViewModel(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView emptylandingOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptylandingOption = emptylandingOption;
  }
}
