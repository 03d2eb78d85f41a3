/*
 * Wraps a feed item in a carousel card model with its placement context: the position stored as a
 * string, plus location, profile and channel ids.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodelInitializers;

import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;

public class CarouselCardModelInitializer {

    // Carousel Card model
    public static CarouselCardModel createCarouselCard(Feed feedItem, int position, String cardLocation, String profileId, String channelId) {
        // Only a null item is rejected; attributes are not read here, so an item with null
        // attributes still yields a model.
        if (feedItem == null) return null;
        CarouselCardModel mCarouselCardModel = new CarouselCardModel();
        mCarouselCardModel.setFeedItem(feedItem);
        mCarouselCardModel.setCardPosition(String.valueOf(position));

        mCarouselCardModel.setCardLocation(cardLocation);
        mCarouselCardModel.setProfileId(profileId);
        mCarouselCardModel.setChannelId(channelId);

        return mCarouselCardModel;
    }
}
