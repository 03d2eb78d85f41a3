/*
 * Holds typed references to a feed screen's views: the coordinator root, a multi-state view, a
 * swipe refresh container, the recycler feed, an empty-state view, and a join prompt with its
 * button. It binds no variables and holds no logic. The subclass finds the views and passes them
 * in order to the constructor, which stores them for direct use.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class FeedFragmentViewModel extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RecyclerView feed;

  @NonNull
  public final CoordinatorLayout feedCoordinator;

  @NonNull
  public final LinearLayout feedEmptyView;

  @NonNull
  public final LinearLayout joinNow;

  @NonNull
  public final Button joinNowButton;

  @NonNull
  public final SCMultiStateView multiState;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Parameters are positional and several share a type, so the subclass must pass each
   * LinearLayout in its matching place.
   */
  public FeedFragmentViewModel(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull RecyclerView feed, @NonNull CoordinatorLayout feedCoordinator,
      @NonNull LinearLayout feedEmptyView, @NonNull LinearLayout joinNow,
      @NonNull Button joinNowButton, @NonNull SCMultiStateView multiState,
      @NonNull LinearLayout newFeedIndicator, @NonNull TextView newFeedText,
      @NonNull SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feed = feed;
    this.feedCoordinator = feedCoordinator;
    this.feedEmptyView = feedEmptyView;
    this.joinNow = joinNow;
    this.joinNowButton = joinNowButton;
    this.multiState = multiState;
    this.swipeContainer = swipeContainer;
  }
}
