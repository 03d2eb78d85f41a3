/*
 * Holds the single url string of a video upload response, null when it is absent.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

public class VideoUploadUrlResponse {

    @SerializedName("url")
    public String url;

    public String getUrl() {
        return url;
    }

}
