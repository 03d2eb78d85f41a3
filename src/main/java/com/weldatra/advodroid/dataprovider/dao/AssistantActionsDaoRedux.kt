/*
 * Data access for assistant actions that tags each incoming action with its program before storing
 * the whole batch.
 */
package com.weldatra.advodroid.dataprovider.dao

import androidx.lifecycle.LiveData
import com.weldatra.advodroid.api.model.assistant.AssistantActions
import io.reactivex.Single

abstract class AssistantActionsDaoRedux : BaseDao<AssistantActions> {

    abstract fun getActions(): LiveData<List<AssistantActions>>

    abstract fun findAction(action: String, programId: String): Single<AssistantActions>

    open fun insertActions(actionsBootStrapResponse: List<AssistantActions>, programId: String?) {
        actionsBootStrapResponse.forEach {
            it.programId = programId
            // The key joins action and program id with an underscore, so action "open" under
            // program "p1" becomes "open_p1"; a null program id becomes "null".
            it.setPrimaryKey(String.format("%s_%s", it.action, it.programId))
        }
        insert(actionsBootStrapResponse)

    }

    abstract fun deleteByProgramId(programId: String)
}
