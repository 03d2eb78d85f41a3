/*
 * View model for a card that promotes a channel. It keeps a follower count, follow state, fallback
 * background color and submission button label. openChannel is gated by the shared click
 * EventQueue. It builds an explore link from the subject id, tracks the tap under a carousel or
 * card event name, and opens the link through the deep link handler, posting
 * SomethingWentWrongEvent when the id is blank. bindChannelBackground puts a two-color linear
 * gradient overlay over a background image and uses mBackgroundColor when the URL is unusable or
 * the load fails.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.deeplinking.router.RouteHelper;
import com.weldatra.advodroid.events.SomethingWentWrongEvent;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.Util;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * View Model for the channel promotion card to promote a given channel
 */
public class CtaPromotedChannelCardModel extends ArticleCardModel{

    /**
     * setFollowerCount2 keeps this value equal to the follower count in the feed item's attributes
     * whenever a feed item is set.
     */
    public int mFollowerCount;
    public boolean mFollowStatus;
    /**
     * A color int, not a resource id, because it goes to setBackgroundColor. Setting it does not
     * notify observers.
     */
    public int mBackgroundColor;
    public String mSubmissionButtonText;

    public void openChannel(View v, CtaPromotedChannelCardModel cardData) {
        // shouldFire with EventQueue.CLICK gates the whole method; when it returns false the tap
        // does nothing, not even the error event.
        if(EventQueue.getInstance().shouldFire(EventQueue.CLICK)) {
            final String externalId = cardData.getFeedItem().getAttributes().getSubjectId();
            if (StringUtils.isNotBlank(externalId)) {
                String linkPath = RouteHelper.buildExploreLink(externalId);
                final FeedTrackEvent feedTrackData = new FeedTrackEvent(cardData.getCardLocation(), cardData.getCardPosition());
                feedTrackData.setCategory(mProfileId);
                feedTrackData.setContentChannelId(cardData.getChannelId());

                // Instances of CarouselPromotedChannelCard report the carousel event name, and
                // every other card uses the channel card name.
                feedTrackData.setEventName(
                        cardData instanceof CarouselPromotedChannelCard ?
                                "ADV:ChannelCarousel:Channel:tap"
                                :
                                "ADV:ChannelCard:Channel:tap"
                );

                CommonTrackingUtil.trackChannelFeedEvent(feedTrackData);

                // Open the channel through the deep link handler
                Intent intent = DeeplinkHandler.getLaunchIntent(v.getContext());
                // The handler's launch intent carries the explore route built by
                // RouteHelper.buildExploreLink as its data URI.
                intent.setData(Uri.parse(linkPath));
                v.getContext().startActivity(intent);
            } else {
                // A blank subject id (null, empty or whitespace) gives no link, so an error event
                // is posted instead of opening anything.
                EventBus.getDefault().post(new SomethingWentWrongEvent());
            }
        }
    }

    public static void bindChannelBackground(ImageView backGroundImageView, ImageView overlayImageView, final ProgressBar progressBar,
                                             CtaPromotedChannelCardModel cardData) {

        Context appContext = backGroundImageView.getContext();

// generate a drawable
        GradientDrawable gradientDrawable = new GradientDrawable();

// set the 2 colors of the gradient
        gradientDrawable.setColors(
                new int[] {
                        ContextCompat.getColor(appContext, R.color.carousel_channel_gradient_top),
                        ContextCompat.getColor(appContext, R.color.carousel_channel_gradient_bottom)
                }
        );
// use a linear gradient
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // The gradient overlay is set before any image work and does not depend on the URL, so it
        // appears in both branches below.
        overlayImageView.setImageDrawable(gradientDrawable);

        Glide.with(backGroundImageView).clear(backGroundImageView);
        progressBar.setVisibility(View.VISIBLE);
        backGroundImageView.setVisibility(View.VISIBLE);
        overlayImageView.setVisibility(View.VISIBLE);

        // An image loads only when the URL is both non-blank and valid. Otherwise the solid color
        // is applied at once and the progress bar is hidden.
        if(StringUtils.isNotBlank(cardData.mFeedItem.getBackgroundImageUrl())
                && Util.isValidUrl(cardData.mFeedItem.getAttributes().getBackgroundImageUrl())){
            GlideLoader.loadInto(appContext,
                    cardData.mFeedItem.getBackgroundImageUrl(),
                    cardData.mBackgroundColor, backGroundImageView,
                    new BaseRequestListener<Drawable>() {
                        @Override
                        public void onRequestFinished() {
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadFailed() {
                            super.onLoadFailed();
                            // After a failed load, the solid background color shows behind the
                            // empty image view.
                            backGroundImageView.setBackgroundColor(cardData.mBackgroundColor);
                        }

                    });
        } else {
            backGroundImageView.setBackgroundColor(cardData.mBackgroundColor);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public String getFeedItemId2() {
        // Returns a fixed id instead of one taken from the feed item.
        return "-14";
    }

    public void setBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
    }

    public void setSubmissionButtonText(String submissionButtonText) {
        mSubmissionButtonText = submissionButtonText;
    }

    public String getSubmissionButtonText() {
        return mSubmissionButtonText;
    }

    /**
     * Writes the count both to this model and, when a feed item is set, to its attributes, then
     * notifies observers under id 164.
     */
    public void setFollowerCount2(int count) {
        mFollowerCount = count;
        if(this.getFeedItem() != null){
            this.getFeedItem().getAttributes().setFollowerCount(count);
        }
        notifyPropertyChanged(164
        );
    }

    public boolean isFollowing( ) {
        return mFollowStatus;
    }

    public int getFollowerCount( ) {
        return mFollowerCount;
    }

    public void setFollowing(boolean followStatus) {
        mFollowStatus = followStatus;
        // Unlike setBackgroundColor and setSubmissionButtonText, this setter notifies observers.
        notifyPropertyChanged(118);
    }
}
