/*
 * Narrows the return type of each RequestOptions builder method to GlideOptions, so chained calls
 * keep this type. Every override delegates to the superclass and casts the result, except lock,
 * which returns this directly.
 */
package com.weldatra.advodroid.imageloading;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * This class forwards all calls directly to RequestOptions, except it overrides them so that it returns this.
 * This allows defining an interface that all GlideRequest and GlideOptions method chains can return without bogging down the original API with generics.
 *
 * @see com.bumptech.glide.request.RequestOptions
 *
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    @Override
    public GlideOptions autoClone() {
        // The cast holds because the base methods return either this instance or a clone of it,
        // and a clone keeps the runtime class.
        return (GlideOptions) super.autoClone();
    }

    @Override
    public GlideOptions dontAnimate() {
        // Turns off transitions for requests that use these options.
        return (GlideOptions) super.dontAnimate();
    }

    @Override
    public GlideOptions lock() {
        // Locking prevents further modification, and this instance is returned as-is rather than a
        // cast result.
        super.lock();
        return this;
    }

    @Override
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    public <Y> GlideOptions set(Option<Y> option, Y val) {
        // Stores a typed option value. The Y parameter ties the value's type to the option.
        return (GlideOptions) super.set(option, val);
    }

    @Override
    public GlideOptions error(int val) {
        return (GlideOptions) super.error(val);
    }

    @Override
    public GlideOptions override(int width, int limit) {
        // Fixes the target size to the given width and limit in place of the view's measured size.
        return (GlideOptions) super.override(width, limit);
    }

    @Override
    public GlideOptions placeholder(int id) {
        // Shows this resource while the load is in progress.
        return (GlideOptions) super.placeholder(id);
    }

    @Override
    public GlideOptions placeholder(Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @Override
    public GlideOptions fallback(int id) {
        // Shows this resource when the requested model is null.
        return (GlideOptions) super.fallback(id);
    }

    @Override
    public GlideOptions transform(Transformation<Bitmap> tr) {
        return (GlideOptions) super.transform(tr);
    }

    @Override
    public GlideOptions skipMemoryCache(boolean val) {
        return (GlideOptions) super.skipMemoryCache(val);
    }

    @Override
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @Override
    public GlideOptions useAnimationPool(boolean val) {
        return (GlideOptions) super.useAnimationPool(val);
    }

    @Override
    public GlideOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    public GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideOptions clone() {
        // Returns an independent copy, so changing the copy leaves this instance unchanged.
        return (GlideOptions) super.clone();
    }

    @Override
    public GlideOptions apply(BaseRequestOptions<?> o) {
        // Merges the options set on o into this instance.
        return (GlideOptions) super.apply(o);
    }

    @Override
    public GlideOptions downsample(DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    public GlideOptions decode(Class<?> clazzy) {
        return (GlideOptions) super.decode(clazzy);
    }

    @Override
    public GlideOptions signature(Key signature) {
        return (GlideOptions) super.signature(signature);
    }
}
