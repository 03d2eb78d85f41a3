/*
 * Holds the main menu fragment's container view and the binding of its included toolbar layout,
 * for a subclass to bind.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MainMenuFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final BaseFragmentToolbarBinding toolbarMenu;
    public MainMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , BaseFragmentToolbarBinding toolbarMenu
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolbarMenu = toolbarMenu;
        // Links toolbarMenu as a child of this binding.
        setContainedBinding(this.toolbarMenu);
    }
}
