/*
 * Declares a binding for a layout with a command prompt TextView and an abstract setter for a
 * String command variable.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewAssistantRunCommandBinding extends ViewDataBinding {


    public ViewAssistantRunCommandBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView commandPrompt
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setCommand(@Nullable java.lang.String Command);
}
