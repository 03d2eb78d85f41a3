/*
 * Fixed-size Glide target that only forwards a loaded drawable to the subclass's onDrawableReady.
 * getSize reports the width and height given at construction straight away, so Glide sizes the
 * load without measuring any view. Lifecycle and placeholder callbacks do nothing.
 */
package com.weldatra.advodroid.imageloading.glideTarget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

abstract public class SCDrawableTarget implements Target<Drawable> {
    public final int width;
    public final int height;

    public SCDrawableTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        cb.onSizeReady(width, height);
    }

    @Override
    public void removeCallback(SizeReadyCallback cb) {

    }

    @Override
    public void setRequest(Request request) {

    }

    @Override
    public Request getRequest() {
        return null;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {

    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

    @Override
    public void onResourceReady(Drawable resource,
                     Transition<? super Drawable> transition) {
        onDrawableReady(resource);
    }

    /**
     * Called from onResourceReady with the loaded drawable; the transition that comes with it is
     * not used.
     */
    public abstract void onDrawableReady(Drawable drawable);
}
