/*
 * Declares the views and bound variables of an article message card: text views for title,
 * description, source and time, image views for avatar, lock and source dot, a bubble container, a
 * top bar and two nested section bindings. The constructor stores the views it is given and links
 * the attribution and bottom action bar bindings as contained. The m-prefixed variables are public
 * and left for a subclass to set and bind.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.daasuu.bl.BubbleLayout;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleMessageModel;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class ArticleMessageCardViewModel extends ViewDataBinding {
    public final TextView articleSource;
    public final ArticleAttributionSectionBinding attribution;
    public final ScActionLayoutBinding bottomactionbar;
    public final BubbleLayout bubbleMessageCard;
    public final TextView cardTitle;
    public final TextView descriptionText;
    public final TextView feedTime;
    public final ImageView lockedContent;
    public final ImageView sourceDot;
    public final View topbar;
    public final ImageView userAvatar;
    /**
     * Same set of variables as the article card binding, except for the data model type.
     */
    public BaseArticleCardClickHandler mButtonHandler;
    public ScBottomActionBar mBottomBarData;
    public ArticleMessageModel mData;
    public int mPosition;
    public SCActionClickHandler mBottomBarButtonHandler;

  public ArticleMessageCardViewModel(Object _bindingComponent, View _root, int _localFieldCount,
        TextView articleSource, ArticleAttributionSectionBinding attribution,
        ScActionLayoutBinding bottomactionbar, BubbleLayout bubbleMessageCard, TextView cardTitle,
        TextView descriptionText, TextView feedTime, LinearLayout layout, ImageView lockedContent,
        ImageView sourceDot, View topbar, ImageView userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleSource = articleSource;
    this.attribution = attribution;
    // Contained nested bindings route their rebind requests through this card binding.
    setContainedBinding(this.attribution);
    this.bottomactionbar = bottomactionbar;
    setContainedBinding(this.bottomactionbar);
    this.bubbleMessageCard = bubbleMessageCard;
    this.cardTitle = cardTitle;
    this.descriptionText = descriptionText;
    this.feedTime = feedTime;
    this.lockedContent = lockedContent;
    this.sourceDot = sourceDot;
    this.topbar = topbar;
    this.userAvatar = userAvatar;
  }
}
