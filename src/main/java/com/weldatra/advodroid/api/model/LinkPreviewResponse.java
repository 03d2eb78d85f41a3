/*
 * Preview of a shared link parsed by Gson: its url, title, description and the image_url field;
 * each getter returns null when the field was absent.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

public class LinkPreviewResponse {

    @SerializedName("url")
    public String url;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("image_url")
    public String imageUrl;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
