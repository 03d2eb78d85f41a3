/*
 * Exposes the ShimmerFrameLayout of a shortlist loading placeholder; the binding declares no
 * variables and therefore no setters.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.ShimmerFrameLayout;

public abstract class ShortlistLoadingStateBinding extends ViewDataBinding {
  public final ShimmerFrameLayout shimmerLayout;

  public ShortlistLoadingStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShimmerFrameLayout shimmerLayout, ImageView shimmerimage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
  }
}
