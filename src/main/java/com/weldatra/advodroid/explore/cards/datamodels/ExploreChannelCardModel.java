/*
 * Holds the display state of one channel card for data binding and drives its view. Setters copy
 * channel fields in and notify bound views, static helpers paint the card background from the
 * channel's cropped image or its color, and a tap opens the channel feed and records two analytics
 * events. ExploreChannelCardModelInitializer.create fills each instance and sets the channel,
 * which onCardClick and trackAnalytics dereference. location, position and profileId are carried
 * into the analytics payload.
 */
package com.weldatra.advodroid.explore.cards.datamodels;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import com.bumptech.glide.Glide;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.customviews.FollowButton;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.ui.UtilColor;
import com.weldatra.dh.android.googleplay.R;

import java.util.Random;

import org.apache.commons.lang3.StringUtils;

public class ExploreChannelCardModel extends BaseObservable {

    public String channelId;
    public String name;
    public boolean following;
    public boolean newContent;
    public int followerCount;
    public String location;
    public String position;
    public String profileId;

    /**
     * This is the source channel, and the click handler and analytics read its id and name rather
     * than the copied name field.
     */
    public ContentChannel channel;

    static {
        new Random(System.currentTimeMillis());
    }

    public ExploreChannelCardModel(String channelId) {
        this.channelId = channelId;
    }

    /**
     * setBackgroundImage uses this as its failure fallback, and it currently only applies the
     * background color.
     */
    public static void applyBackground(final Context context, final ContentChannel model, final ImageView backgroundImageView) {
        applyBackgroundColor(context, model, backgroundImageView);
    }

    public String getChannelId() {
        return channelId;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public String getProfileId() {
        return profileId;
    }

    public ContentChannel getChannel() {
        return channel;
    }

    public boolean isFollowing() {
        return following;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public String getLocation() {
        return location;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public boolean hasNewContent() {
        return newContent;
    }

    public void setName(String name) {
        this.name = name;
        // Notifies data-binding observers of property id 85 so that bound views refresh.
        // setLocation, setPosition, setProfileId and setChannel send no notification.
        notifyPropertyChanged(85);
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNewContent(boolean newContent) {
        this.newContent = newContent;
        notifyPropertyChanged(37);
    }

    public void setFollowing(boolean following) {
        this.following = following;
        notifyPropertyChanged(118);
    }

    public void setChannel(ContentChannel channel) {
        this.channel = channel;
    }

    public static void applyBackgroundColor(final Context context, final ContentChannel notificationModel, final ImageView backgroundImageView) {
        // With a null model the color string is null, and R.color.grey is passed to parseColor as
        // the fallback resource.
        String color = (notificationModel != null) ? notificationModel.getBackgroundColor() : null;
        backgroundImageView.setBackgroundColor(UtilColor.parseColor(color, R.color.grey, context));
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
        notifyPropertyChanged(164);
    }

    public static void setFollowButtonChecked(FollowButton view, boolean checked) {
        view.setChecked(checked);
    }

    public static void setBackgroundImage(ImageView backgroundImageView, ContentChannel model, ImageView imageView) {
        // A null model returns before either view is touched, so both views keep whatever they
        // showed before.
        if (model == null) {
            return;
        }
        final Context context = backgroundImageView.getContext();

        // Clears any earlier Glide request on this view, so an image still loading for a
        // previously bound channel cannot arrive on a reused view.
        Glide.with(backgroundImageView).clear(backgroundImageView);

        backgroundImageView.setVisibility(View.VISIBLE);

        // The top-to-bottom gradient goes onto the separate overlay imageView, which is drawn over
        // the background view.
        GradientDrawable gradient = new GradientDrawable();
        gradient.setColors(new int[]{
                ContextCompat.getColor(context, R.color.carousel_channel_gradient_top),
                ContextCompat.getColor(context, R.color.carousel_channel_gradient_bottom)
        });
        gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        imageView.setImageDrawable(gradient);
        imageView.setVisibility(View.VISIBLE);
        // Loads the image only when the cropped URL is non-blank and passes Util.isValidUrl.
        // Otherwise the card falls straight back to its color.
        if (model != null
                && StringUtils.isNotBlank(model.getCroppedBackgroundImageUrl())
                && Util.isValidUrl(model.getCroppedBackgroundImageUrl())) {
            GlideLoader.loadInto(context, model.getCroppedBackgroundImageUrl(), backgroundImageView, new BaseRequestListener<Drawable>() {
                @Override
                public void onLoadFailed() {
                    // Applies the color when the image fails. BaseRequestListener then returns
                    // false, which leaves Glide's own failure handling in place.
                    applyBackground(context, model, backgroundImageView);
                }
            });

        } else {
            applyBackgroundColor(context, model, backgroundImageView);
        }


    }

    public void onCardClick(final View view) {
        // The tap is handled only when EventQueue's shouldFire check for CLICK returns true.
        // Otherwise it is ignored.
        if (EventQueue.getInstance().shouldFire(EventQueue.CLICK)) {
            Context context = view.getContext();
            // The profile id for the intent comes from StateManager, not from this card's
            // profileId field.
            Intent intent = ChannelFeedActivity.createIntent(context, channel.getId(), StateManager.getProfileId(WeldaTraApplication.getInstance()));
            context.startActivity(intent);
            trackAnalytics(channel);
        }
    }

    public final void trackAnalytics(ContentChannel channel){
        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
        builder.put("content_channel_id", channel.getId());
        builder.put("content_channel_name", channel.getName());
        builder.put("location", location);
        builder.put("position", position);
        builder.put("profile_id", profileId);

        // The same builder is built twice, so both events carry the identical five properties.
        builder.build().track("ADV:ExploreChannel:tap");
        builder.build().track("ADV:ChannelTab:load");
    }
}
