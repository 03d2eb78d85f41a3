/*
 * Static view helpers that colour views with the app's primary colour from AssetManager, and load
 * a drawable resource into an ImageView through Glide with rounded top corners.
 */
package com.weldatra.advodroid.ui;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.imageloading.SCRoundedCorners;

public class UiBinderAdapters {
    public static void bindBackgroundTint(View view, Object program) {
        int primaryColor = AssetManager.getPrimaryColor(view.getContext());
        Drawable background = view.getBackground();
        // Views with no background are left untouched; otherwise the primary colour is multiplied
        // into the existing background's pixels.
        if (background != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                background.setColorFilter(new PorterDuffColorFilter(primaryColor, PorterDuff.Mode.MULTIPLY));
            } else {
                background.setColorFilter(new PorterDuffColorFilter(primaryColor, PorterDuff.Mode.MULTIPLY));
            }
            view.setBackground(background);
        }
    }

    public static void loadRoundedImage(ImageView imageView, int bgImageRes, int cornerRadius) {
        // Only the top two corners are rounded, with cornerRadius as their radius.
        GlideLoader.loadDrawableResource(imageView.getContext(), bgImageRes)
                .centerCrop()
                .transform(new SCRoundedCorners(cornerRadius, SCRoundedCorners.Type.TOP))
                .into(imageView);
    }

    public static void bindBackgroundColor(View view, Object program) {
        int primaryColor = AssetManager.getPrimaryColor(view.getContext());
        // Replaces any existing background with a flat colour, while bindBackgroundTint keeps the
        // drawable and tints it.
        view.setBackgroundColor(primaryColor);
    }
}
