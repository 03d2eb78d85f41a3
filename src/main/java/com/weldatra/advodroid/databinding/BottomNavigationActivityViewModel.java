/*
 * Declares the views of an activity layout with bottom navigation: a CoordinatorLayout body, an
 * AHBottomNavigation bar and the AHBottomNavigationViewPager that holds its pages.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;

public abstract class BottomNavigationActivityViewModel extends ViewDataBinding {
    public final CoordinatorLayout body;
    /**
     * The navigation bar, filled from slot 2 of the bindings array by the subclass.
     */
    public final AHBottomNavigation bottomNavigation;
    /**
     * The pager, filled from slot 1, so slot order differs from parameter order.
     */
    public final AHBottomNavigationViewPager viewPager;

    public BottomNavigationActivityViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout body
        , AHBottomNavigation bottomNavigation
        , AHBottomNavigationViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.bottomNavigation = bottomNavigation;
        this.viewPager = viewPager;
    }
}
