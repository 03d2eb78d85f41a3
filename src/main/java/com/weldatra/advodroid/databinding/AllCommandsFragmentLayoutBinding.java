/*
 * Declares the typed view and variable holders for the all-commands screen: a NestedScrollView, a
 * LinearLayout that the bound buttons are placed into, a LiveData list of ButtonItemModel and an
 * AssistantUserActionsHandler. The subclass implements both setters and turns their values into
 * button views.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;

import java.util.List;

public abstract class AllCommandsFragmentLayoutBinding extends ViewDataBinding {
  public final LinearLayout root;

  public final NestedScrollView scrollContainer;

  /**
   * Kept public so the subclass's executeBindings can read them directly; assign them only through
   * the setters, because only the setters raise the dirty bits that trigger a rebind.
   */
  public AssistantUserActionsHandler mActionHandler;

  public LiveData<List<ButtonItemModel>> mData;

  public AllCommandsFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, NestedScrollView scrollContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.scrollContainer = scrollContainer;
  }

  public abstract void setData(LiveData<List<ButtonItemModel>> data);

  public abstract void setActionHandler(AssistantUserActionsHandler actionHandler);
}
