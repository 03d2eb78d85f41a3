/*
 * Abstract binding base for a loading layout that holds a Lottie animation view; its constructor
 * passes the binding component, root and observed-field count on to ViewDataBinding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AssetLoadingBinding extends ViewDataBinding {
    public AssetLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView assetLoading) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
