/*
 * Declares the view references and bound variables of an article card layout: four nested section
 * bindings, a background image, a root linear layout and a loading spinner. The constructor takes
 * views already located by a subclass, stores them in final fields and links each nested section
 * binding to this one. The public m-prefixed variables start unset; subclass setters fill them
 * before a bind pass reads them.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.customviews.AspectRatioImageView;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class ArticleCardViewModel extends ViewDataBinding {
    public final ArticleAttributionSectionBinding attribution;
    public final AspectRatioImageView backgroundCard;
    public final ScActionLayoutBinding bottomactionbar;
    public final ArticleBubbleTextSectionBinding bubbletextlayout;
    public final LinearLayout cardBase;
    public final ArticleTextSectionBinding cardtextsection;
    public final ProgressBar loading;
    /**
     * Mutable bound variables; the subclass writes them in its setters and reads them both when
     * binding views and when handling a card click.
     */
    public BaseArticleCardClickHandler mButtonHandler;
    public ScBottomActionBar mBottomBarData;
    public ArticleCardModel mData;
    public int mPosition;
    public SCActionClickHandler mBottomBarButtonHandler;

  public ArticleCardViewModel(Object _bindingComponent, View _root, int _localFieldCount,
        ArticleAttributionSectionBinding attribution, AspectRatioImageView backgroundCard,
        ScActionLayoutBinding bottomactionbar, ArticleBubbleTextSectionBinding bubbletextlayout, LinearLayout cardBase,
        ArticleTextSectionBinding cardtextsection, RelativeLayout layoutBgImageCard, ProgressBar loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attribution = attribution;
    // Each nested section binding is registered as contained, so its rebind requests go through
    // this card's binding rather than being scheduled on their own.
    setContainedBinding(this.attribution);
    this.backgroundCard = backgroundCard;
    this.bottomactionbar = bottomactionbar;
    setContainedBinding(this.bottomactionbar);
    this.bubbletextlayout = bubbletextlayout;
    setContainedBinding(this.bubbletextlayout);
    this.cardBase = cardBase;
    this.cardtextsection = cardtextsection;
    setContainedBinding(this.cardtextsection);
    this.loading = loading;
  }
}
