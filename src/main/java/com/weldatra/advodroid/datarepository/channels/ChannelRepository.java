package com.weldatra.advodroid.datarepository.channels;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface ChannelRepository {

    /**
     * @return Cards DataSourceFactory
     */
    DataSource.Factory<Integer, ExploreChannelCardModel> getExploreChannelCards(
            String channelTypeDescription
    );

    /**
     * Fetch the channels from the server and store the results in the local cache.
     *
     * @return {@link Completable}
     */
    Completable refreshChannels();

    /**
     * Update the follow state for the channel with specified ID in the local cache
     *
     * @return {@link Completable}
     */
    Completable updateFollowing(String channelId, boolean isFollowing);

    /**
     * Fetch a single channel by ID from the back end service
     * @param channelId The id of the channel
     * @return Single
     */
    Single<ContentChannel> fetchChannel(String channelId);

    /**
     * Synchronous counterpart of updateFollowing. It blocks the calling thread while it reads and
     * writes the local cache.
     */
    void setFollowing(String channelId, boolean isFollowing);

    /**
     * Observes the channels in the local cache rather than querying the server.
     */
    LiveData<List<ContentChannel>> getFollowedChannels();
}
