/*
 * Reads and writes user profiles through the profile DAO and fetches them from
 * RemoteProfileDataSource. refreshProfile chains the two: it fetches the remote profile, then
 * writes it to the database through saveProfile. Failures of both the write and the fetch are
 * logged with Timber and still passed on to subscribers.
 */
package com.weldatra.advodroid.datarepository.profile.datasource;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.userprofile.ProfileData;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class ProfileDataSource {

    public final ApplicationDataBase database;
    public final RemoteProfileDataSource remoteProfileDataSource;

    @Inject
    public ProfileDataSource(ApplicationDataBase database, RemoteProfileDataSource remoteProfileDataSource) {
        this.database = database;
        this.remoteProfileDataSource = remoteProfileDataSource;
    }

    public Completable saveProfile(ProfileData profile) {
        // insertOrUpdate runs on IO. doOnError only logs, so the error still reaches the
        // subscriber.
        return Completable.fromAction(() -> database.getProfileDao().insertOrUpdate(profile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((Consumer<Throwable>) error -> Timber.e("Profile insertOrUpdate Failed : %s", error.getMessage()));
    }

    public LiveData<ProfileData> observeProfile(String id) {
        return database.getProfileDao().getProfile(id);
    }

    public Completable refreshProfile(String userId) {
        // If the fetch fails, flatMapCompletable never runs and nothing is saved;
        // fetchRemoteProfile logs the error and it then propagates. The inner saveProfile carries
        // its own scheduler settings, so the write itself still runs on IO.
        return fetchRemoteProfile(userId)
                .flatMapCompletable(profileData -> saveProfile(profileData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<ProfileData> fetchRemoteProfile(String userId) {
        // No scheduler is set here; callers choose the threads, as
        // ProfileDataRepository.fetchProfile and refreshProfile do.
        return remoteProfileDataSource.fetchProfile(userId)
                .doOnError(error -> Timber.e("Fetching profile error : %s", error.getMessage()));
    }
}
