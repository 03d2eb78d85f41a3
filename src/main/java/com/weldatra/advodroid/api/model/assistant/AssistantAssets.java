/*
 * Maps one assistant asset from JSON, renaming the keys type, value and name to assetType,
 * assetUrl and assetName; it has no behaviour of its own.
 */
package com.weldatra.advodroid.api.model.assistant;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssistantAssets extends BaseObservable {

    @SerializedName("type")
    @Expose
    public String assetType;
    @SerializedName("value")
    @Expose
    public String assetUrl;
    @SerializedName("name")
    @Expose
    public String assetName;
}
