/*
 * Holds the data for a channel's header for data binding, and supplies static helpers that turn it
 * into view state. Setters whose getter is @Bindable raise only that property's id. The image,
 * colour and follower-count setters call notifyChange instead, so every binding on the object is
 * read again. The static methods apply the model or the follow flags to a given view: a follow
 * button or icon, the follower number, and the channel picture, which is loaded through
 * GlideLoader over a fallback colour.
 */
package com.weldatra.advodroid.channeldetails.datamodels;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

/**
 * The channel shown at the top of a channel's feed: name, description, picture, colour, followers and whether the
 * user follows it. Bound by {@code activity_channel_feeds} (property ids: title 85, description 81, following 118,
 * fromDeeplink 6).
 */
public class ChannelFeedDataModel extends BaseObservable {

    public String id;
    /**
     * Read through getTitle, so bindings see it as the title property.
     */
    public String name;
    public String description;
    public String imageUrl;
    public int backgroundColor;
    public int followerCount;
    public boolean following;
    public boolean fromDeeplink;

    public String getChannelId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Bindable
    public String getTitle() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(85);
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(81);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        notifyChange();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        notifyChange();
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(Integer followerCount) {
        // A null or negative count becomes 0; for example, -3 is stored as 0 and 12 as 12.
        this.followerCount = followerCount != null ? Math.max(0, followerCount) : 0;
        notifyChange();
    }

    @Bindable
    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(Boolean following) {
        // A null flag counts as not following.
        this.following = following != null && following;
        notifyPropertyChanged(118);
    }

    @Bindable
    public boolean isFromDeeplink() {
        return fromDeeplink;
    }

    public void setFromDeeplink(boolean fromDeeplink) {
        this.fromDeeplink = fromDeeplink;
        notifyPropertyChanged(6);
    }

    /**
     * Shows the follow state on a follow button (label and selection) or a follow icon; the change from
     * {@code oldFollowing} is faded in.
     */
    public static void bindFollowState(View view, boolean oldFollowing, boolean following) {
        // Selection is set for every kind of view. Image views also get the on or off icon, text
        // views get the label, and other views get only the selection.
        view.setSelected(following);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(following ? R.drawable.follow_on_color : R.drawable.follow_off_white);
        } else if (view instanceof TextView) {
            ((TextView) view).setText(following ? R.string.channel_following : R.string.channel_detail_join_toggle);
        }
        // Fades in only when the state changed; binding again with the same value leaves alpha
        // untouched.
        if (oldFollowing != following) {
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(view.getResources().getInteger(R.integer.animation_duration_medium)).start();
        }
    }

    public static void bindJoinedCount(TextView textView, ChannelFeedDataModel model) {
        // With no model the text is cleared rather than left showing an older number.
        if (model == null) {
            textView.setText(null);
            return;
        }
        // the bare number: ChannelFeedActivity.toggleFollow reads it back with Integer.valueOf
        textView.setText(String.valueOf(model.getFollowerCount()));
    }

    /**
     * Loads the channel picture over the channel colour, with the given corner radius in dp.
     */
    public static void loadChannelImage(ImageView imageView, ChannelFeedDataModel model, int radiusDp) {
        if (model == null) {
            return;
        }
        // A colour of 0 falls back to the card overlay colour, which serves as the background
        // while the image loads or when there is no image.
        int color = model.getBackgroundColor() != 0 ? model.getBackgroundColor()
                : ContextCompat.getColor(imageView.getContext(), R.color.article_card_overlay);
        imageView.setBackground(new ColorDrawable(color));
        if (StringUtils.isNotBlank(model.getImageUrl())) {
            // Converts dp to px using the screen density, with a minimum of 1: 8 dp at density
            // 2.75 gives 22 px, and 0 dp gives 1.
            int radiusPx = Math.max(1, (int) (radiusDp * imageView.getResources().getDisplayMetrics().density));
            GlideLoader.loadInto(imageView.getContext(),
                    RequestOptions.bitmapTransform(new RoundedCorners(radiusPx)), model.getImageUrl(), imageView, null);
        } else {
            // Without a URL, any drawable left from an earlier binding is removed so that only the
            // colour shows.
            imageView.setImageDrawable(null);
        }
    }
}
