/*
 * Holds the two variables of a command card item: the handler that receives clicks and the button
 * model whose title is shown.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;

public abstract class AssistantCommandsCardItemViewBinding extends ViewDataBinding {
    public AssistantUserActionsHandler mActionHandler;
    public ButtonItemModel mData;
    public AssistantCommandsCardItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
