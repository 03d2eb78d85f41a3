/*
 * Data access for assistant deeplink routes that tags each route with its program and keys it by
 * route type and program id before storing the batch.
 */
package com.weldatra.advodroid.dataprovider.dao

import androidx.lifecycle.LiveData
import com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute

abstract class AssistantDeeplinksDaoRedux : BaseDao<AssistantDeeplinkRoute> {


    abstract fun getDeeplinks(): LiveData<List<AssistantDeeplinkRoute>>

    open fun insertDeeplinks(actionsBootStrapResponse: List<AssistantDeeplinkRoute>, programId: String?) {
        actionsBootStrapResponse.forEach {
            it.programId = programId
            // The same type under two programs yields two different keys, such as "home_p1" and
            // "home_p2".
            it.setPrimaryKey(String.format("%s_%s", it.type, it.programId))
        }
        insert(actionsBootStrapResponse)

    }

    abstract fun deleteDeeplinksByProgramId(programId: String)
}
