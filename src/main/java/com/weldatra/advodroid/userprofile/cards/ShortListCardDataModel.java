/*
 * Adapts one feed item to data binding for a shortlist card row. The text getters turn a missing
 * item, attributes or value into an empty string. Two binding adapters set the background image
 * and hide an empty description.
 */
package com.weldatra.advodroid.userprofile.cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.Util;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

/*
    One row of a shortlist card: a feed item shown with its background image, title and description.
 */
public class ShortListCardDataModel extends BaseObservable {

    public final Feed mFeedItem;

    public ShortListCardDataModel(Feed feedItem) {
        mFeedItem = feedItem;
    }

    public Feed getFeedItem() {
        return mFeedItem;
    }

    @Bindable
    public String getTitle() {
        // Null-safe at each step, so the binding never receives null.
        Attributes attributes = mFeedItem != null ? mFeedItem.getAttributes() : null;
        return attributes != null ? StringUtils.defaultString(attributes.getTitle()) : "";
    }

    @Bindable
    public String getDescription() {
        Attributes attributes = mFeedItem != null ? mFeedItem.getAttributes() : null;
        return attributes != null ? StringUtils.defaultString(attributes.getDescription()) : "";
    }

    @BindingAdapter("shortListBackground")
    public static void bindBackground(ImageView imageView, ShortListCardDataModel model) {
        // A null model or item falls back to the empty-shortlist drawable, just as a missing url
        // does.
        Attributes attributes = (model != null && model.mFeedItem != null) ? model.mFeedItem.getAttributes() : null;
        String url = attributes != null ? attributes.getBackgroundImageUrl() : null;
        // Only a non-blank url that Util.isValidUrl accepts is loaded; the overlay colour shows
        // while loading, and the empty drawable replaces a failed load.
        if (StringUtils.isNotBlank(url) && Util.isValidUrl(url)) {
            GlideLoader.loadDrawable(imageView.getContext(), url)
                    .placeholder(R.color.article_card_overlay)
                    .error(R.drawable.empty_shortlist_image_drawable)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.empty_shortlist_image_drawable);
        }
    }

    @BindingAdapter("shortListDescription")
    public static void bindDescription(TextView textView, ShortListCardDataModel model) {
        // Hides the view and frees its space when there is no model or the description is blank or
        // whitespace only.
        textView.setVisibility(model != null && StringUtils.isNotBlank(model.getDescription()) ? View.VISIBLE : View.GONE);
    }
}
