/*
 * Chooses a feed item's image URL, preferring its single background URL and falling back to the
 * first valid entry in its URL list. When there is no image, the fallback methods fill the view
 * with a flat color taken from the item's border color or from an app color.
 */
package com.weldatra.advodroid.util.feed;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.feed.ImageUrl;
import com.weldatra.advodroid.util.Util;
import com.weldatra.dh.android.googleplay.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Picks the image a feed item shows, and what to show when it has none.
 */
public class FeedImagesUtil {

    public static String getImageUrl(Feed feed) {
        if (feed == null || feed.getAttributes() == null) {
            return null;
        }
        String url = feed.getAttributes().getBackgroundImageUrl();
        // Valid means an http or https URL with a host, so a relative or blank value falls through
        // to the list.
        if (Util.isValidUrl(url)) {
            return url;
        }
        List<ImageUrl> imageUrls = feed.getAttributes().getBackgroundImageUrls();
        if (imageUrls != null) {
            // Null entries and invalid URLs are skipped; null comes back when none qualify.
            for (ImageUrl imageUrl : imageUrls) {
                if (imageUrl != null && Util.isValidUrl(imageUrl.getUrl())) {
                    return imageUrl.getUrl();
                }
            }
        }
        return null;
    }

    public static String getFeedImageUrl(Feed feed) {
        return getImageUrl(feed);
    }

    public static void loadDefaultImage(Feed feed, ImageView imageView) {
        // The border color string only has to be non-blank to be chosen; its int form is then read
        // from the attributes.
        int color = hasBorderColor(feed)
                ? feed.getAttributes().getIntBorderColor()
                : ContextCompat.getColor(imageView.getContext(), R.color.article_card_overlay);
        imageView.setImageDrawable(new ColorDrawable(color));
    }

    public static void setFallbackImage(Feed feed, CircleImageView imageView) {
        // Same choice as loadDefaultImage, but the fallback is the program tint color instead of
        // the overlay color.
        int color = hasBorderColor(feed)
                ? feed.getAttributes().getIntBorderColor()
                : AssetManager.getProgramTintColor(imageView.getContext());
        imageView.setImageDrawable(new ColorDrawable(color));
    }

    private static boolean hasBorderColor(Feed feed) {
        return feed != null && feed.getAttributes() != null && StringUtils.isNotBlank(feed.getAttributes().getBorderColor());
    }
}
