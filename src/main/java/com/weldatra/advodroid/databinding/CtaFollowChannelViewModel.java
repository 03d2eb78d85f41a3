/*
 * Declares the view references and the two bound variables for a channel-follow card: a background
 * image, an overlay, a progress bar, a follow button and its label. The constructor only stores
 * the views it receives. The subclass fills mData and mButtonHandler through its setters and reads
 * them when binding and on clicks.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class CtaFollowChannelViewModel extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView background;

  @NonNull
  public final android.widget.LinearLayout followButton;

  @NonNull
  public final android.widget.ImageView imageoverlay;

  @NonNull
  public final android.widget.ProgressBar loading;

  @NonNull
  public final android.widget.TextView textview;

  /**
   * Written by setData in the subclass, which also registers it for change callbacks; it may be
   * null.
   */
  public CtaPromotedChannelCardModel mData;

  /**
   * Not observed for changes; it is only read when the follow button is clicked.
   */
  public BaseArticleCardClickHandler mButtonHandler;

  public CtaFollowChannelViewModel(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull android.widget.ImageView background,
      @NonNull android.widget.LinearLayout followButton, @NonNull android.widget.ImageView imageoverlay,
      @NonNull android.widget.ProgressBar loading, @NonNull android.widget.TextView textview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.followButton = followButton;
    this.imageoverlay = imageoverlay;
    this.loading = loading;
    this.textview = textview;
  }
}
