/*
 * One parsed entry of an image upload URL list: Gson fills url and public_url from the matching
 * JSON keys and leaves either null when it is absent.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

public class ImageUploadUrls {

    @SerializedName("public_url")
    public String publicUrl;

    @SerializedName("url")
    public String url;

    public String getPublicUrl() {
        return publicUrl;
    }

    public String getUrl() {
        return url;
    }
}
