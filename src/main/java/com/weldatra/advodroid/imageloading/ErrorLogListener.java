/*
 * Logs failed image loads through Timber and otherwise stays passive. Both callbacks return false,
 * so Glide still runs its default handling.
 */
package com.weldatra.advodroid.imageloading;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import timber.log.Timber;

/**
 * A RequestListener that logs image load errors to Timber
 */
public class ErrorLogListener<T> implements RequestListener<T> {
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        // String.valueOf keeps a null model printable as "null" instead of throwing.
        Timber.e("Error loading image with url : %s", String.valueOf(model));
        return false;
    }

    @Override
    public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
