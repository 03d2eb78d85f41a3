/*
 * Abstract binding for a layout whose root CoordinatorLayout is exposed as body and which includes
 * a toolbar layout. It keeps both as fields and registers the toolbar binding as contained in this
 * one, so the two bindings are tied together.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAssistantExploreBinding extends ViewDataBinding {
    public final ToolbarBinding basetoolbar;
    public final CoordinatorLayout body;
    public ActivityAssistantExploreBinding(Object bindingComponent, View root_,
            int localFieldCount, ToolbarBinding basetoolbar, CoordinatorLayout body,
            FrameLayout rootContainer) {
        super(bindingComponent, root_, localFieldCount);
        this.basetoolbar = basetoolbar;
        setContainedBinding(this.basetoolbar);
        this.body = body;
    }
}
