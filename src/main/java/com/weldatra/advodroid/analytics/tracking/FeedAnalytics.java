/*
 * Prepares feed card impressions rather than sending them. trackCardImpression fills a
 * FeedTrackEvent from the card's feed item and picks an event name and a visibility threshold by
 * card type. It then hands these to an OnImpressionListener, which decides when the impression
 * counts. Image detail views skip that step and are sent straight away through BehaviorAnalytics.
 */
package com.weldatra.advodroid.analytics.tracking;

import android.view.View;

import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.api.model.feed.Feed;

/**
 * Util class for feed analytics
 */

public class FeedAnalytics {
    public static void trackCardImpression(BaseCardModel baseCardModel, View rootView, String location, String feedItemId, int position, VisibilityTracker.OnImpressionListener listener) {
        // A card without a feed item produces no event and never reaches the listener.
        if (baseCardModel.getFeedItem() == null) {
            return;
        }

        Feed feed = baseCardModel.getFeedItem();

        // The feedItemId argument is stored as the content channel id; for channel and carousel
        // cards it is replaced by the model's channel id below.
        FeedTrackEvent event = new FeedTrackEvent()
                .setFeedItemId(feed.getFeedItemId())
                .setQuestionId(feed.getId())
                .setLocation(location)
                .setPosition(String.valueOf(position))
                .setEventName("ADV:ContentCard:view")
                .setFeatured(feed.getIsCurrentlyFeatured())
                .setContentChannelId(feedItemId);

        // Share of the card's area that must be on screen; only onboarding cards lower it, to 70.
        int minVisibleItemViewPercentage = 100;
        // Types are tested in order, so only the first matching branch sets the name and ids.
        if (baseCardModel instanceof CtaPromotedChannelCardModel ||
                baseCardModel instanceof CarouselCardModel){
            event.setContentChannelId(baseCardModel.getChannelId());
            event.setEventName((baseCardModel instanceof CtaPromotedChannelCardModel) ? "ADV:ChannelCard:view" : "ADV:ChannelCarousel:view");
        } else if (baseCardModel instanceof BaseQuestionCardModel){
            event.setEventName("ADV:ContentCard:Question:view");
            // Question cards report the model's getFeedItemId2 as the question id instead of the
            // feed's id.
            event.setQuestionId(baseCardModel.getFeedItemId2());
        } else if (baseCardModel instanceof OnboardingQuestionsCardDataModel) {
            event.setEventName("ADV:ContentCard:Onboard:view");
            // Onboarding events carry no question id.
            event.setQuestionId(null);
            minVisibleItemViewPercentage = 70;
        } else {
            event.setEventName("ADV:ContentCard:view");
        }
        if (listener != null) {
            // With a null listener the event is built and then dropped.
            listener.onImpression(rootView, minVisibleItemViewPercentage, feed.getId(), event, feed);
        }
    }

    /**
     * Here position goes out as the int argument, while card impressions carry it as a string.
     */
    public static void trackImageDetailView(Feed feed, int position){
        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
        builder.addParam("content_id", feed.getId());
        builder.addParam("feed_item_id", feed.getFeedItemId());
        builder.addParam("position", position);
        builder.track("ADV:ImageContent:Detail:view");
    }
}
