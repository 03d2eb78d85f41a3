/*
 * Holds direct references to the views of the feeds screen and to the binding of its included
 * toolbar, for a subclass that maps the inflated tree and passes each view to the constructor.
 * Every view field is final, so the views are fixed once the constructor runs. The toolbar binding
 * is also registered as a child binding. The layout's own bound state lives in the subclass.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.ui.NestedCoordinatorLayout;

public abstract class FeedsFragmentViewModel extends ViewDataBinding {
   public final RelativeLayout  container;
   public final NestedCoordinatorLayout  feedCoordinator;
   public final ViewPager  feedsViewpager;
   public final SCMultiStateView  multiState;
   public final ImageView  searchButton;
   public final View  shadow;
   public final SwipeRefreshLayout  swipeContainer;
   public final TabLayout  tabLayout;
   public final BaseFragmentToolbarBinding  toolbarFeed;
   /**
    * The first three arguments go unchanged to ViewDataBinding, where _localFieldCount sizes the
    * set of observable slots the subclass can register.
    */
   public FeedsFragmentViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container, NestedCoordinatorLayout feedCoordinator, ViewPager
        feedsViewpager, SCMultiStateView multiState, ImageView searchButton, View shadow
        , SwipeRefreshLayout swipeContainer, TabLayout tabLayout, BaseFragmentToolbarBinding
        toolbarFeed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.feedCoordinator = feedCoordinator;
        this.feedsViewpager = feedsViewpager;
        this.multiState = multiState;
        this.searchButton = searchButton;
        this.shadow = shadow;
        this.swipeContainer = swipeContainer;
        this.tabLayout = tabLayout;
        this.toolbarFeed = toolbarFeed;
        // Marks the toolbar binding as contained by this one, so the toolbar's rebind requests are
        // routed through this parent. The field must be assigned first because it is the argument.
        setContainedBinding(this.toolbarFeed);
    }
}
