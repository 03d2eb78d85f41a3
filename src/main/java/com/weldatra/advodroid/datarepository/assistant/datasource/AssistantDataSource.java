/*
 * Gives the assistant feature one entry point over three stores: network requests through the
 * remote source, persistent tables in the application database, and a cache database for commands
 * and messages. Each method is a single delegation, and the class holds no state beyond the three
 * injected references. The save methods for commands and messages first wrap each API model in its
 * cached type, then hand the whole list to the DAO in one call. Reads come back as LiveData, an
 * RxJava Single or a paging DataSource, depending on the store. Several database calls also pass
 * the key StateManager returns at the moment of the call.
 */
package com.weldatra.advodroid.datarepository.assistant.datasource;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.CounterResponse;
import com.weldatra.advodroid.api.model.PollButtonAsset;
import com.weldatra.advodroid.api.model.PollButtonAssetResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantActions;
import com.weldatra.advodroid.api.model.assistant.AssistantAllCommandsResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapItem;
import com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute;
import com.weldatra.advodroid.api.model.assistant.AssistantLandingCardDataResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.api.model.assistant.AssistantResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantServicesResponse;
import com.weldatra.advodroid.cache.AssistantAllCommandsCached;
import com.weldatra.advodroid.cache.AssistantMessageApiModelCached;
import com.weldatra.advodroid.cache.CacheApplicationDataBase;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntityRedux;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AssistantDataSource {

    /**
     * Backs every fetch method except fetchBootstrapEntities, which reads the application database
     * instead.
     */
    public final RemoteAssistantDataSource remoteDataSource;
    /**
     * Holds bootstrap items, deeplink routes, actions and poll button assets.
     */
    public final ApplicationDataBase appDataBase;

    /**
     * Holds commands and messages, stored as their Cached wrapper types.
     */
    public final CacheApplicationDataBase cacheDataBase;

    /**
     * The parameter order (appDataBase, remote, cache) differs from the field order, and the
     * factory passes its arguments in this parameter order.
     */
    @Inject
    public AssistantDataSource(
            ApplicationDataBase appDataBase,
            RemoteAssistantDataSource remoteDataSource,
            CacheApplicationDataBase cacheApplicationDataBase) {
        this.remoteDataSource = remoteDataSource;
        this.appDataBase = appDataBase;
        this.cacheDataBase = cacheApplicationDataBase;
    }

    /**
     * Reads the cache only, with no remote fallback, so an id not yet written by saveButtonModels
     * is reported however the DAO's Single reports a missing row.
     */
    public Single<ApiButtonModel> getButtonModel(String commandId) {
        return cacheDataBase.getAssistantAllCommandsDao()
                .getCommandById(commandId);
    }

    public LiveData<List<ApiButtonModel>> getButtonModels() {
        return cacheDataBase.getAssistantAllCommandsDao()
                .getAllCommands();
    }

    /**
     * Every model is converted before the DAO is called, so an exception while wrapping any
     * element means replaceAll is never reached. An empty list still reaches replaceAll, and
     * addNew is passed through unchanged.
     */
    public void saveButtonModels(List<ApiButtonModel> data, boolean addNew) {
        List<AssistantAllCommandsCached> list = new ArrayList<>();
        for (ApiButtonModel entity : data) {
            list.add(new AssistantAllCommandsCached(entity));
        }
        cacheDataBase.getAssistantAllCommandsDao().replaceAll(list, addNew);
    }

    /**
     * Arguments are forwarded by position, so requestType arrives in the remote parameter named
     * pin. All five are Strings, so the compiler will not catch a reorder.
     */
    public Single<AssistantResponse> fetchAssistant(String id, String requestType, String cardType, String includedFields, String schedId) {
        return remoteDataSource.fetchAssistant(id, requestType, cardType, includedFields, schedId);
    }

    /**
     * Only the cache database is handed to clearInBackground. Bootstrap items, deeplinks, actions
     * and poll assets in appDataBase are not touched by this call.
     */
    public void clearCache() {
        cacheDataBase.clearInBackground();
    }

    public Single<AssistantResponse> fetchAssistantByKey(String id) {
        return remoteDataSource.fetchAssistantById(id);
    }

    public LiveData<List<AssistantBootstrapEntityRedux>> getBootstrapEntities() {
        return appDataBase.getAssistantBootstrapDao().getBootstrapItems();
    }

    /**
     * Despite the fetch prefix, this reads the local table through getBootstrapByProgramId. Unlike
     * saveBootstrapItems, it passes no StateManager key.
     */
    public Single<List<AssistantBootstrapEntityRedux>> fetchBootstrapEntities(String id) {
        return appDataBase.getAssistantBootstrapDao().getBootstrapByProgramId(id);
    }

    /**
     * The StateManager key is read on each call and passed along with the list, so saves made
     * under different keys pass different values.
     */
    public void saveBootstrapItems(List<AssistantBootStrapItem> data) {
        appDataBase.getAssistantBootstrapDao().insertBootstrapItems(data, StateManager.getStateManagerKey());
    }

    public LiveData<List<AssistantDeeplinkRoute>> getDeeplinkRoutes() {
        return appDataBase.getAssistantDeeplinksDao().getDeeplinks();
    }

    public void saveDeeplinkRoutes(List<AssistantDeeplinkRoute> data) {
        appDataBase.getAssistantDeeplinksDao().insertDeeplinks(data, StateManager.getStateManagerKey());
    }

    public Single<AssistantListResponse> fetchFilteredList(String endpoint, Map<String, String> queries) {
        return remoteDataSource.fetchFilteredList(endpoint, queries);
    }

    /**
     * Same pattern as saveButtonModels: wrap each model, then make one replaceAll call with
     * addNew.
     */
    public void saveMessages(List<AssistantMessageApiModel> data, boolean addNew) {
        List<AssistantMessageApiModelCached> list = new ArrayList<>();
        for (AssistantMessageApiModel entity : data) {
            list.add(new AssistantMessageApiModelCached(entity));
        }
        cacheDataBase.getAssistantMessageApiModelsDao().replaceAll(list, addNew);
    }

    /**
     * Single-row counterpart with no addNew flag; the local named list holds one wrapped message,
     * not a list.
     */
    public void saveMessage(AssistantMessageApiModel data) {
        AssistantMessageApiModelCached list = new AssistantMessageApiModelCached(data);
        cacheDataBase.getAssistantMessageApiModelsDao().insert(list);
    }

    /**
     * The DataSource is keyed by Integer and yields the API model type, even though rows are
     * stored as the cached wrapper.
     */
    public DataSource<Integer, AssistantMessageApiModel> getMessagesPagingSource() {
        return cacheDataBase.getAssistantMessageApiModelsDao().getMessageDataSource();
    }

    public void deleteMessages(String conv_id) {
        cacheDataBase.getAssistantMessageApiModelsDao().deleteById(conv_id);
    }

    /**
     * The type argument fixes T, so the returned Single carries the class the caller chose.
     */
    public <T> Single<T> fetchTyped(String endpoint, Class<T> type, Map<String, String> queries) {
        return remoteDataSource.fetchTyped(endpoint, type, queries);
    }

    public Single<AssistantServicesResponse> fetchServices(String source) {
        return remoteDataSource.fetchServices(source);
    }

    public Single<AssistantLandingCardDataResponse> fetchLandingCard(String source, Map<String, String> queries) {
        return remoteDataSource.fetchLandingCard(source, queries);
    }

    public Single<AssistantAllCommandsResponse> fetchAllCommands(String source) {
        return remoteDataSource.fetchAllCommands(source);
    }

    public Single<AssistantListResponse> fetchAssistantList() {
        return remoteDataSource.fetchAssistantList();
    }

    public Single<PollButtonAssetResponse> fetchPollAssets(AssistantActions actions) {
        return remoteDataSource.fetchPollAssets(actions);
    }

    public Single<CounterResponse> fetchCounter(String endpoint) {
        return remoteDataSource.fetchCounter(endpoint);
    }

    public Single<List<PollButtonAsset>> getPollButtonAssets() {
        return appDataBase.getPollButtonsAssetDao().getButtons();
    }

    public void savePollButtonAssets(List<PollButtonAsset> data) {
        appDataBase.getPollButtonsAssetDao().replaceButtons(data);
    }

    public LiveData<List<AssistantActions>> getActions() {
        return appDataBase.getAssistantActionsDao().getActions();
    }

    /**
     * The lookup passes both the action id and the current StateManager key, as saveActions does
     * when writing.
     */
    public Single<AssistantActions> getAction(String id) {
        return appDataBase.getAssistantActionsDao().findAction(id, StateManager.getStateManagerKey());
    }

    public void saveActions(List<AssistantActions> data) {
        appDataBase.getAssistantActionsDao().insertActions(data, StateManager.getStateManagerKey());
    }
}
