/*
 * Abstract data-binding class for the assistant landing fragment layout: it keeps final references
 * to the layout's views and the last values of four bound variables, while a subclass implements
 * the setters and pushes those values into the views. The constructor hands the binding component,
 * root and observed-field count to ViewDataBinding, stores each view, then marks the included
 * run-command binding as contained in this one.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.assistant.SwipeLayoutViewPager;
import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class AssistantLandingFragmentBinding extends ViewDataBinding {
    /**
     * Last values passed to the setters below; the subclass reads them during its binding pass,
     * and they stay null until first set.
     */
    public String mAvatar;
    public String mCommandPromptText;
    public Boolean mRegistrationComplete;
    public String mTitle;
    public final AppBarLayout appBarLayout;
    public final TabLayout assistantLandingSliderIndicator;
    public final SwipeLayoutViewPager assistantLandingViewpager;
    public final ConstraintLayout container;
    public final CoordinatorLayout feedCoordinator;
    public final LinearLayout header;
    public final SCMultiStateView multiState;
    public final ViewAssistantRunCommandBinding runCommand;
    public final ImageView toolbarIcon;
    public final TextView toolbarText;
    public AssistantLandingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, TabLayout assistantLandingSliderIndicator, SwipeLayoutViewPager assistantLandingViewpager, ConstraintLayout container, CoordinatorLayout feedCoordinator, LinearLayout header, SCMultiStateView multiState, ViewAssistantRunCommandBinding runCommand, ImageView toolbarIcon, TextView toolbarText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.assistantLandingSliderIndicator = assistantLandingSliderIndicator;
        this.assistantLandingViewpager = assistantLandingViewpager;
        this.container = container;
        this.feedCoordinator = feedCoordinator;
        this.header = header;
        this.multiState = multiState;
        this.runCommand = runCommand;
        // Links the included binding to this one, so its rebind requests are routed through this
        // binding.
        this.setContainedBinding(runCommand);
        this.toolbarIcon = toolbarIcon;
        this.toolbarText = toolbarText;
    }

    /**
     * The implementations store the value, set a dirty bit and request a rebind; the views change
     * only in the next binding pass.
     */
    public abstract void setAvatar(String avatar);

    public abstract void setCommandPromptText(String commandPromptText);

    public abstract void setRegistrationComplete(Boolean registrationComplete);

    public abstract void setTitle(String title);
}
