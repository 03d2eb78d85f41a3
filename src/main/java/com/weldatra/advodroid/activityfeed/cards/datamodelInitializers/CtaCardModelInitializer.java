/*
 * Builds the promoted-channel call-to-action card from a feed item. Title and follower count come
 * from the attributes and the button text from getSubmissionButtonText, while follow state and
 * placement context come from the caller.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodelInitializers;

import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;

import org.apache.commons.lang3.StringUtils;

public class CtaCardModelInitializer {
    public static CtaPromotedChannelCardModel createCtaPromotedChannelCard(Feed feedItem,
                                                                           boolean isFollowing,
                                                                           int position,
                                                                           String cardLocation,
                                                                           String profileId,
                                                                           String channelId) {
        // Only a null item is rejected; the attributes are read directly afterwards, so they must
        // be present.
        if (feedItem == null) return null;

        CtaPromotedChannelCardModel mCardModel = new CtaPromotedChannelCardModel();
        mCardModel.setFeedItem(feedItem);
        mCardModel.setTitleText(feedItem.getAttributes().getTitle());
        mCardModel.setSubmissionButtonText(getSubmissionButtonText(feedItem)); // text of the first button, if it is a submission button
        mCardModel.setFollowerCount2(feedItem.getAttributes().getFollowerCount());
        mCardModel.setFollowing(isFollowing);

        mCardModel.setCardPosition(String.valueOf(position));
        mCardModel.setCardLocation(cardLocation);
        mCardModel.setProfileId(profileId);
        mCardModel.setChannelId(channelId);

        return mCardModel;
    }

    public static String getSubmissionButtonText(Feed feedItem){
        String ctaButtonText = "";
        // Only the first button is examined. Buttons [label, submission] yield an empty string
        // because index 0 is a label, and an unpublished item or a null or empty list also gives
        // an empty string.
        if (feedItem.isPublished() && feedItem.getAttributes().getButtons() != null && feedItem.getAttributes().getButtons().size() > 0) {
            // StringUtils.equals is null-safe, so a button with no type simply fails the match.
            if (StringUtils.equals(feedItem.getAttributes().getButtons().get(0).getType(), "submission")) {
                ctaButtonText = feedItem.getAttributes().getButtons().get(0).getButtonText();
            }
        }
        return ctaButtonText;
    }
}
