package com.weldatra.advodroid.dataprovider.dao;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.userprofile.ProfileData;

public interface ProfileDao extends BaseDao<ProfileData> {
    /**
     * LiveData holding the stored profile for userId.
     */
    LiveData<ProfileData> getProfile(String userId);

    /**
     * Insert the profile, replacing the stored one with the same id.
     */
    void insertOrUpdate(ProfileData profile);
}
