/*
 * Declares a binding for an assistant avatar view with two variables: a message model and an
 * optional avatar resource Integer. Each is kept in a nullable field that the subclass's setter
 * assigns.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewAssistantAvatarBinding extends ViewDataBinding {


    public ViewAssistantAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setData(@Nullable com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data);
    @Nullable
    public com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel mData;
    public abstract void setAvatarResource(@Nullable java.lang.Integer AvatarResource);
    @Nullable
    public java.lang.Integer mAvatarResource;
}
