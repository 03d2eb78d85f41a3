/*
 * Gathers the app's cache holders behind one singleton that UI and other code query for channels,
 * profile data, user data, jobs and events. The constructor stores the injected managers, creates
 * the user-data and visible cache managers itself, and registers three of them as CacheListeners.
 * It then publishes itself in the static instance field, so code without injection can use
 * getInstance, notifyInstanceListeners and refreshInstance. Most getters delegate to a manager and
 * fall back to null, an empty string, an empty list, false or the UNKNOWN role value when that
 * manager is absent.
 */
package com.weldatra.advodroid.cache;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.appconfiguration.configurationtypes.UserRoleConfigurationType;
import com.weldatra.advodroid.userprofile.ProfileData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Class responsible for managing cache.
 */

@Singleton
public class CacheManager implements Cache, LifecycleObserver {

    /**
     * Created by the constructor rather than injected, so it is set on every instance that
     * finishes construction.
     */
    @Nullable
    public UserDataCacheManager userDataCacheManager = null;

    @Nullable
    public VisibleCacheManager visibleCacheManager = null;

    public @NonNull
    ChannelCacheManager channelCacheManager;

    public @NonNull
    ProfileDataCacheManager profileDataCacheManager;

    public @NonNull
    AssistantDataCacheManager assistantDataCacheManager;

    public @NonNull
    EventCache eventCache;

    /**
     * Gets onCacheCleared in registration order: profile, channel, then assistant manager.
     */
    @NonNull
    public List<CacheListener> cacheListeners;

    @Inject
    public CacheManager(ProfileDataCacheManager profileDataCacheManager, ChannelCacheManager channelCacheManager, JobCacheManager jobCacheManager, EventCache eventCache, AssistantDataCacheManager assistantDataCacheManager) {
        this.eventCache = eventCache;
        // The list must exist before the three add calls that follow.
        cacheListeners = new ArrayList<>();
        this.profileDataCacheManager = profileDataCacheManager;
        cacheListeners.add(profileDataCacheManager);
        userDataCacheManager = new UserDataCacheManager();
        this.channelCacheManager = channelCacheManager;
        cacheListeners.add(channelCacheManager);
        visibleCacheManager = new VisibleCacheManager();
        this.jobCacheManager = jobCacheManager;
        this.assistantDataCacheManager = assistantDataCacheManager;
        cacheListeners.add(assistantDataCacheManager);
        // Set as the last step of construction. Building another CacheManager replaces the earlier
        // reference.
        instance = this;
    }

    /**
     * Does nothing when no CacheManager has been built yet.
     */
    public static void notifyInstanceListeners() {
        if (instance != null) {
            instance.notifyListeners();
        }
    }

    public static CacheManager getInstance() {
        return instance;
    }

    /**
     * Stays null until the first constructor call.
     */
    @Nullable
    public static CacheManager instance = null;

    /**
     * Does nothing when no CacheManager has been built yet; otherwise it clears listeners and
     * reloads, as refreshAll does.
     */
    public static void refreshInstance() {
        if (instance != null) {
            instance.refreshAll();
        }
    }

    @Nullable
    public JobCacheManager jobCacheManager;

    /**
     * Get channel by id.
     *
     * @param id channel id
     */
    @Nullable
    public ContentChannel getChannel(String id) {
        if (channelCacheManager == null) {
            return null;
        }
        // A null id, or an id absent from the current map, gives null.
        return channelCacheManager.getChannel(id);
    }

    /**
     * Get channel name by id.
     *
     * @param id channel id
     */
    @NonNull
    public String getChannelName(String id) {
        if (channelCacheManager == null) {
            return "";
        }
        // Returns "" when the id is null or the channel is not in the map, so callers never
        // receive null.
        return channelCacheManager.getChannel(id) != null ? channelCacheManager.getChannel(id).getName() : "";
    }


    /**
     * Get Following status by id.
     *
     * @param id channel id
     */
    public boolean isFollowingChannel(String id) {
        if (channelCacheManager == null) {
            return false;
        }
        // Returns false for a null id or an unknown channel.
        return channelCacheManager.getChannel(id) != null ? channelCacheManager.getChannel(id).getIsFollowingChannel() : false;
    }

    public void removeUserData(String contentId) {
        if (this.userDataCacheManager != null) {
            userDataCacheManager.setContentId(contentId);
        }
    }

    public void addUserData(String userId) {
        if (this.userDataCacheManager != null) {
            userDataCacheManager.setUserId(userId);
        }
    }

    public AssistantDataCacheManager getAssistantDataCacheManager() {
        return assistantDataCacheManager;
    }

    public List<String> getProfileDataIds() {
        if (profileDataCacheManager != null) {
            return profileDataCacheManager.getCreateContentConfigs();
        }
        // A new empty list is built on each call when the profile manager is missing.
        return new ArrayList<>();
    }

    public List<String> getProfileDataNames() {
        if (profileDataCacheManager != null) {
            return profileDataCacheManager.getEditContentConfigs();
        }
        return new ArrayList<>();
    }

    public List<String> getProfileDataTags() {
        if (profileDataCacheManager != null) {
            return profileDataCacheManager.getContentSettings2();
        }
        return new ArrayList<>();
    }

    public List<String> getProfileDataValues() {
        if (profileDataCacheManager != null) {
            return profileDataCacheManager.getContributorChannels2();
        }
        return new ArrayList<>();
    }


    public String getUserId() {
        return userDataCacheManager == null ? null : userDataCacheManager.getContentId();
    }

    public JobCacheManager getJobCacheManager() {
        return jobCacheManager;
    }

    /**
     * Get ProfileData.
     */
    public ProfileData getProfileData() {
        return profileDataCacheManager != null ? profileDataCacheManager.getProfile() : null;
    }

    /**
     * Unlike getProfileData, this does not check for a missing profile manager.
     */
    public LiveData<ProfileData> getProfileDataLiveData() {
        return profileDataCacheManager.getProfileLiveData();
    }


    public String getUserName() {
        return userDataCacheManager == null ? null : userDataCacheManager.getUserId();
    }


    @Nullable
    public Bundle getUserBundle() {
        return userDataCacheManager == null ? null : userDataCacheManager.getBundle();
    }

    @Nullable
    public UserDataCacheManager getUserDataCacheManager() {
        return userDataCacheManager;
    }

    @NonNull
    public String getUserRole() {
        // Falls back to the string value of the UNKNOWN role, so the result is never null.
        return profileDataCacheManager != null ? profileDataCacheManager.getUserRole() : UserRoleConfigurationType.UNKNOWN.getValue();
    }


    @Nullable
    public VisibleCacheManager getVisibleCacheManager() {
        return visibleCacheManager;
    }

    /**
     * Order matters. Listeners clear first, which cancels pending channel loads and empties the
     * channel map; then the stored profile is reloaded, then channels are reloaded only if the
     * user is logged in.
     */
    public final void refreshAll() {
        notifyListeners();
        refreshProfileData();
        refreshChannelData();
    }

    public void refreshProfileData() {
        profileDataCacheManager.loadStoredProfile();
    }


    public void refreshChannelData() {
        channelCacheManager.loadChannelsIfNeeded();
    }


    public void storeUserBundle(Bundle bundle, String key) {
        if (userDataCacheManager != null) {
            userDataCacheManager.setBundle(bundle, key);
        }
    }


    public Collection<ContentChannel> getAllChannels() {
        // Returns a view of the values of the map current at call time. When the observer later
        // installs a new map, this view keeps showing the old one.
        return channelCacheManager.getChannels();
    }


    /**
     * Get assistant data LiveData.
     */
    public LiveData<Boolean> getAssistantDataLiveData() {
        // Exposes the assistant manager's ready-state LiveData unchanged.
        return assistantDataCacheManager.getReadyState();
    }


    public void clearUserData() {
        if (userDataCacheManager != null) {
            userDataCacheManager.clearBundle();
        }
    }

    public void setProfileData(ProfileData profileData) {
        profileDataCacheManager.updateProfile(profileData);
    }

    /**
     * Listeners run in list order, and an exception from one stops the ones after it.
     */
    public final void notifyListeners() {
        for (CacheListener cacheListener : cacheListeners) {
            cacheListener.onCacheCleared();
        }
    }

    public EventCache getEventCache() {
        return eventCache;
    }

}
