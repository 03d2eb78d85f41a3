/*
 * Gson-mapped result row for one assistant poll option: its text, icon, percentage as a string,
 * and whether the user selected it. It extends BaseObservable for data binding.
 */
package com.weldatra.advodroid.api.model.assistant

import androidx.databinding.BaseObservable

import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.api.model.PollButtonImage

class AssistantPollResult : BaseObservable() {

    @SerializedName("percent_result")
    var percentResult: String? = null

    @SerializedName("option_image")
    var pollIcon: PollButtonImage? = null

    @SerializedName("option_text")
    var questionText: String? = null

    @SerializedName("selected")
    var selected: Boolean = false
}
