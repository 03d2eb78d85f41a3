/*
 * Gson-mapped comment, share and translate flags for published content, with value equality over
 * exactly those three flags.
 */
package com.weldatra.advodroid.api.model.feed

import com.google.gson.annotations.SerializedName

class PublishSettings {
    @SerializedName("is_commentable")
    var commentable: Boolean = false
    @SerializedName("is_shareable")
    var shareable: Boolean = false
    @SerializedName("is_translatable")
    var translatable: Boolean = false

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Requires the exact same runtime class, so a subclass instance never equals a
        // PublishSettings.
        if (o == null || javaClass != o.javaClass) return false

        val that = o as PublishSettings?

        if (commentable != that!!.commentable) return false
        return if (translatable != that.translatable) false else shareable == that.shareable
    }
}
