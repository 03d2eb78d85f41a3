/*
 * The like helpers read and adjust a feed item's like count and liked flag, and the several count
 * getters all return the same attribute value. prepareFeeds reads the signed-in user id once and
 * passes it to processFeed for each item. processFeed stamps the item with identifiers, marks it
 * cached and builds its primary key.
 */
package com.weldatra.advodroid.util.feed;

import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.feed.ReactionCounts;
import com.weldatra.advodroid.statemanagers.AppStateManger;

import java.util.List;

/**
 * Feed item helpers: like counts and like state, and preparing fetched feed items for the feed table
 * (row key, owning account, program feed or channel, translation flag).
 */
public class FeedDataUtil {

    public static int getLikeCount(Feed feed) {
        return feed != null && feed.getAttributes() != null ? feed.getAttributes().getLikes() : 0;
    }

    public static int getLikesCount(Feed feed) {
        return getLikeCount(feed);
    }

    public static int getReactionCount(Feed feed) {
        return getLikeCount(feed);
    }

    public static int getReactionCounts(Feed feed) {
        return getLikeCount(feed);
    }

    public static void updateLikeState(Feed feed, boolean liked) {
        if (feed == null || feed.getAttributes() == null) {
            return;
        }
        Attributes attributes = feed.getAttributes();
        // Only a real change adjusts the count, so repeating the same like or unlike does nothing;
        // unliking at 0 stays at 0 because of the clamp.
        if (attributes.getIsLiked() != liked) {
            ReactionCounts reactionCounts = attributes.getReactionCounts();
            // A missing counts object is created and attached to the attributes before the count
            // is adjusted.
            if (reactionCounts == null) {
                reactionCounts = new ReactionCounts();
            }
            reactionCounts.setLikes(Math.max(0, reactionCounts.getLikes() + (liked ? 1 : -1)));
            attributes.setReactionCounts(reactionCounts);
            attributes.setIsLiked(liked);
        }
    }

    public static void setFeedState(Feed feed, boolean liked) {
        updateLikeState(feed, liked);
    }

    public static void prepareFeeds(List<Feed> feeds, boolean isTranslated, String programId, String channelId) {
        String userId = AppStateManger.getUserId();
        // feeds must not be null, since the loop throws on a null list.
        for (Feed feed : feeds) {
            processFeed(feed, isTranslated, programId, channelId, userId);
        }
    }

    public static void processFeed(Feed feed, boolean isTranslated, String programId, String channelId, String userId) {
        feed.setProgramId(userId);
        feed.setFilterType(programId);
        feed.setContentChanel(channelId);
        feed.setCachedFeed(true);
        if (feed.getAttributes() != null) {
            feed.getAttributes().setTranslated(isTranslated);
        }
        // The key joins the item id, the channel id (or the program id when the channel is null)
        // and the user id with underscores: item 42, no channel, program p1 and user u7 give
        // "42_p1_u7".
        feed.setPrimaryKey(String.format("%s_%s_%s", feed.getFeedItemId(), channelId != null ? channelId : programId, userId));
    }
}
