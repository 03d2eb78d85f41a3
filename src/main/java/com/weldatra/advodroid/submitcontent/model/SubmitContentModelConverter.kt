/*
 * Converts a SubmitContentModel to a JSON string and back through JsonUtil, casting the parsed
 * result to SubmitContentModel.
 */
package com.weldatra.advodroid.submitcontent.model

import com.weldatra.advodroid.util.network.JsonUtil

class SubmitContentModelConverter {
    fun toJson(model: SubmitContentModel): String = JsonUtil.toJson(model)

    fun fromJson(data: String): SubmitContentModel = JsonUtil.fromJson(data, SubmitContentModel::class.java) as SubmitContentModel

}
