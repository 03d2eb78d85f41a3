/*
 * Declares the toolbar views of a fragment layout, an AppBarLayout holding a Toolbar, a title
 * TextView and a logo ImageView, so callers can reach them by field instead of searching the view
 * tree.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class BaseFragmentToolbarBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final ImageView programLogo;
    public final Toolbar toolbarBase;
    public final TextView toolbarTitle;

    /**
     * Each view is stored as given; subclasses decide which array slot supplies each one.
     */
    public BaseFragmentToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , ImageView programLogo
        , Toolbar toolbarBase
        , TextView toolbarTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.programLogo = programLogo;
        this.toolbarBase = toolbarBase;
        this.toolbarTitle = toolbarTitle;
    }
}
