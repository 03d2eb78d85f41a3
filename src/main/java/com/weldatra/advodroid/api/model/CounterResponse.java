/*
 * Holds one count from the JSON count field; a missing field leaves 0.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

public class CounterResponse {

    @SerializedName("count")
    public int count;
}
