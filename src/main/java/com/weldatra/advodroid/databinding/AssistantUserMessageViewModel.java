/*
 * Base binding for a user message row. It holds the assistantText TextView and the
 * AssistantMessageModel that the subclass sets and observes.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public abstract class AssistantUserMessageViewModel extends ViewDataBinding {
  public final TextView assistantText;

  /**
   * Filled and registered for change events by the subclass's setData.
   */
  public AssistantMessageModel mData;

  public AssistantUserMessageViewModel(Object _bindingComponent, View _root,
      int _localFieldCount, TextView assistantText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assistantText = assistantText;
  }
}
