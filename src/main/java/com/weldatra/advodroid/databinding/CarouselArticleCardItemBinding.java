/*
 * Declares one carousel page: a background image view, a progress bar, and two bindable variables,
 * the Feed item and its position, that subclasses turn into an image load.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.AspectRatioImageView;

public abstract class CarouselArticleCardItemBinding extends ViewDataBinding {
    public final AspectRatioImageView background;
    public final ProgressBar loading;
    // variables
    public Feed mData;
    /**
     * Boxed position; it may be null until set.
     */
    public Integer mPosition;

    public CarouselArticleCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AspectRatioImageView background
        , ProgressBar loading
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.loading = loading;
    }
}
