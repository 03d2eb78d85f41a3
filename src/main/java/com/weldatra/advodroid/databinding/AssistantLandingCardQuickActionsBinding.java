/*
 * Abstract binding for the quick-actions landing card that declares no view fields, only public
 * fields for an action handler and a card model; its constructor passes the binding component,
 * root view and observable-slot count straight to ViewDataBinding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;

public abstract class AssistantLandingCardQuickActionsBinding extends ViewDataBinding {
    public AssistantUserActionsHandler mActionHandler;
    public BaseAssistantCardModel mData;


    public AssistantLandingCardQuickActionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
