/*
 * Base binding for a footer view that carries a CarouselFollowingSLFooterModel as its data
 * variable for the subclass to bind.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselFollowingSLFooterModel;

public abstract class CarouselFooterViewBinding extends ViewDataBinding {

    // variables
    public CarouselFollowingSLFooterModel mData;
    public CarouselFooterViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView errorImage
        , TextView promo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
