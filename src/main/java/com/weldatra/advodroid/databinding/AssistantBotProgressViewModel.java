/*
 * Declares the fields shared by the bot progress row binding: the avatar binding included inside
 * it, and the avatar resource and message model variables that the concrete subclass sets and
 * binds.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.DotProgressView;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public abstract class AssistantBotProgressViewModel extends ViewDataBinding {
    public final ViewAssistantAvatarBinding assistantAvatar;
    public Integer mAvatarResource;
    public AssistantMessageModel mData;
    public AssistantBotProgressViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , ViewAssistantAvatarBinding assistantAvatar
        , DotProgressView dotProgress
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assistantAvatar = assistantAvatar;
        // Registers the avatar as a child binding of this one.
        setContainedBinding(this.assistantAvatar);
    }
}
