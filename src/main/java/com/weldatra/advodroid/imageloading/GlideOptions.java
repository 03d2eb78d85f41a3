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
    public GlideOptions a() {
        return (GlideOptions) super.a();
    }

    @Override
    public GlideOptions b() {
        return (GlideOptions) super.b();
    }

    @Override
    public GlideOptions F() {
        super.F();
        return this;
    }

    @Override
    public GlideOptions G() {
        return (GlideOptions) super.G();
    }

    @Override
    public GlideOptions H() {
        return (GlideOptions) super.H();
    }

    @Override
    public GlideOptions I() {
        return (GlideOptions) super.I();
    }

    @Override
    public <Y> GlideOptions a(Option<Y> option, Y val) {
        return (GlideOptions) super.a(option, val);
    }

    @Override
    public GlideOptions a(int val) {
        return (GlideOptions) super.a(val);
    }

    @Override
    public GlideOptions a(int width, int limit) {
        return (GlideOptions) super.a(width, limit);
    }

    @Override
    public GlideOptions d(int id) {
        return (GlideOptions) super.d(id);
    }

    @Override
    public GlideOptions a(Drawable drawable) {
        return (GlideOptions) super.a(drawable);
    }

    @Override
    public GlideOptions b(int id) {
        return (GlideOptions) super.b(id);
    }

    @Override
    public GlideOptions a(Transformation<Bitmap> tr) {
        return (GlideOptions) super.a(tr);
    }

    @Override
    public GlideOptions a(boolean val) {
        return (GlideOptions) super.a(val);
    }

    @Override
    public GlideOptions e() {
        return (GlideOptions) super.e();
    }

    @Override
    public GlideOptions b(boolean val) {
        return (GlideOptions) super.b(val);
    }

    @Override
    public GlideOptions a(float sizeMultiplier) {
        return (GlideOptions) super.a(sizeMultiplier);
    }

    @Override
    public GlideOptions a(Priority priority) {
        return (GlideOptions) super.a(priority);
    }

    @Override
    public GlideOptions a(DiskCacheStrategy strategy) {
        return (GlideOptions) super.a(strategy);
    }

    @Override
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    public GlideOptions a(BaseRequestOptions<?> o) {
        return (GlideOptions) super.a(o);
    }

    @Override
    public GlideOptions a(DownsampleStrategy strategy) {
        return (GlideOptions) super.a(strategy);
    }

    @Override
    public GlideOptions a(Class<?> clazzy) {
        return (GlideOptions) super.a(clazzy);
    }

    @Override
    public GlideOptions a(Key signature) {
        return (GlideOptions) super.a(signature);
    }
}
