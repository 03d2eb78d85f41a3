/*
 * Declares the binding for a video card. It keeps the background image, play icon, progress bar
 * and text view, plus three included layout bindings for the attribution, text section and bottom
 * action bar. It also holds the values a subclass binds from: the video card model, two click
 * handlers, the bottom bar data and the card's position.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class VideoCardViewModel extends ViewDataBinding {
  public final ArticleAttributionSectionBinding attribution;

  public final ImageView backgroundVideoCard;

  public final ScActionLayoutBinding bottomactionbar;

  public final ArticleTextSectionBinding cardtextsection;

  public final ProgressBar loading;

  public final ImageView play;

  public final TextView textView;

  public VideoCardModel mData;

  public BaseArticleCardClickHandler mButtonHandler;

  public ScBottomActionBar mBottomBarData;

  public SCActionClickHandler mBottomBarButtonHandler;

  /**
   * Plain int with no observation; it stays 0 until assigned.
   */
  public int mPosition;

  public VideoCardViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      ArticleAttributionSectionBinding attribution, ImageView backgroundVideoCard,
      ScActionLayoutBinding bottomactionbar, ArticleTextSectionBinding cardtextsection,
      ImageView imageView, ProgressBar loading, ImageView play, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attribution = attribution;
    // setContainedBinding links each included binding to this one so that its pending bindings run
    // as part of this binding's pass; the other two included bindings are linked the same way
    // below.
    setContainedBinding(this.attribution);;
    this.backgroundVideoCard = backgroundVideoCard;
    this.bottomactionbar = bottomactionbar;
    setContainedBinding(this.bottomactionbar);;
    this.cardtextsection = cardtextsection;
    setContainedBinding(this.cardtextsection);;
    this.loading = loading;
    this.play = play;
    this.textView = textView;
  }
}
