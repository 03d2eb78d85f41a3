/*
 * Data access for assistant bootstrap entries that turns each response item into an entity holding
 * its list position and program, then stores the entities one by one.
 */
package com.weldatra.advodroid.dataprovider.dao

import androidx.lifecycle.LiveData
import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapItem
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux.BootstrapTypesEnum
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntityRedux
import io.reactivex.Single

abstract class AssistantBootstrapDaoRedux : BaseDao<AssistantBootstrapEntityRedux> {

    abstract fun getBootstrapItems(): LiveData<List<AssistantBootstrapEntityRedux>>


    abstract fun getBootstrapByProgramId(programId: String): Single<List<AssistantBootstrapEntityRedux>>

    open fun insertBootstrapItems(bootStrapResponse: List<AssistantBootStrapItem>, programId: String?) {
        // Counts from zero so each entity records its place in the response list: the first item
        // gets 0 and the third gets 2.
        var order = 0
        bootStrapResponse.forEach { bootstrapItem ->
            val type = BootstrapTypesEnum.fromValue(bootstrapItem.type)
            val bootstrapEntityRedux = AssistantBootstrapEntityRedux(type.value, bootstrapItem, order, programId)
            // The resolved value is the entity key plus the program id, so key "k" with program
            // "p1" gives "k_p1".
            bootstrapEntityRedux.setResolvedValue(String.format("%s_%s", bootstrapEntityRedux.key, programId))

            insert(bootstrapEntityRedux)
            order++
        }

    }

    abstract fun deleteBootstrapByProgramId(programId: String)
}
