/*
 * Model for one row of the likes list, holding the liker's name, id and details, a fallback avatar
 * color, three tracking values and the source reaction. bindAvatar fills the avatar view from the
 * reaction's avatar info. openUserProfile opens that user's profile and reports the tap using the
 * tracking values the initializer set. Only the displayed user fields raise property changes; the
 * tracking setters and setReaction simply store values.
 */
package com.weldatra.advodroid.contentlists.cards.datamodels;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.model.ReactionsResponse;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.userprofile.UserProfileActivity;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.advodroid.util.Util;

import org.apache.commons.lang3.StringUtils;

public class ReactionLikeCardDataModel extends BaseObservable {

    public String userName;
    public String userId;
    public String details;
    /**
     * Used as the background color of the placeholder avatar whenever no remote image is shown.
     */
    public int mRandomColor;
    public String trackingSection;
    public String trackingSource;
    public String trackingLocation;
    public ReactionsResponse.Reaction reaction;


    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
        notifyPropertyChanged(107);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        notifyPropertyChanged(78);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        notifyPropertyChanged(175);
    }

    public void setTrackingSection(String trackingSection) {
        this.trackingSection = trackingSection;
    }

    public void setTrackingSource(String trackingSource) {
        this.trackingSource = trackingSource;
    }

    public void setTrackingLocation(String trackingLocation) {
        this.trackingLocation = trackingLocation;
    }

    public String getReactionId() {
        // Requires reaction to be set; the initializer sets it on every model it returns.
        return reaction.getId();
    }

    public ReactionsResponse.Reaction getReaction() {
        return reaction;
    }

    public void setReaction(ReactionsResponse.Reaction reaction) {
        this.reaction = reaction;
    }

    public static void bindAvatar(final ImageView avatarImageView, final ReactionLikeCardDataModel mModel) {

        final Context context = avatarImageView.getContext();
        // Clearing first cancels a load started for an earlier row bound to this reused view, so
        // that image cannot arrive late.
        Glide.with(avatarImageView).clear(avatarImageView);

        // Forced visible on every bind, regardless of the view's earlier state.
        avatarImageView.setVisibility(View.VISIBLE);

        // A remote load is attempted only when avatar info exists and its URL is both non-blank
        // and valid. Every other case falls straight to the colored placeholder.
        if (mModel.getReaction().getUserAvatarInfo() != null &&
                StringUtils.isNotBlank(mModel.getReaction().getUserAvatarInfo().getUrl()) &&
                Util.isValidUrl(mModel.getReaction().getUserAvatarInfo().getUrl())) {
            GlideLoader.loadDrawableWithListener(context, mModel.getReaction().getUserAvatarInfo().getUrl(), new BaseRequestListener<Drawable>() {

                @Override
                public void onLoadFailed() {
                    // A failed load shows the same colored placeholder as the no-URL branch.
                    avatarImageView.setImageDrawable(UserUtils.createWhiteBoxBackground(context, mModel.mRandomColor));
                }
            })
                    .transform(new RoundedCorners(10))
                    .into(avatarImageView);
        } else {
            avatarImageView.setImageDrawable(UserUtils.createWhiteBoxBackground(context, mModel.mRandomColor));
        }
    }

    public void openUserProfile(ReactionLikeCardDataModel dataModel) {
        // The whole handler, tracking included, runs only when EventQueue allows a CLICK event.
        if(EventQueue.getInstance().shouldFire(EventQueue.CLICK)) {
            Intent intent = UserProfileActivity.createIntent(WeldaTraApplication.getInstance(), dataModel.getUserId());
            // NEW_TASK is needed because the activity is started from the application context
            // rather than from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The user id comes from dataModel, but the tracking values come from this instance,
            // so both are expected to be the same object. Section, location and source map to the
            // feed item id, question id and index.
            FeedTrackEvent event = new FeedTrackEvent(null, null, dataModel.getUserId());
            event.setFeedItemId(trackingSection);
            event.setQuestionId(trackingLocation);
            event.setIndex(trackingSource);

            WeldaTraApplication.getInstance().startActivity(intent);

            CommonTrackingUtil.trackLikesProfileTap(event);
        }
    }
}
