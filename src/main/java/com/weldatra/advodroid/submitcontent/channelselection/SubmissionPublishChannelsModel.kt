package com.weldatra.advodroid.submitcontent.channelselection

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Model represents channels to which content will be published
 */
@Parcelize
data class SubmissionPublishChannelsModel(
    var selectedChannels: List<String>?
) : Parcelable
