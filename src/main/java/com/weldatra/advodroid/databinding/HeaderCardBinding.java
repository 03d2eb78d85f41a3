/*
 * Exposes the single spacer view of a header card layout. This binding declares no variables.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderCardBinding extends ViewDataBinding {
    public final View  imagespacer;
    public HeaderCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View imagespacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imagespacer = imagespacer;
    }
}
