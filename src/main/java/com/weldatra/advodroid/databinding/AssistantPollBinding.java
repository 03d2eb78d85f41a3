/*
 * Holds direct references to the views of a poll card layout, plus two bound variables: a poll
 * card model and a handler for user actions. Code using the binding can reach each view without a
 * lookup. The constructor only stores the views it is handed. The binding component, root view and
 * count of observed local fields go to the ViewDataBinding base.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.TodoPollCardModel;

public abstract class AssistantPollBinding extends ViewDataBinding {
  public final TextView attribution;

  public final TextView attributionSecond;

  public final ImageView attributionSeparator;

  public final ImageView avatar;

  public final LinearLayout dataList;

  public final ConstraintLayout details;

  public final TextView labelPoll;

  public final LinearLayout pollLeftLt;

  public final TextView selectedPollText;

  public final Button submitButton;

  public final TextView title;

  /**
   * The constructor sets neither bound variable, so this one and the action handler below stay
   * null until something assigns them.
   */
  public TodoPollCardModel mData;

  public AssistantUserActionsHandler mActionHandler;

  public AssistantPollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attribution, TextView attributionSecond, ImageView attributionSeparator,
      ImageView avatar, LinearLayout dataList, ConstraintLayout details, TextView labelPoll,
      LinearLayout pollLeftLt, TextView selectedPollText, Button submitButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attribution = attribution;
    this.attributionSecond = attributionSecond;
    this.attributionSeparator = attributionSeparator;
    this.avatar = avatar;
    this.dataList = dataList;
    this.details = details;
    this.labelPoll = labelPoll;
    this.pollLeftLt = pollLeftLt;
    this.selectedPollText = selectedPollText;
    this.submitButton = submitButton;
    this.title = title;
  }
}
