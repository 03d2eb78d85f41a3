/*
 * Wraps the profiles array of a response into a list of ProfileData objects; the list starts null
 * and stays null when the key is absent.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.userprofile.ProfileData;

import java.util.List;

public class ProfileDataResponse  {

    @SerializedName("profiles")
    @Expose
    public List<ProfileData> profiledatas = null;


    public List<ProfileData> getProfileData() {
        return profiledatas;
    }

    public void setProfileData(List<ProfileData> profiles) {
        this.profiledatas = profiles;
    }

}
