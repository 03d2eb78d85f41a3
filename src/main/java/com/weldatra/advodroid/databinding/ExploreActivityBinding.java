/*
 * Holds typed references to the views of a screen with a motion-layout root, a search card and
 * icon, a toolbar, a multi-state view, a swipe refresh container and a recycler feed. It binds no
 * variables. The subclass finds the views and hands them to the constructor, which stores them for
 * callers to use directly.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class ExploreActivityBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final MotionLayout container;

  @NonNull
  public final RecyclerView exploreFeed;

  @NonNull
  public final SCMultiStateView multiState;

  @NonNull
  public final View searchCardView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final Toolbar toolbarExplore;

  /**
   * The views arrive by position from the subclass, which casts them out of its lookup array;
   * swapping two arguments of the same type would still compile but bind the wrong views.
   */
  public ExploreActivityBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull View appbarStub, @NonNull TextView appbarTitle,
      @NonNull MotionLayout container, @NonNull RecyclerView exploreFeed,
      @NonNull SCMultiStateView multiState, @NonNull View searchCardView, @NonNull ImageView searchIcon,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull Toolbar toolbarExplore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.exploreFeed = exploreFeed;
    this.multiState = multiState;
    this.searchCardView = searchCardView;
    this.searchIcon = searchIcon;
    this.swipeContainer = swipeContainer;
    this.toolbarExplore = toolbarExplore;
  }
}
