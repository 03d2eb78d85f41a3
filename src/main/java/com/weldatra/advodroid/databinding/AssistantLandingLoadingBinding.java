/*
 * Abstract data binding with no bound views or variables; its constructor only passes its
 * arguments to ViewDataBinding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AssistantLandingLoadingBinding extends ViewDataBinding {
    public AssistantLandingLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
