/*
 * Keeps the bound PollResultItemModel in mData and passes the root and local field count to
 * ViewDataBinding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.models.PollResultItemModel;

public abstract class AssistantPollResponseBinding extends ViewDataBinding {
  public PollResultItemModel mData;

  public AssistantPollResponseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
