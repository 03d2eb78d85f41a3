/*
 * Declares the views and nested bindings of a square article card and the variables its binding
 * subclass stores. The constructor keeps the nested attribution, bubble-text and action-bar
 * bindings as contained bindings of this one, while the image, root layout and progress bar are
 * held as plain views.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardSquareModel;
import com.weldatra.advodroid.customviews.AspectRatioImageView;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class ArticleCardSquareViewModel extends ViewDataBinding {

    public final ArticleAttributionSectionBinding attribution;

    public final AspectRatioImageView backgroundSquare;

    public final ScActionLayoutBinding bottomactionbar;

    public final ArticleBubbleTextSectionBinding bubbletextlayout;

    public final ConstraintLayout cardBase;

    public final ProgressBar loading;

    /**
     * These variables are written by the subclass setters and read during executeBindings and
     * onClick2.
     */
    public ScBottomActionBar mBottomBarData;

    public ArticleCardSquareModel mData;

    public SCActionClickHandler mBottomBarButtonHandler;

    public int mPosition;

    public BaseArticleCardClickHandler mButtonHandler;

    /**
     * setContainedBinding is called only for the three nested bindings. The image view, root
     * layout and progress bar are stored without it.
     */
    public ArticleCardSquareViewModel(Object bindingComponent, View root, int localFieldCount, ArticleAttributionSectionBinding attribution, AspectRatioImageView backgroundSquare, ScActionLayoutBinding bottomactionbar, ArticleBubbleTextSectionBinding bubbletextlayout, ConstraintLayout cardBase, ProgressBar loading) {
        super(bindingComponent, root, localFieldCount);
        this.attribution = attribution;
        setContainedBinding(this.attribution);
        this.backgroundSquare = backgroundSquare;
        this.bottomactionbar = bottomactionbar;
        setContainedBinding(this.bottomactionbar);
        this.bubbletextlayout = bubbletextlayout;
        setContainedBinding(this.bubbletextlayout);
        this.cardBase = cardBase;
        this.loading = loading;
    }
}
