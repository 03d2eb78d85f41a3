package com.weldatra.advodroid.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable image reference for a poll button, read from JSON by Gson; private setters make
 * every field read-only to callers, and each is null when absent.
 */
class PollButtonImage : Serializable {
    @SerializedName("asset_key")
    var assetKey: String? = null
        private set

    @SerializedName("alt_text")
    var altText: String? = null
        private set

    @SerializedName("url")
    var url: String? = null
        private set
}
