/*
 * Base binding for a connection-request row. It holds the attributes TextView and the icon
 * ImageView given by the subclass, plus the model that the subclass's setData stores and its
 * executeBindings reads.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.models.BaseFullCardModelItem;

public abstract class AssistantTodoAdditionalInfoConnectionRequestBinding extends ViewDataBinding {
  /**
   * Null until setData runs; the subclass reads it when binding.
   */
  public BaseFullCardModelItem mData;

  public final TextView attributes;

  public final ImageView icon;

  public AssistantTodoAdditionalInfoConnectionRequestBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView attributes, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attributes = attributes;
    this.icon = icon;
  }
}
