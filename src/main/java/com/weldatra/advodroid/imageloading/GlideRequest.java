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

    public GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequest<TranscodeType> a(RequestListener<TranscodeType> la) {
        super.a(la);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> a(Object mo) {
        super.a(mo);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> a(Uri uri) {
        super.a(uri);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> a(BaseRequestOptions<?> hi) {
        return (GlideRequest) super.a(hi);
    }

    public GlideRequest<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> hi) {
        super.a(hi);
        return this;
    }

    @SuppressWarnings({"unchecked", "varargs"})
    @Deprecated
    public GlideRequest<TranscodeType> transform(Transformation<Bitmap>... transformations) {
        return (GlideRequest) super.a(transformations);
    }

    @Override
    public GlideRequest<TranscodeType> a(Transformation<Bitmap> tr) {
        return (GlideRequest<TranscodeType>) super.a(tr);
    }

    @Override
    public GlideRequest<TranscodeType> a(DownsampleStrategy hi) {
        return (GlideRequest) super.a(hi);
    }

    @Override
    public GlideRequest<TranscodeType> a(Class<?> hi) {
        return (GlideRequest) super.a(hi);
    }

    @Override
    public <Y> GlideRequest<TranscodeType> a(Option<Y> hi, Y T) {
        return (GlideRequest<TranscodeType>) super.a(hi, T);
    }

    @Override
    public GlideRequest<TranscodeType> a(Key key) {
        return (GlideRequest<TranscodeType>) super.a(key);
    }

    @Override
    public GlideRequest<TranscodeType> a(boolean skipMemoryCache) {
        return (GlideRequest) super.a(skipMemoryCache);
    }

    @Override
    public GlideRequest<TranscodeType> a(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.a(sizeMultiplier);
    }

    @Override
    public GlideRequest<TranscodeType> a(DiskCacheStrategy strategy) {
        return (GlideRequest) super.a(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> a(Priority priority) {
        return (GlideRequest) super.a(priority);
    }

    @Override
    public GlideRequest<TranscodeType> a(Drawable defaultDrawable) {
        return (GlideRequest<TranscodeType>) super.a(defaultDrawable);
    }

    @Override
    public GlideRequest<TranscodeType> a(int limit) {
        return (GlideRequest<TranscodeType>) super.a(limit);
    }

    @Override
    public GlideRequest<TranscodeType> a(int width, int height) {
        return (GlideRequest<TranscodeType>) super.a(width, height);
    }

    public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> hint) {
        return (GlideRequest) super.b(hint);
    }

    @Override
    public GlideRequest<TranscodeType> b(Drawable hi) {
        return (GlideRequest) super.b(hi);
    }

    @Override
    public GlideRequest<TranscodeType> b(int limit) {
        return (GlideRequest) super.b(limit);
    }

    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.c();
    }

    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest<TranscodeType>) super.d();
    }

    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.e();
    }

    @Override
    public GlideRequest<TranscodeType> b(boolean skip) {
        return (GlideRequest) super.b(skip);
    }

    @Override
    public GlideRequest<TranscodeType> d(int id) {
        return (GlideRequest<TranscodeType>) super.d(id);
    }

    @Override
    public GlideRequest<TranscodeType> G() {
        return (GlideRequest<TranscodeType>) super.G();
    }

    @Override
    public GlideRequest<TranscodeType> H() {
        return (GlideRequest<TranscodeType>) super.H();
    }

    @Override
    public GlideRequest<TranscodeType> I() {
        return (GlideRequest<TranscodeType>) super.I();
    }

    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest<TranscodeType>) super.b();
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
