package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel;

import java.util.List;

/**
 * Submission counts of a profile: the user's own stats, or the program's when the user has none.
 */
public class SubmissionStatsResponse {

    @SerializedName("user")
    public List<SubmissionStatsCardDataModel> user;

    @SerializedName("program")
    public List<SubmissionStatsCardDataModel> program;

    public List<SubmissionStatsCardDataModel> getUser() {
        return user;
    }

    public List<SubmissionStatsCardDataModel> getProgram() {
        return program;
    }
}
