/*
 * Database access for cached assistant messages: replaceAll wipes the table only when given the
 * first page and then inserts, so later pages accumulate; messages are read back through a paged
 * data source.
 */
package com.weldatra.advodroid.cache;

import androidx.paging.PositionalDataSource;

import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.dataprovider.dao.BaseDao;

import java.util.List;

public abstract class AssistantMessageApiModelsDao implements BaseDao<AssistantMessageApiModelCached> {
    public void replaceAll(List<AssistantMessageApiModelCached> values, boolean isFirstPage) {
        if(isFirstPage) deleteAll();
        insert(values);
    }

    public abstract void deleteAll();

    public abstract void deleteById(String id);

    public abstract PositionalDataSource<AssistantMessageApiModel> getMessageDataSource();
}
