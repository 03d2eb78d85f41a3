package com.weldatra.advodroid.datarepository.channels.datasource;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A data source for getting channel data from the local cache and remote data
 * store.
 */
@Singleton
public class ChannelDataSource {
    public final ApplicationDataBase database;
    public final RemoteChannelDataSource remoteSource;

    @Inject
    public ChannelDataSource(ApplicationDataBase database, RemoteChannelDataSource remoteSource) {
        this.database = database;
        this.remoteSource = remoteSource;
    }

    /**
     * Remote only. Nothing is written to the cache here; refreshChannels saves the result.
     */
    public Single<List<ContentChannel>> fetchChannels() {
        return remoteSource.fetchChannels();
    }

    /**
     * Reads only the local cache. The repository treats a null result as a missing channel.
     */
    public ContentChannel findChannel(String channelId) {
        return database.getContentChannelDao().findById(channelId);
    }

    public void saveChannel(ContentChannel channel) {
        // Wraps the channel in a one-element array to use the array-based insert.
        database.getContentChannelDao().insert(new ContentChannel[]{channel});
    }

    public LiveData<List<ContentChannel>> observeChannels() {
        return database.getContentChannelDao().findAllLive();
    }

    public void saveChannels(List<ContentChannel> channels) {
        // The fetched list is saved through markNewContent rather than insert.
        database.getContentChannelDao().markNewContent(channels);
    }

    /**
     * Fetch a single channel by ID from the back end service
     * @param channelId The channel ID
     * @return A single channel for the id specified
     */
    public Single<ContentChannel> fetchChannel(String channelId) {
        return remoteSource.fetchChannel(channelId);
    }
}
