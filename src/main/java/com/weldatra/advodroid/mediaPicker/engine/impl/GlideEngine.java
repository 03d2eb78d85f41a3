/*
 * Implements both loads with Glide requests whose target size is set by override.
 */
package com.weldatra.advodroid.mediaPicker.engine.impl;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.weldatra.advodroid.mediaPicker.engine.ImageEngine;

/**
 * {@link ImageEngine} on Glide.
 */
public class GlideEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri) {
        // The image is scaled to fill a resize by resize square and cropped at its edges; for
        // example, 200 gives a 200x200 tile.
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions().override(resize, resize).centerCrop())
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // fitCenter keeps the whole image inside resizeX by resizeY at its own aspect ratio, so
        // nothing is cropped.
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions().override(resizeX, resizeY).fitCenter())
                .into(imageView);
    }
}
