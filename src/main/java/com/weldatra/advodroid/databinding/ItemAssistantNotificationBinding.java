/*
 * Declares the notification item binding: five views stored as public final fields by the
 * constructor, plus the action handler, the notification item and a position for a subclass to set
 * and read.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.NotificationFullListCardItem;

public abstract class ItemAssistantNotificationBinding extends ViewDataBinding {
    public final TextView assistantText;
    public final TextView attribution;
    public final ImageView avatar;
    public final ImageView image;
    public final TextView title;
  public AssistantUserActionsHandler mActionHandler;
  public NotificationFullListCardItem mData;
  /**
   * A boxed Integer, so the position stays null until a value is set.
   */
  public Integer mPosition;
  public ItemAssistantNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView assistantText, TextView attribution, ImageView avatar,
      ImageView image, TextView title) {
      super(_bindingComponent, _root, _localFieldCount);
        this.assistantText = assistantText;
        this.attribution = attribution;
        this.avatar = avatar;
        this.image = image;
        this.title = title;
  }
}
