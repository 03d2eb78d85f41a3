/*
 * Holds the views of one poll option row (a container, a result text, a progress bar and three
 * image views) together with two bound variables, the option model and the action handler. The
 * constructor passes the root and local field count to ViewDataBinding and stores each view.
 * AssistantPollButtonWithImageBindingImpl passes in the views and fills in the variables.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;

public abstract class AssistantPollButtonWithImageBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final TextView pollResultText;

  public final AppCompatImageView pollYesnoIcon;

  public final ProgressBar pollYesnoProgress;

  public final AppCompatImageView pollYesnoResultIcon;

  public final AppCompatImageView pollYesnoSelectionIcon;

  /**
   * Bound option model, null until AssistantPollButtonWithImageBindingImpl.setData assigns it.
   */
  public ButtonItemModel mData;

  /**
   * Read when pollYesnoIcon is clicked rather than bound to any view.
   */
  public AssistantUserActionsHandler mActionHandler;

  public AssistantPollButtonWithImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, TextView pollResultText,
      AppCompatImageView pollYesnoIcon, ProgressBar pollYesnoProgress,
      AppCompatImageView pollYesnoResultIcon, AppCompatImageView pollYesnoSelectionIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.pollResultText = pollResultText;
    this.pollYesnoIcon = pollYesnoIcon;
    this.pollYesnoProgress = pollYesnoProgress;
    this.pollYesnoResultIcon = pollYesnoResultIcon;
    this.pollYesnoSelectionIcon = pollYesnoSelectionIcon;
  }
}
