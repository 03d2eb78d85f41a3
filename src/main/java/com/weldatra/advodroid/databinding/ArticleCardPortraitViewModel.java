/*
 * Declares the views and variables of a portrait article card. The views are source, title, time
 * and description labels, a background image, a loading bar, lock and dot icons, a spacer, and
 * nested bindings for the attribution section and the bottom action bar. The variables are the
 * card model, its click handler, the bottom bar data, the bottom bar's action handler and an int
 * position. No setters are declared here; the constructor stores the views it is given and links
 * both nested bindings to this one.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardPortraitModel;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class ArticleCardPortraitViewModel extends ViewDataBinding {
  public final TextView articleSource;

  public final TextView articleTitle;

  /**
   * A nested binding, which the constructor passes to setContainedBinding right after assigning
   * the field, linking it to this binding as its container.
   */
  public final ArticleAttributionSectionBinding attribution;

  public final ImageView backgroundCardPortrait;

  public final ScActionLayoutBinding bottomactionbar;

  public final TextView descriptionText;

  public final TextView feedTime;

  public final ProgressBar loading;

  public final ImageView lockedContent;

  public final ImageView sourceDot;

  public final View spacer;

  public ScBottomActionBar mBottomBarData;

  public SCActionClickHandler mBottomBarButtonHandler;

  public ArticleCardPortraitModel mData;

  public BaseArticleCardClickHandler mButtonHandler;

  /**
   * A plain int with no observer, so it cannot be null and is 0 until assigned.
   */
  public int mPosition;

  public ArticleCardPortraitViewModel(Object _bindingComponent, View _root,
      int _localFieldCount, TextView articleSource, TextView articleTitle,
      ArticleAttributionSectionBinding attribution, ImageView backgroundCardPortrait,
      Barrier attributionBarrier, ScActionLayoutBinding bottomactionbar, TextView descriptionText,
      TextView feedTime, Guideline guideTop, PercentRelativeLayout portraitCard,
      ProgressBar loading, ImageView lockedContent, ImageView sourceDot, View spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleSource = articleSource;
    this.articleTitle = articleTitle;
    this.attribution = attribution;
    setContainedBinding(this.attribution);
    this.backgroundCardPortrait = backgroundCardPortrait;
    this.bottomactionbar = bottomactionbar;
    setContainedBinding(this.bottomactionbar);
    this.descriptionText = descriptionText;
    this.feedTime = feedTime;
    this.loading = loading;
    this.lockedContent = lockedContent;
    this.sourceDot = sourceDot;
    this.spacer = spacer;
  }
}
