/*
 * Narrows Glide's RequestManager so every request builder it hands out is typed as GlideRequest,
 * letting callers chain GlideRequest methods without casting. The as and load methods delegate to
 * the superclass and cast the result. The only place a GlideRequest is constructed is as(), so
 * those casts succeed only if the superclass builds its builders through as(). setRequestOptions
 * makes sure the stored options are always a GlideOptions instance.
 */
package com.weldatra.advodroid.imageloading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        // Each builder gets this manager and its context, so requests built here belong to this
        // manager.
        return new GlideRequest<ResourceType>(glide, this, resourceClass, context);
    }

    /**
     * loadDrawable and loadObject use their own names instead of overloading load, and delegate to
     * the superclass load overloads for Drawable and Object.
     */
    public GlideRequest<Drawable> loadDrawable(Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @Override
    public GlideRequest<Drawable> load(Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    public GlideRequest<Drawable> loadObject(Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    public void setRequestOptions(RequestOptions requestOptions) {
        // Options that are already GlideOptions are stored as given. Any other RequestOptions are
        // copied onto a new GlideOptions by apply, so the stored options keep that type.
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        }else {
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }
    }
}
