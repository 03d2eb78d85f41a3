/*
 * Holds the views of a commands section, a title text view and a linear layout, plus the card
 * model and action handler that a concrete binding binds into them.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;

public abstract class AssistantContentScreenCommandsLayoutItemBinding extends ViewDataBinding {
    public final LinearLayout commands;
    public final TextView title;
    public AssistantUserActionsHandler mActionHandler;
    public BaseAssistantCardModel mData;
    public AssistantContentScreenCommandsLayoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout commands
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commands = commands;
        this.title = title;
    }
}
