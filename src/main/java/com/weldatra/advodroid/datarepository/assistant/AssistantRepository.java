/*
 * Contract for assistant data, mixing Single and Completable operations for network fetches and
 * writes, LiveData streams over stored actions, deeplink routes, bootstrap entities and button
 * items, and a paging DataSource over stored messages. AssistantDataRepository implements it by
 * delegating to AssistantDataSource and mapping responses into UI models.
 */
package com.weldatra.advodroid.datarepository.assistant;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.CounterResponse;
import com.weldatra.advodroid.api.model.PollButtonAsset;
import com.weldatra.advodroid.api.model.PollButtonAssetResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantActions;
import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapRedux;
import com.weldatra.advodroid.api.model.assistant.AssistantDataPagedResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute;
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardItemModel;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntityRedux;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public interface AssistantRepository {


    /**
     * The implementation stores actions, deeplink routes, bootstrap items and assets from one
     * payload, one after another on an io thread.
     */
    Completable bootstrap(AssistantBootStrapRedux bootstrap);
    Completable saveMessage(AssistantMessageApiModel message);
    /**
     * The implementation signals completion on the main thread.
     */
    Completable deleteMessages(String id);
    Completable savePollButtonAssets(List<PollButtonAsset> assets);
    Single<List<PollButtonAsset>> getPollButtonAssets();
    Single<PollButtonAssetResponse> getPollButtonAssetResponse(AssistantActions assistantAction);

    Single<List<BaseAssistantLandingCardItemModel>>  getLandingCardItems(AssistantTypesRedux.AssistantModelType modelType, String url, Map<String, String> params);

    /**
     * Unlike getLandingCardItems, the implementation also updates the card's totalItemCount when
     * the response reports a page total.
     */
    Single<List<BaseAssistantLandingCardItemModel>> loadLandingCardItems(BaseAssistantLandingCardModel landingCardModel, Map<String, String>params);
    Single<AssistantDataPagedResponse> getPagedData(String url, int page);
    /**
     * The implementation writes page into params under "page" when params is non-null.
     */
    Single<AssistantDataPagedResponse> getPagedDataWithParams(String url, int page, Map<String, String> params);
    <BaseDataResponse> Single<BaseDataResponse> fetchResponse(String url, Class<BaseDataResponse> entityClass, Map<String, String> params, int page);

    Single<List<AssistantMessageModel>> searchMessages(String sort, String order, String query, String filters, String type);

     /**
      * The implementation ignores type and clears the whole data source cache.
      */
     void clearList(ApplicationConstants.AssistantListType type);

     Single<AssistantListResponse> getAssistantList();
     Single<List<AssistantMessageModel>> getMessages(String messagesUrl);
     LiveData<List<ButtonItemModel>> getButtonItems();

     /**
      * Completes without a value; the implementation stores the results as button models,
      * replacing earlier ones.
      */
     Completable searchCommands(String query);

    LiveData<List<AssistantActions>> getActions();
     Single<CounterResponse> getCounter(String counterUrl);
     /**
      * Keys are Integers, and each page is mapped from stored API messages to card models.
      */
     DataSource<Integer, BaseAssistantCardModel> getMessageDataSource();
     /**
      * The implementation passes this argument to fetchBootstrapEntities as the assistant id.
      */
     Single<List<BaseAssistantLandingCardModel>> getLandingCards(String type);
     LiveData<List<AssistantBootstrapEntityRedux>> getBootstrapEntities();
    Single<AssistantActions> getAssistantAction(String assistantID);
    LiveData<List<AssistantDeeplinkRoute>> getDeeplinkRoutes();

    Single<ApiButtonModel> getButtonModel(String mixdId);


}
