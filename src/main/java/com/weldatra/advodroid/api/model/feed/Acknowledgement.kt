/*
 * Holds the acknowledgement labels, timestamp and action that Gson fills from feed JSON, and makes
 * the object Parcelable. Parceling writes only a single int marker. Reading it back builds a new
 * instance with default field values, or null when the marker is zero.
 */
package com.weldatra.advodroid.api.model.feed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.api.model.iaction.Action

/**
 * The three labels default to empty strings when missing from JSON. ackedLabel, acknowledgedAt and
 * action default to null instead.
 */
class Acknowledgement : Parcelable {
    /**
     * The Label.
     */
    @Expose
    @SerializedName("label")
    var label = ""
    /**
     * The Scroll label.
     */
    @Expose
    @SerializedName("scroll_label")
    var scrollLabel = ""
    /**
     * The Action required label.
     */
    @Expose
    @SerializedName("action_required_label")
    var actionRequiredLabel = ""
    /**
     * get Acknowledged label.
     */
    @Expose
    @SerializedName("acked_label")
    var ackedLabel: String? = null
    /**
     * get acknowledged at.
     */
    @Expose
    @SerializedName("acknowledged_at")
    var acknowledgedAt: String? = null


    /**
     * get action.
     */
    @Expose
    @SerializedName("action")
    var action: Action? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Acknowledgement?> = object : Parcelable.Creator<Acknowledgement?> {
            override fun createFromParcel(`in`: Parcel): Acknowledgement? {
                return if (`in`.readInt() != 0) Acknowledgement() else null
            }

            override fun newArray(size: Int): Array<Acknowledgement?> {
                return arrayOfNulls(size)
            }
        }
    }
}
