/*
 * Base binding for one to-do row in a swipe container. It exposes the attribution and title text,
 * the icon, the swipe container and the model and handler fields that the subclass sets. The
 * constructor takes a Barrier argument but keeps only the four other views as fields.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.ToDoCardItemModel;
import com.weldatra.advodroid.customviews.SwipeLayout;

public abstract class AssistantTodosItemBinding extends ViewDataBinding {
  public final TextView attribution;

  public final ImageView icon;

  public final SwipeLayout swipeContainer;

  public final TextView title;

  /**
   * Observed by the subclass once setData registers it, so its change events trigger rebinds.
   */
  public ToDoCardItemModel mData;

  /**
   * Read at click time by the subclass's click callback rather than during binding.
   */
  public AssistantUserActionsHandler mActionHandler;

  public AssistantTodosItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attribution, Barrier bottomBarrier, ImageView icon, SwipeLayout swipeContainer,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attribution = attribution;
    this.icon = icon;
    this.swipeContainer = swipeContainer;
    this.title = title;
  }
}
