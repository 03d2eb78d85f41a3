/*
 * Declares the acknowledge card binding: the views that the subclass binds are kept as public
 * final fields, and the card model and action handler are held for its setters and click handling.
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
import com.weldatra.advodroid.assistantredux.models.ToDoAcknowledgeCardModel;

public abstract class ItemAssistantContentAcknowledgBinding extends ViewDataBinding {
    public final LinearLayout additionalInfoContainer;
    public final TextView attributes;
    public final LinearLayout btRejectView;
    public final TextView btText;
    public final TextView description;
    public final ConstraintLayout details;
    public final ImageView icon;
    public final ImageView image;
    public final TextView title;
  public ToDoAcknowledgeCardModel mData;
  public AssistantUserActionsHandler mActionHandler;
  /**
   * The barrier, bottom divider and button icon are accepted but not stored, so only the nine
   * views kept as fields are reachable from this type.
   */
  public ItemAssistantContentAcknowledgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout additionalInfoContainer, TextView attributes, Barrier bottomBarrier,
      View bottomDivider, ImageView btIcon, LinearLayout btRejectView, TextView btText,
      TextView description, ConstraintLayout details, ImageView icon, ImageView image,
      TextView title) {
      super(_bindingComponent, _root, _localFieldCount);
        this.additionalInfoContainer = additionalInfoContainer;
        this.attributes = attributes;
        this.btRejectView = btRejectView;
        this.btText = btText;
        this.description = description;
        this.details = details;
        this.icon = icon;
        this.image = image;
        this.title = title;
  }
}
