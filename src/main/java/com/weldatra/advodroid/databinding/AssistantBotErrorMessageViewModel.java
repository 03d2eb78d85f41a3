/*
 * Declares the binding for a bot error message: an included avatar binding and a text view from
 * the subclass. It also holds three variables for a subclass to set: an avatar resource, the
 * message model and a search delegate. The avatar is registered as a contained binding, so it
 * joins this binding's cycle.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistantredux.search.SearchDelegate;

public abstract class AssistantBotErrorMessageViewModel extends ViewDataBinding {
    public final ViewAssistantAvatarBinding assistantAvatar;
    public final TextView assistantText;
    /**
     * Held here and passed on to the included avatar binding when bindings run.
     */
    public Integer mAvatarResource;
    public AssistantMessageModel mData;
    /**
     * Receives the retry request when the error's retry action fires.
     */
    public SearchDelegate mSearchDelegate;
    public AssistantBotErrorMessageViewModel(Object _bindingComponent, View _root, int _localFieldCount,
        ViewAssistantAvatarBinding assistantAvatar, TextView assistantText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assistantAvatar = assistantAvatar;
        setContainedBinding(this.assistantAvatar);
        this.assistantText = assistantText;
    }
}
