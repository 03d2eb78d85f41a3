/*
 * Declares the views and variables of a carousel card: a measured view pager with a TabLayout
 * slider indicator and an item counter, a card frame and text area, and three included layouts for
 * attribution, bubble text and the bottom action bar. The variables hold the card model, the
 * bottom bar data and the two click handlers that subclasses bind into these views. The
 * constructor registers each included binding as a contained child so that it is bound along with
 * this card.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselArticleCardModel;
import com.weldatra.advodroid.customviews.MeasuredViewPager;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class CarouselArticlesCardsViewModel extends ViewDataBinding {
    /**
     * Included layout bindings; each is registered as a child in the constructor.
     */
    public final ArticleAttributionSectionBinding attribution;
    public final ScActionLayoutBinding bottomactionbar;
    public final ArticleBubbleTextSectionBinding bubbletextlayout;
    public final FrameLayout cardBase;
    public final LinearLayout cardText;
    public final TextView itemsCounter;
    public final TabLayout sliderIndicator;
    public final MeasuredViewPager viewPager;
    // variables
    public SCActionClickHandler mBottomBarButtonHandler;
    /**
     * Handler for clicks on the article card itself.
     */
    public BaseArticleCardClickHandler mButtonHandler;
    /**
     * Data shown in the included bottom action bar.
     */
    public ScBottomActionBar mBottomBarData;
    /**
     * Card model for the carousel pages.
     */
    public CarouselArticleCardModel mData;

    public CarouselArticlesCardsViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , ArticleAttributionSectionBinding attribution
        , ScActionLayoutBinding bottomactionbar
        , ArticleBubbleTextSectionBinding bubbletextlayout
        , FrameLayout cardBase
        , LinearLayout cardText
        , TextView itemsCounter
        , TabLayout sliderIndicator
        , MeasuredViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attribution = attribution;
        // Each included binding must be registered as a child, or its bindings are not run
        // together with this card's.
        this.setContainedBinding(this.attribution);
        this.bottomactionbar = bottomactionbar;
        this.setContainedBinding(this.bottomactionbar);
        this.bubbletextlayout = bubbletextlayout;
        this.setContainedBinding(this.bubbletextlayout);
        this.cardBase = cardBase;
        this.cardText = cardText;
        this.itemsCounter = itemsCounter;
        this.sliderIndicator = sliderIndicator;
        this.viewPager = viewPager;
    }
}
