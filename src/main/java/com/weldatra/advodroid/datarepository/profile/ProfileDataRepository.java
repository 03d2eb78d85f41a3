/*
 * Combines the profile store with the remote feed source for a user. Observing, refreshing and
 * saving a profile pass straight through to ProfileDataSource, whose refresh and save already run
 * on IO. fetchProfile and getLatestFeed add IO subscription and main-thread delivery here.
 * getLatestFeed reduces the channel's feed list to at most one item: the first feed, or completion
 * without a value when the list is empty.
 */
package com.weldatra.advodroid.datarepository.profile;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.datarepository.feeds.datasource.RemoteFeedDataSource;
import com.weldatra.advodroid.datarepository.profile.datasource.ProfileDataSource;
import com.weldatra.advodroid.userprofile.ProfileData;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProfileDataRepository implements ProfileRepository {

    public final ProfileDataSource profileDataSource;
    public final RemoteFeedDataSource remoteFeedDataSource;

    @Inject
    public ProfileDataRepository(ProfileDataSource profileDataSource, RemoteFeedDataSource remoteFeedDataSource) {
        this.profileDataSource = profileDataSource;
        this.remoteFeedDataSource = remoteFeedDataSource;
    }

    @Override
    public LiveData<ProfileData> observeProfile(String userId) {
        return profileDataSource.observeProfile(userId);
    }

    @Override
    public Maybe<Feed> getLatestFeed(String userId) {
        // Example: a list of three feeds yields the one at index 0. An empty list is filtered out,
        // so the Maybe completes empty instead of reaching get(0).
        return remoteFeedDataSource.requestChannelFeeds(userId)
                .filter((Predicate<List<Feed>>) feeds -> !feeds.isEmpty())
                .map(feeds -> feeds.get(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable refreshProfile(String userId) {
        return profileDataSource.refreshProfile(userId);
    }

    @Override
    public Single<ProfileData> fetchProfile(String userId) {
        // fetchRemoteProfile sets no scheduler of its own, so the threading is applied here. The
        // fetched profile is returned to the caller and, unlike refreshProfile, is not written to
        // the database.
        return profileDataSource.fetchRemoteProfile(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable saveProfile(ProfileData profileData) {
        return profileDataSource.saveProfile(profileData);
    }
}
