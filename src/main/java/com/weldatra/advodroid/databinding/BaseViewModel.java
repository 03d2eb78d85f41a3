/*
 * Declares a screen layout that includes a toolbar binding and a CoordinatorLayout body, linking
 * the included binding to this one so that they are bound together.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseViewModel extends ViewDataBinding {
    public final ToolbarBinding basetoolbar;
    public final CoordinatorLayout body;

    public BaseViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding basetoolbar
        , CoordinatorLayout body
        , FrameLayout rootContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.basetoolbar = basetoolbar;
        // Making the toolbar binding a contained child ties its binding and lifecycle to this
        // binding.
        this.setContainedBinding(this.basetoolbar);
        this.body = body;
    }
}
