/*
 * Base binding for a carousel card with one RecyclerView and two variables, a click handler and a
 * CarouselCardModel, which the subclass's setters fill and its binding pass reads.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class CarouselCardViewModel extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView carousel;

    // variables
    public BaseArticleCardClickHandler mButtonHandler;
    public CarouselCardModel mData;
    /**
     * The local field count passed up sets how many observable slots the subclass can register.
     */
    public CarouselCardViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView carousel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carousel = carousel;
    }
}
