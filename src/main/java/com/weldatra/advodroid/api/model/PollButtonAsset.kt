/*
 * Gson-mapped, serializable poll button asset; the asset key defaults to an empty string, while
 * the other fields stay null when absent.
 */
package com.weldatra.advodroid.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PollButtonAsset : Serializable {
    @SerializedName("asset_key")
    var assetKey: String = ""

    @SerializedName("size")
    var size: Int? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null

    @SerializedName("url")
    var url: String? = null
}
