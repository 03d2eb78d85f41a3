/*
 * Holds the body coordinator layout of a content screen for callers; the subclass passes the views
 * found in the inflated layout to the constructor.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AssistantContentViewModel extends ViewDataBinding {

    // views
    public final CoordinatorLayout body;

    public AssistantContentViewModel(Object _bindingComponent, View _root, int _localFieldCount,
        View backgroundView, CoordinatorLayout body, FrameLayout rootContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
    }
}
