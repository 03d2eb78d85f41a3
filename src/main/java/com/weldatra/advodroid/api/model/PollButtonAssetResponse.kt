/*
 * Wraps the "data" list of poll button assets, which callers cannot reassign.
 */
package com.weldatra.advodroid.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PollButtonAssetResponse : Serializable {
    @SerializedName("data")
    var data: ArrayList<PollButtonAsset>? = null
        private set
}
