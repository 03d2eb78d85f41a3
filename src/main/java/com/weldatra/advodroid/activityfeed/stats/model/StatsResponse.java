/*
 * Gson model of the stats response; the list stays null when the stats key is absent.
 */
package com.weldatra.advodroid.activityfeed.stats.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of GET {V2}programs/{programId}/feed/{contentId}/stats.
 */
public class StatsResponse {

    @SerializedName("stats")
    public List<Stats> stats;
}
