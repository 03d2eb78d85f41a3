/*
 * Builds carousel promoted-channel cards from a feed item. Both factory methods look up the feed's
 * subject channel in the cache to set the follow state and background color. They copy the title,
 * description and follower count, and keep a reference to the feed item. They differ only in how
 * the channel id is chosen, and a null feed item yields null.
 */
package com.weldatra.advodroid.carouselcards.cards.datamodelInitializers;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class CarouselCardInitializer {

    public static CarouselPromotedChannelCard createPromotedCard(Feed feedItem, String profileId, String cardPosition,
                                                                 String carouselId, String cardLocation, CacheManager cacheManager) {
        CarouselPromotedChannelCard promotedCard = null;
        // A null feed item skips all building, so callers must handle a null card; a non-null item
        // must also have non-null attributes.
        if (feedItem != null) {
            promotedCard = new CarouselPromotedChannelCard();
            // The channel may be missing from the cache, in which case the card is shown as not
            // followed and gets the default overlay color.
            ContentChannel channel = cacheManager.getChannel(feedItem.getAttributes().getSubjectId());
            promotedCard.setTitleText(feedItem.getTitle());
            promotedCard.setProfileId(profileId);
            promotedCard.setCardPosition(cardPosition);
            promotedCard.setChannelId(carouselId);
            promotedCard.setFeaturedText(feedItem.getDescription());
            promotedCard.setFollowing(channel != null ? channel.getIsFollowingChannel() : false);
            // When the channel is cached, its background color string must be parseable by
            // Color.parseColor, which throws IllegalArgumentException otherwise.
            promotedCard.setBackgroundColor(channel != null ? Color.parseColor(channel.getBackgroundColor()) : ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.article_card_overlay));
            promotedCard.setCardLocation(cardLocation);
            promotedCard.setFollowerCount2(feedItem.getAttributes().getFollowerCount());
            promotedCard.mFeedItem = feedItem;
        }
        return promotedCard;
    }

    // Uses the feed item's subject id when no carousel id is given
    public static CarouselPromotedChannelCard createPromotedCardWithFallbackId(Feed feedItem, String profileId,
                                                                               String cardPosition, String carouselId, String cardLocation, CacheManager cacheManager) {
        CarouselPromotedChannelCard promotedCard = null;
        if (feedItem != null) {
            promotedCard = new CarouselPromotedChannelCard();
            ContentChannel channel = cacheManager.getChannel(feedItem.getAttributes().getSubjectId());
            promotedCard.setTitleText(feedItem.getTitle());
            promotedCard.setFeaturedText(feedItem.getDescription());
            promotedCard.setFollowing(channel != null ? channel.getIsFollowingChannel() : false);
            promotedCard.setBackgroundColor(channel != null ? Color.parseColor(channel.getBackgroundColor()) : ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.article_card_overlay));
            promotedCard.setFollowerCount2(feedItem.getAttributes().getFollowerCount());
            promotedCard.setProfileId(profileId);
            promotedCard.setCardPosition(cardPosition);
            promotedCard.setCardLocation(cardLocation);
            // Blank means null, empty or whitespace, so "" or "  " gives the subject id, while
            // "c1" is kept as "c1".
            promotedCard.setChannelId(StringUtils.isBlank(carouselId) ? feedItem.getAttributes().getSubjectId() : carouselId);
            // The feed item is stored by reference in the field, not copied.
            promotedCard.mFeedItem = feedItem;
        }
        return promotedCard;
    }

}
