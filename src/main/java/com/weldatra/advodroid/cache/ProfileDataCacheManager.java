/*
 * Keeps the signed-in profile in a LiveData for the whole app and writes edits through
 * ProfileRepository. On construction it refreshes the profile whose id StateManager holds. It then
 * observes the repository's stream for that id and copies each emission into profileData.
 * updateProfile saves a changed profile and, on success, sets it and posts a CacheUpdatedEvent on
 * the default EventBus. Readers get clones from getProfile, and get empty lists or the unknown
 * role when no profile has arrived yet.
 */
package com.weldatra.advodroid.cache;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.appconfiguration.configurationtypes.UserRoleConfigurationType;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;
import com.weldatra.advodroid.events.CacheUpdatedEvent;
import com.weldatra.advodroid.userprofile.ProfileData;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

@Singleton
public class ProfileDataCacheManager implements CacheListener {

    /**
     * Current repository stream, kept so a later loadProfile can detach it before observing a new
     * one.
     */
    public LiveData<ProfileData> profileSource;
    public Context context;

    public final ProfileRepository profileRepository;

    /**
     * Holds the value that callers observe; it is null until the first emission or the first
     * successful save.
     */
    public MutableLiveData<ProfileData> profileData = new MutableLiveData<>();

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public ProfileDataCacheManager(Context context, ProfileRepository profileRepository) {
        this.context = context;
        this.profileRepository = profileRepository;
        // The refresh starts as part of construction, so loading begins as soon as the instance is
        // created.
        loadStoredProfile();
    }

    public void loadProfile(String id) {
        // Removing the old observers first stops two streams from both posting into profileData.
        if (profileSource != null) {
            profileSource.removeObservers(ProcessLifecycleOwner.get());
        }
        // The id observed is read from StateManager, not taken from the argument.
        profileSource = profileRepository.observeProfile(StateManager.getProfileId(context));
        profileSource.observe(ProcessLifecycleOwner.get(), data -> {
            // postValue lets emissions arrive from any thread; the value is set on the main thread
            // later.
            profileData.postValue(data);
        });
    }

    @SuppressLint("CheckResult")
    public void updateProfile(final ProfileData profileData) {
        // Skips the save when the profile equals the current value, so an unchanged profile causes
        // no write and no event.
        if (!profileData.equals(this.profileData.getValue())){
            disposables.add(profileRepository.saveProfile(profileData)
                .subscribe(() -> {
                    // Unlike postValue, setValue must be called on the main thread, so this
                    // callback relies on the save completing there.
                    this.profileData.setValue(profileData);
                    EventBus.getDefault().post(new CacheUpdatedEvent(Cache.CacheManagers.USER_PROFILE_CACHE_MANAGER));
                }, throwable -> Timber.e(throwable, "Failed to save profile")));
        }
    }

    public List<String> getCreateContentConfigs() {
        // Each getProfile call makes a new clone, so the checks and the returned list come from
        // separate copies.
        if ((getProfile() != null) && (getProfile().getPublishingConfig()!= null)) {
            return getProfile().getPublishingConfig().getCreateContentConfig();
        }
        return new ArrayList<>();
    }

    public List<String> getEditContentConfigs() {
        if ((getProfile() != null) && (getProfile().getPublishingConfig()!= null) ) {
            return getProfile().getPublishingConfig().getEditContentConfig();
        }
        return new ArrayList<>();
    }

    /**
     * Returns a clone so callers can change it without touching the cached value. It returns null
     * before any value is set, because getValue() then yields null and the resulting
     * NullPointerException is caught.
     */
    public ProfileData getProfile() {
        ProfileData pf = null;
        try {
            pf = (ProfileData)profileData.getValue().clone();
        } catch (CloneNotSupportedException cloneExcep) {
            Timber.e("Clone Profile Exception");
        } catch (NullPointerException nullExcep) {
            Timber.e("Profile not initialized yet");
        }
        return pf;
    }

    /**
     * This is method should return live data.
     */
    public LiveData<ProfileData> getProfileLiveData() {
        return profileData;
    }

    public String getUserRole() {
        ProfileData profile = getProfile();
        return (profile != null) ? profile.getRole() : UserRoleConfigurationType.UNKNOWN.getValue();
    }

    public void loadStoredProfile() {
        String profileId = StateManager.getProfileId(context);
        // Without a stored id nothing is observed, and profileData stays empty.
        if (StringUtils.isBlank(profileId)) {
            return;
        }

        disposables.add(profileRepository.refreshProfile(profileId)
                .subscribe(() -> {
                    loadProfile(profileId);
                }, throwable -> {
                    Timber.e(throwable, "Failed to refresh profile");
                    // Observing even after a failed refresh still serves whatever the repository
                    // already has stored.
                    loadProfile(profileId);
                }));
    }

    @Override
    public void onCacheCleared() {
        // clear disposes pending saves and refreshes but leaves the composite usable for later
        // ones; profileData and the observed stream are kept.
        disposables.clear();
    }

    public List<String> getContentSettings2() {
        if ((getProfile() != null) && (getProfile().getPublishingConfig() != null)) {
            return getProfile().getPublishingConfig().getContentSettings();
        }
        return new ArrayList<>();
    }

    public List<String> getContributorChannels2() {
        if ((getProfile() != null) && (getProfile().getPublishingConfig() != null)) {
            return getProfile().getPublishingConfig().getContributorChannels();
        }
        return new ArrayList<>();
    }
}
