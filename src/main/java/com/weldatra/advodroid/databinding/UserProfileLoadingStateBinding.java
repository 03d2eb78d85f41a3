/*
 * Holds the shimmer layout of a user profile loading placeholder, supplied by the concrete binding
 * from its root view.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UserProfileLoadingStateBinding extends ViewDataBinding {
    @NonNull
    public final com.weldatra.advodroid.customviews.ShimmerFrameLayout shimmerLayout;

    public UserProfileLoadingStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.weldatra.advodroid.customviews.ShimmerFrameLayout shimmerLayout
        , android.widget.ImageView shimmerImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shimmerLayout = shimmerLayout;
    }
}
