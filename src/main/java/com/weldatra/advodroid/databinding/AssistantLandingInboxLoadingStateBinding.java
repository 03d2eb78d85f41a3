/*
 * Abstract binding for the inbox loading-state layout, whose only view is a ShimmerFrameLayout;
 * the constructor stores it after handing the component, root and field count to ViewDataBinding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.ShimmerFrameLayout;

public abstract class AssistantLandingInboxLoadingStateBinding extends ViewDataBinding {
    public final ShimmerFrameLayout assistantInboxLoadingLayout;
    public AssistantLandingInboxLoadingStateBinding(Object _bindingComponent, View _root, int _localFieldCount, ShimmerFrameLayout assistantInboxLoadingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assistantInboxLoadingLayout = assistantInboxLoadingLayout;
    }
}
