/*
 * Shows a stat's icon only when it is non-blank and loads it through GlideLoader; a blank icon
 * hides the view with GONE so it takes no space.
 */
package com.weldatra.advodroid.activityfeed.stats;

import android.view.View;
import android.widget.ImageView;

import com.weldatra.advodroid.imageloading.GlideLoader;

import org.apache.commons.lang3.StringUtils;

/**
 * Binding helpers of a stats item.
 */
public class StatsCardModel {

    public static void bindIcon(ImageView imageView, String icon) {
        if (StringUtils.isBlank(icon)) {
            imageView.setVisibility(View.GONE);
            return;
        }
        // Reset because a reused view may have been hidden by an earlier blank icon.
        imageView.setVisibility(View.VISIBLE);
        GlideLoader.loadInto(imageView, icon, imageView);
    }
}
