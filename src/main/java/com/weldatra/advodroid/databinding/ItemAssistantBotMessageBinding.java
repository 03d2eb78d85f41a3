/*
 * Holds the views of an assistant bot message row, including the message text, its container and
 * the included avatar binding. It also holds the message model and an avatar resource value for a
 * subclass to bind. The avatar binding is registered as a child right after it is stored, so its
 * rebind requests go through this row's binding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public abstract class ItemAssistantBotMessageBinding extends ViewDataBinding {
   public final ViewAssistantAvatarBinding  assistantAvatar;
   public final TextView  assistantText;
   public final LinearLayout  container;
    /**
     * Boxed Integer, so it is null until an avatar resource is set.
     */
    public Integer mAvatarResource;
    public AssistantMessageModel mData;
    public ItemAssistantBotMessageBinding(Object _bindingComponent, View _root, int
        _localFieldCount, ViewAssistantAvatarBinding assistantAvatar, TextView assistantText
        , LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assistantAvatar = assistantAvatar;
        setContainedBinding(this.assistantAvatar);
        this.assistantText = assistantText;
        this.container = container;
    }
}
