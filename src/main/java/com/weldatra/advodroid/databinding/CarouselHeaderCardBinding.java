/*
 * Base binding for a header card with no variables and no views beyond its root.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CarouselHeaderCardBinding extends ViewDataBinding {

    public CarouselHeaderCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
