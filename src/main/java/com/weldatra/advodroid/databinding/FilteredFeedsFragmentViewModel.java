/*
 * Holds the views of the filtered feeds layout, the binding of the included feed list, and an
 * observable loading flag that the subclass forwards to that list. The constructor stores each
 * view once in a final field. The loading flag is the only field that can be reassigned.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class FilteredFeedsFragmentViewModel extends ViewDataBinding {
   public final CoordinatorLayout  feedCoordinator;
   public final BaseFeedsFragmentViewModel  include;
   public final LinearLayout  joinNow;
   public final Button  joinNowButton;
    public ObservableBoolean mLoadingNewFeeds;
    public FilteredFeedsFragmentViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout feedCoordinator, BaseFeedsFragmentViewModel include, LinearLayout
        joinNow, Button joinNowButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedCoordinator = feedCoordinator;
        this.include = include;
        // Makes the included list a child binding right after it is assigned, so its rebind
        // requests go through this binding.
        setContainedBinding(this.include);
        this.joinNow = joinNow;
        this.joinNowButton = joinNowButton;
    }
}
