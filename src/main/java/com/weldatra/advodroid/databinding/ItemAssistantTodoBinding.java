/*
 * Base type for the to-do card binding. It holds the data and action handler variables and final
 * references to the views that a subclass binds and listens to. The constructor takes thirteen
 * views but stores eight. The bottom barrier, bottom divider, reject button container, button
 * divider and details layout are not kept in any field.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.ToDoCardFullModel;
import com.weldatra.advodroid.ui.common.DividerView;

public abstract class ItemAssistantTodoBinding extends ViewDataBinding {
  /**
   * Both variables are public and non-final. The subclass setters assign them, and they are read
   * at bind time and again at click time.
   */
  public AssistantUserActionsHandler mActionHandler;
  public ToDoCardFullModel mData;
  public final LinearLayout additionalInfoContainer;
  public final TextView attributes;
  public final ImageView btApprove;
  public final ImageView btReject;
  public final LinearLayout dataContainer;
  public final ImageView icon;
  public final ImageView image;
  public final TextView title;

  public ItemAssistantTodoBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final LinearLayout additionalInfoContainer
        , final TextView attributes
        , final Barrier bottomBarrier
        , final View bottomDivider
        , final ImageView btApprove
        , final ImageView btReject
        , final LinearLayout btRejectView
        , final DividerView buttonDivider
        , final LinearLayout dataContainer
        , final ConstraintLayout details
        , final ImageView icon
        , final ImageView image
        , final TextView title
        ) {
      // The local field count passed up sizes the base class's table of watched observables.
      super(_bindingComponent, _root, _localFieldCount);
      this.additionalInfoContainer = additionalInfoContainer;
      this.attributes = attributes;
      this.btApprove = btApprove;
      this.btReject = btReject;
      this.dataContainer = dataContainer;
      this.icon = icon;
      this.image = image;
      this.title = title;
  }
}
