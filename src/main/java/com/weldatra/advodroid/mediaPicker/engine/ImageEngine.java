/*
 * Lets the picker load pictures through any loader: loadThumbnail takes one square size, loadImage
 * a width and a height.
 */
package com.weldatra.advodroid.mediaPicker.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Loads the picker's thumbnails and previews.
 */
public interface ImageEngine {
    void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri);

    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
