/*
 * Implements ChannelRepository by combining ChannelDataSource, which reaches both the local
 * database and the remote service, with CardsModelFactory for paged explore cards. Refreshing
 * pulls the channel list remotely and writes it locally. Follow changes read a cached channel,
 * adjust it and save it back, and followed channels are observed as LiveData from the database.
 */
package com.weldatra.advodroid.datarepository.channels;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.datarepository.cardfactory.CardsModelFactory;
import com.weldatra.advodroid.datarepository.channels.datasource.ChannelDataSource;
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChannelDataRepository implements ChannelRepository {
    public final CardsModelFactory cardsModelFactory;
    public final ChannelDataSource channelDataSource;

    @Inject
    public ChannelDataRepository(ChannelDataSource channelDataSource, CardsModelFactory cardsModelFactory) {
        this.channelDataSource = channelDataSource;
        this.cardsModelFactory = cardsModelFactory;
    }

    @Override

    public DataSource.Factory<Integer, ExploreChannelCardModel> getExploreChannelCards(String channelTypeDescription) {
        return cardsModelFactory.createExploreChannelFactory(channelTypeDescription);
    }

    @Override
    public Completable refreshChannels() {
        return Completable.fromAction(() -> {
            // blockingGet waits for the remote Single inside the action, so the save happens only
            // after the list arrives, and a remote error surfaces here and fails the returned
            // Completable. No scheduler is set, so the wait happens on whichever thread
            // subscribes.
            List<ContentChannel> contentChannels = channelDataSource.fetchChannels().blockingGet();
            if (contentChannels != null) {
                channelDataSource.saveChannels(contentChannels);
            }
        });
    }

    @Override
    public Completable updateFollowing(String channelId, boolean following) {
        // The database read and write run on the io scheduler, and completion or error, including
        // NoSuchElementException for an unknown ID, is delivered on the Android main thread.
        return Completable.fromAction(() -> setFollowing(channelId, following)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<ContentChannel> fetchChannel(String channelId) {
        return channelDataSource.fetchChannel(channelId).observeOn(Schedulers.io());
    }

    @Override
    public void setFollowing(String channelId, boolean isFollowing) {
        ContentChannel channel = channelDataSource.findChannel(channelId);
        if (channel == null) {
            throw new NoSuchElementException();
        }
        channel.setFollowingChannel(isFollowing);
        // The count moves by one on every call whatever the previous flag was: a count of 10
        // becomes 11 for true and 9 for false.
        channel.setFollowerCount(isFollowing ? channel.getFollowerCount() + 1 : channel.getFollowerCount() - 1);
        channelDataSource.saveChannel(channel);
    }

    @Override
    public LiveData<List<ContentChannel>> getFollowedChannels() {
        return channelDataSource.observeChannels();
    }
}
