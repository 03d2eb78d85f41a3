/*
 * Exposes the image slider layout's back button, included bottom action bar binding, caption,
 * divider, tab indicator and view pager. It declares setters for a Feed, bottom bar data and a
 * bottom bar click handler. SliderImageViewBindingImpl implements them and keeps the values in
 * mData, mBottomBarData and mBottomBarButtonHandler.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.TouchSafeViewPager;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;

public abstract class SliderImageViewBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final ScActionLayoutBinding bottomactionbar;

  public final TextView captionView;

  public final View divider;

  public final TabLayout sliderIndicator;

  public final TouchSafeViewPager viewPager;

  public ScBottomActionBar mBottomBarData;

  public Feed mData;

  public SCActionClickHandler mBottomBarButtonHandler;

  public SliderImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ScActionLayoutBinding bottomactionbar, TextView captionView,
      View divider, TabLayout sliderIndicator, TouchSafeViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomactionbar = bottomactionbar;
    // Registers the included bar as a child of this binding, so the bar's rebind requests are
    // routed through this parent binding.
    setContainedBinding(this.bottomactionbar);
    this.captionView = captionView;
    this.divider = divider;
    this.sliderIndicator = sliderIndicator;
    this.viewPager = viewPager;
  }

  public abstract void setData(Feed data);

  public abstract void setBottomBarButtonHandler(SCActionClickHandler bottomBarButtonHandler);

  public abstract void setBottomBarData(ScBottomActionBar bottomBarData);
}
