/*
 * Database access for cached command buttons: replaceAll clears the table only when given the
 * first page and then inserts, so later pages append; reads return a live list or one button by
 * id.
 */
package com.weldatra.advodroid.cache;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.dataprovider.dao.BaseDao;

import io.reactivex.Single;

import java.util.List;

public abstract class AssistantAllCommandsModelDao implements BaseDao<AssistantAllCommandsCached> {
    public void replaceAll(List<AssistantAllCommandsCached> values, boolean isFirstPage) {
        if(isFirstPage) deleteAll();
        insert(values);
    }

    public abstract void deleteAll();

    public abstract LiveData<List<ApiButtonModel>> getAllCommands();

    public abstract Single<ApiButtonModel> getCommandById(String id);
}
