/*
 * Declares feed lookups, paged data-source factories and deletions, several scoped to a channel,
 * group or user id. It adds two concrete helpers that read the current user id from AppStateManger
 * and pass it to the user-scoped abstract methods.
 */
package com.weldatra.advodroid.dataprovider.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.statemanagers.AppStateManger;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public abstract class FeedsDao implements BaseDao<Feed> {

    public abstract List<Feed> getFeeds(final String channelId);

    public abstract LiveData<Feed> observeFeed(final String feedId);

    public abstract DataSource.Factory<Integer, Feed> getFeedsFactory(final String channelId, final String userId);

    public abstract DataSource.Factory<Integer, Feed> getFeedsFactoryByGroup(final String groupId, final String userId);

    public abstract void deleteFeedById(final String feedId);

    public abstract void deleteFeedsByChannel(final String channelId);

    public abstract void deleteFeedsByIds(List<String> nodeIds);

    public abstract void deleteFeedByIdForUser(final String feedId, final String userId);

    public abstract void deleteFeedsByChannelAndUser(final String channelId, final String userId);

    public abstract void deleteFeedsByGroup(final String groupId, final String userId);

    public abstract void deleteAll();

    // Clears the current user's feeds for the given channel and/or group, then inserts the new list.
    public void replaceFeeds(List<Feed> feedList, String groupId, String channelId) {
        // A null, empty or whitespace-only id skips that deletion. When both ids are set, both
        // deletions run before the insert.
        if (StringUtils.isNotBlank(channelId))
            deleteFeedsByChannelAndUser(channelId, AppStateManger.getUserId());
        if (StringUtils.isNotBlank(groupId))
            deleteFeedsByGroup(groupId, AppStateManger.getUserId());
        // The insert runs even when both ids are blank, so the new list then joins the existing
        // rows with nothing cleared.
        insert(feedList);
    }

    public abstract void updateFeedState(final String feedId, final String userId);

    /**
     * A non-blank groupId wins and key is ignored. Otherwise key is passed as the channel id, so
     * groupId " " with key "c1" queries channel "c1".
     */
    public DataSource.Factory<Integer, Feed> getFeedsFactoryForQuery(String groupId, String key) {
        if (StringUtils.isNotBlank(groupId))
            return getFeedsFactoryByGroup(groupId, AppStateManger.getUserId());
        return getFeedsFactory(key, AppStateManger.getUserId());
    }
}
