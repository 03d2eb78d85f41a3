package com.weldatra.advodroid.activityfeed.stats.model;

import com.google.gson.annotations.SerializedName;

/**
 * One statistic of a content item (e.g. views), as the stats endpoint returns it.
 */
public class Stats {

    @SerializedName("type")
    public String type;

    @SerializedName("value")
    public int value;

    @SerializedName("icon")
    public String icon;

    public String getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    public String getIcon() {
        return icon;
    }
}
