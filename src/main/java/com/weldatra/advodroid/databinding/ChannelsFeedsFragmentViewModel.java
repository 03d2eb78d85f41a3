/*
 * Declares the base binding for the channels feeds screen, holding the coordinator, the
 * swipe-refresh container, the nested feeds list binding and the two observable flags the
 * implementation binds.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ChannelsFeedsFragmentViewModel extends ViewDataBinding {
    public ObservableBoolean mFeedsRefreshing;
    public ObservableBoolean mLoadingNewFeeds;
    public final CoordinatorLayout feedCoordinator;
    public final BaseFeedsFragmentViewModel include;
    public final SwipeRefreshLayout swipeContainer;

    public ChannelsFeedsFragmentViewModel(Object bindingComponent, View root, int localFieldCount
        , CoordinatorLayout feedCoordinator
        , BaseFeedsFragmentViewModel include
        , SwipeRefreshLayout swipeContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.feedCoordinator = feedCoordinator;
        this.include = include;
        // Registers the nested feeds list binding as a child of this binding.
        setContainedBinding(this.include);
        this.swipeContainer = swipeContainer;
    }
}
