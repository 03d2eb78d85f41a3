/*
 * Turns a ContentChannel into an ExploreChannelCardModel by copying the channel's id, name, follow
 * state, new-content flag and follower count, and attaching the caller's location, position and
 * profile id for later analytics.
 */
package com.weldatra.advodroid.explore.cards.datamodelInitializers;

import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;

public class ExploreChannelCardModelInitializer {
    public static ExploreChannelCardModel create(ContentChannel contentChannel, String location, String position, String profileId) {
        // A null channel yields a null card, so callers must handle a missing card.
        if (contentChannel == null) {
            return null;
        }

        // The channel id is fixed at construction, and the remaining fields are set afterwards
        // through setters.
        ExploreChannelCardModel exploreChannelCardModel = new ExploreChannelCardModel(contentChannel.getId());

        exploreChannelCardModel.setName(contentChannel.getName());
        exploreChannelCardModel.setFollowing(contentChannel.getIsFollowingChannel());
        exploreChannelCardModel.setNewContent(contentChannel.getNewContent());
        exploreChannelCardModel.setFollowerCount(contentChannel.getFollowerCount());
        exploreChannelCardModel.setChannel(contentChannel);
        exploreChannelCardModel.setPosition(position);
        exploreChannelCardModel.setLocation(location);
        exploreChannelCardModel.setProfileId(profileId);

        return exploreChannelCardModel;
    }
}
