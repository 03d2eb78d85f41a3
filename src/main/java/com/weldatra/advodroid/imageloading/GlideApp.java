/*
 * Gives typed GlideRequests entry points for each kind of host by delegating to Glide.with and
 * casting the returned request manager.
 */
package com.weldatra.advodroid.imageloading;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Entry points returning the app's typed {@link GlideRequests} for each supported host.
 */
public final class GlideApp {

    public static GlideRequests with(Context context) {
        // The cast works only while Glide's request manager is a GlideRequests instance. Otherwise
        // it throws ClassCastException.
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequests with(Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    public static GlideRequests with(FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    public static GlideRequests with(Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @Deprecated
    public static GlideRequests with(android.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    public static GlideRequests with(View view) {
        // For a View, Glide ties the request lifetime to the fragment or activity that holds the
        // view.
        return (GlideRequests) Glide.with(view);
    }
}
