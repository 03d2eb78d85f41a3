/*
 * Wraps one image address read from the JSON url field.
 */
package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.SerializedName;

public class ImageUrl {

    @SerializedName("url")
    public String url;

    public String getUrl() {
        return url;
    }
}
