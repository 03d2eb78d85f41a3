package com.weldatra.advodroid.submitcontent.cards;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

/**
 * One count of the submission stats ({@code GET profiles/{id}/submission_stats}): the publication state, its label
 * and how many submissions are in it.
 */
public class SubmissionStatsCardDataModel extends BaseObservable {

    @SerializedName("type")
    public String type;

    @SerializedName("description")
    public String description;

    @SerializedName("count")
    public int count;

    public SubmissionStatsCardDataModel() {
    }

    public SubmissionStatsCardDataModel(String type, String description, int count) {
        this.type = type;
        this.description = description;
        this.count = count;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public int getCount() {
        return count;
    }
}
