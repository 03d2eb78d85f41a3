/*
 * Narrows the return type of each RequestBuilder method to GlideRequest, so chains such as the
 * ones in GlideLoader stay typed to the same transcode type. listener, load, load(Uri) and
 * transition call the superclass and return this. The other overrides cast the superclass result,
 * which assumes the builder returns this instance or a copy of the same class.
 */
package com.weldatra.advodroid.imageloading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * This class forwards all calls directly to RequestBuilder, except it overrides them so that it returns this.
 * This allows defining an interface that all GlideRequest and GlideOptions method chains can return without bogging down the original API with generics.
 */


@SuppressWarnings("CheckResult")
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Passes the Glide instance, request manager, transcode class and context straight to
     * RequestBuilder, which decides what type the request produces.
     */
    public GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> la) {
        // listener replaces any listener already set, unlike addListener, which appends.
        super.listener(la);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> load(Object mo) {
        // Sets the model to load, such as a URL string or resource id, and ignores the
        // superclass's return value.
        super.load(mo);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> load(Uri uri) {
        super.load(uri);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> hi) {
        // Merges the given options into this request's own options.
        return (GlideRequest) super.apply(hi);
    }

    public GlideRequest<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> hi) {
        // Sets the transition used when the resource is displayed. GlideLoader pairs a crossfade
        // with dontAnimate.
        super.transition(hi);
        return this;
    }

    @SuppressWarnings({"unchecked", "varargs"})
    @Deprecated
    public GlideRequest<TranscodeType> transform(Transformation<Bitmap>... transformations) {
        // Applies several bitmap transformations in sequence through the deprecated varargs form.
        return (GlideRequest) super.transform(transformations);
    }

    @Override
    public GlideRequest<TranscodeType> transform(Transformation<Bitmap> tr) {
        return (GlideRequest<TranscodeType>) super.transform(tr);
    }

    @Override
    public GlideRequest<TranscodeType> downsample(DownsampleStrategy hi) {
        return (GlideRequest) super.downsample(hi);
    }

    @Override
    public GlideRequest<TranscodeType> decode(Class<?> hi) {
        return (GlideRequest) super.decode(hi);
    }

    @Override
    public <Y> GlideRequest<TranscodeType> set(Option<Y> hi, Y T) {
        // Stores a typed option value, with Y tying the value to the option's type.
        return (GlideRequest<TranscodeType>) super.set(hi, T);
    }

    @Override
    public GlideRequest<TranscodeType> signature(Key key) {
        // Sets the cache signature, so requests with different signatures do not share cached
        // entries.
        return (GlideRequest<TranscodeType>) super.signature(key);
    }

    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        // When true, the memory cache is bypassed for this request.
        return (GlideRequest) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        // Chooses what is written to the disk cache. GlideLoader passes RESOURCE for drawable
        // loads.
        return (GlideRequest) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> priority(Priority priority) {
        return (GlideRequest) super.priority(priority);
    }

    @Override
    public GlideRequest<TranscodeType> placeholder(Drawable defaultDrawable) {
        return (GlideRequest<TranscodeType>) super.placeholder(defaultDrawable);
    }

    @Override
    public GlideRequest<TranscodeType> error(int limit) {
        // Shows this resource when the load fails.
        return (GlideRequest<TranscodeType>) super.error(limit);
    }

    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        // Requests a decoded size of the given width and height instead of the target's measured
        // size.
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> hint) {
        // Appends the listener to any already registered, so several listeners can watch one
        // request.
        return (GlideRequest) super.addListener(hint);
    }

    @Override
    public GlideRequest<TranscodeType> error(Drawable hi) {
        return (GlideRequest) super.error(hi);
    }

    @Override
    public GlideRequest<TranscodeType> fallback(int limit) {
        // Shows this resource when the model is null. GlideLoader passes the same id here as it
        // does to placeholder.
        return (GlideRequest) super.fallback(limit);
    }

    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean skip) {
        return (GlideRequest) super.useAnimationPool(skip);
    }

    @Override
    public GlideRequest<TranscodeType> placeholder(int id) {
        // Shows this resource while loading. GlideLoader passes 0 when no placeholder is wanted.
        return (GlideRequest<TranscodeType>) super.placeholder(id);
    }

    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    public GlideRequest<TranscodeType> dontAnimate() {
        // Disables animations for this request, and it is chained after transition in GlideLoader.
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        // Returns a copy of this builder that can be changed without affecting the original.
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
