/*
 * Holds one membership record linking an advocate to a program, as Gson reads it. Fields without
 * @SerializedName match JSON keys through their snake_case names. Only some fields have getters,
 * and the rest are read directly.
 */
package com.weldatra.advodroid.model;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.FeedFilter;

import java.util.List;

public class ProgramMembership {


    public String id;
    /**
     * Boxed Boolean, so it is null when the key is absent or null, unlike the primitive
     * hidePrivateProfileWarning.
     */
    public Boolean blocked;
    public String alternate_identifier;
    public String advocate_id;
    public String program_id;
    public String status;
    public Boolean welcome_video_watched;
    public String welcome_video_url;
    /**
     * Stays an empty string only when the key is absent; an explicit JSON null overwrites it with
     * null.
     */
    public String current_channel_id = "";

    @SerializedName("feed_filters")
    public List<FeedFilter> feedFilters;

    @SerializedName("hide_private_profile_warning")
    public boolean hidePrivateProfileWarning;

    public String getId() {
        return id;

    }

    public String getAlternateIdentifier() {
        return alternate_identifier;
    }

    public String getAdvocateId() {
        return advocate_id;
    }

    public String getProgramId() {
        return program_id;
    }

    public List<FeedFilter> getFeedFilters() {
        return feedFilters;
    }

    /**
     * Returns the hide flag itself, so true means the warning is hidden.
     */
    public boolean getPrivateProfileWarning() {
        return  hidePrivateProfileWarning;
    }

    public void setPrivateProfileWarning(boolean warning) {
        this.hidePrivateProfileWarning = warning;
    }

    public String getstatus() {
        return status;
    }

    public Boolean getWelcomeVideoWatched() {
        return welcome_video_watched;
    }


    public void setWelcomeVideoWatched(Boolean welcome_video_watched) {
        this.welcome_video_watched = welcome_video_watched;
    }





}
