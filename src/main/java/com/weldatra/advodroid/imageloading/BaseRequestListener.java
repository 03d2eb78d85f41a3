package com.weldatra.advodroid.imageloading;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * This is a simple base implementation of {@code RequestListener} interface.
 * Intended to be used to register a listener to listen for events when an asset (image) load is completed.
 * Note: this will wrap the methods at the right time. This will allow simple implementation. With the
 * additional guarantee that {@link #onRequestFinished()} is always called. This means that this can
 * be used to close things that MUST be closed regardless of which path is executed.
 */
public class BaseRequestListener<T> implements RequestListener<T> {
    public void onRequestFinished() {};
    /**
     * noop
     */
    public void onLoadFailed() {};

    public void onResourceReady( T resource) {};

    public void onResourceLoaded() {};

    /**
     * Returning false lets Glide continue its own failure handling, so error placeholders on the
     * target still show.
     */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        // The failure hook runs before onRequestFinished, so cleanup code sees the failure already
        // handled.
        onLoadFailed();

        onRequestFinished();
        return false;
    }
    @Override
    public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        onResourceReady(resource);
        onResourceLoaded();
        onRequestFinished();
        return false;
    }
}
