package com.weldatra.advodroid.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Wraps the poll button image found under the JSON "image" key, read-only to callers.
 */
class PollSelectedButtonImage : Serializable {
    @SerializedName("image")
    var pollButtonImage: PollButtonImage? = null
        private set
}
