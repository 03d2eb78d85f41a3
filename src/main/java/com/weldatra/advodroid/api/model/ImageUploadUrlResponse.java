/*
 * Wraps the urls array of an image upload response; getUrls returns null when that key is absent
 * from the JSON.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageUploadUrlResponse {

    @SerializedName("urls")
    public List<ImageUploadUrls> uploadLinksData;

    public List<ImageUploadUrls> getUrls() {
        return uploadLinksData;
    }

}
