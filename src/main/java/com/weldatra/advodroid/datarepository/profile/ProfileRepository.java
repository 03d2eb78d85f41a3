/*
 * Contract for user profile access: observe a stored profile, save one, refresh it from the
 * server, fetch it remotely, and get a user's latest feed if there is one.
 */
package com.weldatra.advodroid.datarepository.profile;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.userprofile.ProfileData;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

public interface ProfileRepository {
    LiveData<ProfileData> observeProfile(String id);
    Completable saveProfile(ProfileData profileData);
    /**
     * The Maybe return type lets a user with no feeds complete without a value instead of failing.
     */
    Maybe<Feed> getLatestFeed(String id);
    Completable refreshProfile(String id);
    Single<ProfileData> fetchProfile(String id);
}
