/*
 * Immutable pair of a URL and a link type; the final fields are set once by the constructor and
 * have no setters.
 */
package com.weldatra.advodroid.api.model.assistant;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

public class AssistantLinkModel extends BaseObservable {

    @SerializedName("url")
    public final String url;

    @SerializedName("type")
    public final String type;

    public AssistantLinkModel(String url, String type) {
        this.url = url;
        this.type = type;
    }

}
