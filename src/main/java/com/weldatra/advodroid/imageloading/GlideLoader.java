package com.weldatra.advodroid.imageloading;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * A helper wrapper around the GlideApp API that keeps the return types typed.
 * <p>
 * Methods return GlideRequest<R> for further editing of the request, or a
 * ViewTarget when they load straight into a specific view.
 */

public class GlideLoader {

    /**
     * Order matters. FragmentActivity is tested before Activity, and both before Context, because
     * each is a subtype of the later ones. Any other object, including null, throws
     * IllegalArgumentException.
     */
    public static GlideRequests getRequests(Object context) {
        if (context instanceof FragmentActivity) {
            return GlideApp.with((FragmentActivity) context);
        } else if (context instanceof View) {
            return GlideApp.with((View) context);
        } else if (context instanceof Fragment) {
            return GlideApp.with((Fragment) context);
        } else if (context instanceof android.app.Fragment) { @SuppressWarnings("deprecation")
            android.app.Fragment other = (android.app.Fragment) context;
            return GlideApp.with(other);
        } else if (context instanceof Activity) {
            return GlideApp.with((Activity) context);
        } else if (context instanceof Context) {
            // A plain Context ties requests to that context instead of a screen lifecycle; an
            // application context keeps them for the app's lifetime.
            return GlideApp.with((Context) context);
        } else {
            throw new IllegalArgumentException("Wrong Glide context");
        }
    }

    public static <T> RequestListener<T> asListener(RequestListener<T> hint) {
        return hint;
    }

    /**
     * Simple convenience method to implement
     * GlideApp
     * .with (context)
     * .load (Object object)
     * .into (View target)
     *
     * @param context the context (Activity, Fragment, View or Context)
     * @param url the url of the image to load
     * @param imageView the imageView to load to
     * @return a ViewTarget hinted with {@link ImageView}
     */
    public static ViewTarget<ImageView, Drawable> loadInto(Object context, String url, ImageView imageView) {
        // Casting to Object goes straight to the Object overload of loadDrawable.
        return loadDrawable(context, (Object) url).into(imageView);
    }

    /**
     * Simple convenience method to implement
     * GlideApp
     * .with (context)
     * .load (Object object)
     * .into (View target)
     *
     * @param context the context (Activity, Fragment, View or Context)
     * @param url the url of the image to load
     * @param error an ID of a placeholder to show in an error case
     * @param imageView the imageView to load to
     * @return a ViewTarget hinted with {@link ImageView}
     */
    public static ViewTarget<ImageView, Drawable> loadInto(Object context, String url, int error, ImageView imageView) {
        return loadDrawable(context, url, error).into(imageView);
    }

    /**
     * Simple convenience method to implement
     * GlideApp
     * .with (context)
     * .load (Object object)
     * .into (View target)
     *
     * @param context the context (Activity, Fragment, View or Context)
     * @param url the url of the image to load
     * @param imageView the image view to load to
     * @return a ViewTarget hinted with {@link ImageView}
     */
    public static ViewTarget<ImageView, Drawable> loadInto(Object context, String url, ImageView imageView, RequestListener<Drawable> listener) {
        return loadDrawableWithListener(context, (Object) url, listener).into(imageView);
    }

    /**
     * Simple convenience method to implement
     * GlideApp
     * .with (context)
     * .load (Object object)
     * .into (View target)
     *
     * @param context the context (Activity, Fragment, View or Context)
     * @param url the url of the image to load
     * @param error an ID of a placeholder to show in an error case
     * @param imageView the image view to load to
     * @return a ViewTarget hinted with {@link ImageView}
     */
    public static ViewTarget<ImageView, Drawable> loadInto(Object context, String url, int error, ImageView imageView, RequestListener<Drawable> listener) {
        return loadDrawableWithListener(context, url, error, listener).into(imageView);
    }

    /**
     * Simple convenience method to implement
     * GlideApp
     * .with (context)
     * .load (Object object)
     * .apply (RequestOptions options)
     * .into (View target)
     *
     * @param context the context (Activity, Fragment, View or Context)
     * @param url the url of the image to load
     * @param options a RequestOptions object in order to override with specific request options
     * @param listener RequestListener to register
     * @return a ViewTarget hinted with {@link ImageView}
     */
    public static ViewTarget<ImageView, Drawable> loadInto(Object context, RequestOptions options, String url, ImageView imageView, RequestListener<Drawable> listener) {
        // Unlike the other loadInto overloads, no disk cache strategy, placeholder or fallback is
        // set here. Only what options carries applies, plus the crossfade.
        return loadDrawableWithOptions(context, options, url, listener).into(imageView);
    }

    /**
     * Simple convenience method to implement
     * GlideApp
     * .with (context)
     * .load (Object object)
     * .into (Target target)
     *
     * @param context the context (Activity, Fragment, View or Context)
     * @param url the url of the image to load
     */
    public static GlideRequest<Drawable> loadDrawable(Object context, String url) {
        // The cast is required. Without it, the call resolves to this same method and recurses
        // until the stack overflows.
        return loadDrawable(context, (Object) url);
    }

    /**
     * Simple convenience method to implement
     * GlideApp
     * .with (context)
     * .load (Object object)
     * .into (Target target)
     *
     * @param context the context (Activity, Fragment, View or Context)
     * @param url the url of the image to load
     * @param listener RequestListener to register
     */
    public static GlideRequest<Drawable> loadDrawableWithListener(Object context, String url, RequestListener<Drawable> listener) {
        // The cast is required for the same reason: without it, this method would call itself
        // forever.
        return loadDrawableWithListener(context, (Object) url, listener);
    }

    /**
     * Same as {@link #loadDrawableWithListener(Object, Object, RequestListener)}.
     */
    public static GlideRequest<Drawable> requestDrawable(Object context, Object url, RequestListener<Drawable> listener) {
        return loadDrawableWithListener(context, url, listener);
    }

    /**
     * Simple convenience method to implement
     * GlideApp
     * .with (context)
     * .load (Object object)
     * .into (Target target)
     *
     * @param context the context (Activity, Fragment, View or Context)
     * @param orRid resource id of an asset (drawable or raw)
     */
    public static GlideRequest<Drawable> loadDrawableResource(Object context, int orRid) {
        // Boxing the id to an Integer makes Glide treat it as a resource id, not as a URL string.
        return loadDrawable(context, (Object) orRid);
    }

    /**
     * Simple convenience method to implement
     * GlideApp
     * .with (context)
     * .load (Object object)
     * .into (Target target)
     *
     * @param context the context (Activity, Fragment, View or Context)
     * @param url the url of the image to load
     */
    public static GlideRequest<Drawable> loadDrawable(Object context, Object url) {
        // 0 is the placeholder id used by all the no-placeholder variants.
        return loadDrawableWithListener(context, url, 0, null);
    }

    /**
     * Simple convenience method to implement
     * GlideApp
     * .with (context)
     * .load (Object object)
     * .into (Target target)
     *
     * @param context the context (Activity, Fragment, View or Context)
     * @param url the url of the image to load
     * @param error an ID of a placeholder to show in an error case
     */
    public static GlideRequest<Drawable> loadDrawable(Object context, Object url, int error) {
        return loadDrawableWithListener(context, url, error, null);
    }

    /**
     * Simple convenience method to implement
     * GlideApp
     * .with (context)
     * .load (Object object)
     * .into (Target target)
     *
     * @param context the context (Activity, Fragment, View or Context)
     * @param url the url of the image to load
     * @param listener RequestListener to register
     */
    public static GlideRequest<Drawable> loadDrawableWithListener(Object context, Object url, RequestListener<Drawable> listener) {
        return loadDrawableWithListener(context, url, 0, listener);
    }

    /**
     * Simple convenience method to implement the chained Glide api.
     * It allows to implement
     * GlideApp
     * .with (context)
     * .load (Object object)
     * .apply (RequestOptions options)
     * .into (Target target)
     *
     * @param context the context (Activity, Fragment, View or Context)
     * @param url the url of the image to load
     * @param listener RequestListener to register
     */
    public static GlideRequest<Drawable> loadDrawableWithOptions(Object context, RequestOptions options, Object url, RequestListener<Drawable> listener) {
        return loadDrawableWithOptions2(context, options, url, listener);
    }

    /**
     * Simple convenience method to implement
     * GlideApp
     * .with (context)
     * .load (Object object)
     * .into (Target target)
     *
     * @param context the context (Activity, Fragment, View or Context)
     * @param url the url of the image to load
     * @param error an ID of a placeholder to show in an error case
     * @param listener RequestListener to register
     */
    public static GlideRequest<Drawable> loadDrawableWithListener(Object context, Object url, int error, RequestListener<Drawable> listener) {
        // The same id serves as the placeholder while loading and as the fallback for a null url.
        // With no error drawable set, Glide also shows the placeholder on failure. RESOURCE caches
        // only the decoded result, so the same url at another size is fetched again.
        GlideRequest<Drawable> requestControl = getRequests(context)
                .loadObject(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .placeholder(error)
                .fallback(error);

        asListener(listener);
        // addListener appends to any listener already on the request instead of replacing it.
        return requestControl.addListener(listener);
    }

    /**
     * Simple convenience method to implement the chained Glide api.
     * It allows to implement
     * GlideApp
     * .with (context)
     * .load (Object object)
     * .apply (RequestOptions options)
     * .into (Target target)
     *
     * @param context the context (Activity, Fragment, View or Context)
     * @param url the url of the image to load
     * @param options a RequestOptions object in order to override with specific request options
     * @param listener RequestListener to register
     */
    public static GlideRequest<Drawable> loadDrawableWithOptions2(Object context, RequestOptions options, Object url, RequestListener<Drawable> listener) {
        // The crossfade is set on the request, not in options, so options cannot remove it.
        GlideRequest<Drawable> requestControl = getRequests(context)
                .loadObject(url)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade());

        asListener(listener);
        return requestControl.addListener(listener);
    }

    /**
     * Simple convenience method to implement
     * GlideApp
     * .with (context)
     * .asBitmap ()
     * .load (object)
     * .into (Target target)
     *
     * @param context the context (Activity, Fragment, View or Context)
     * @param url the url of the image to load
     */
    public static GlideRequest<Bitmap> loadBitmap(Object context, Uri url) {
        return loadBitmapWithListener(context, url, null);
    }

    /**
     * Simple convenience method to implement
     * GlideApp
     * .with (context)
     * .asBitmap ()
     * .load (object)
     * .into (Target target)
     *
     * @param context the context (Activity, Fragment, View or Context)
     * @param url the url of the image to load
     */
    public static GlideRequest<Bitmap> loadBitmap(Object context, String url) {
        return loadBitmapWithListener(context, url, null);
    }

    /**
     * Simple convenience method to implement
     * GlideApp
     * .with (context)
     * .asBitmap ()
     * .load (object)
     * .into (Target target)
     *
     * @param context the context (Activity, Fragment, View or Context)
     * @param url the url of the image to load
     */
    public static GlideRequest<Bitmap> loadBitmapWithListener(Object context, Object url, RequestListener<Bitmap> listener) {
        return loadBitmapWithListener(context, url, 0, listener);
    }

    /**
     * Simple convenience method to implement
     * GlideApp
     * .with (context)
     * .asBitmap ()
     * .load (object)
     * .into (Target target)
     *
     * @param context the context (Activity, Fragment, View or Context)
     * @param url the url of the image to load
     * @param error an ID of a placeholder to show in an error case
     * @param listener RequestListener to register
     */
    public static GlideRequest<Bitmap> loadBitmapWithListener(Object context, Object url, int error, RequestListener<Bitmap> listener) {
        // Bitmap requests get only a placeholder. There is no transition, fallback or disk cache
        // strategy here, so Glide's defaults apply to those.
        GlideRequest<Bitmap> requestControl = getRequests(context)
                .asBitmap()
                .load(url)
                .placeholder(error);

        asListener(listener);
        return requestControl.addListener(listener);
    }
}
