/*
 * Base binding for a full-screen carousel item with a zoomable image, a loading spinner, and
 * variables for the click handler, the feed item and the image's position.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.network.PlainConsumer;

public abstract class CarouselFullScreenItemBinding extends ViewDataBinding {
    public final com.github.chrisbanes.photoview.PhotoView image;
    public final android.widget.ProgressBar loading;

    // variables
    public PlainConsumer mClickHandler;
    public Feed mData;
    public Integer mPosition;
    public CarouselFullScreenItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.chrisbanes.photoview.PhotoView image
        , android.widget.ProgressBar loading
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.loading = loading;
    }
}
