/*
 * Repository layer over AssistantDataSource that returns cached actions, deeplink routes,
 * bootstrap entities and button items. It turns blocking save and delete calls into Completables
 * and maps network responses into card and landing-card models using mapper instances it owns.
 * Some fetches also store what they receive: searchCommands replaces stored button models, and
 * fetchResponse stores messages. Threading is set per method: some fetches subscribe on io and
 * deliver on the main thread, some only move delivery to io, and several leave scheduling entirely
 * to the caller.
 */
package com.weldatra.advodroid.datarepository.assistant;

import android.annotation.SuppressLint;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.DataSource;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.CounterResponse;
import com.weldatra.advodroid.api.model.PollButtonAsset;
import com.weldatra.advodroid.api.model.PollButtonAssetResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantActions;
import com.weldatra.advodroid.api.model.assistant.AssistantAssets;
import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapItem;
import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapRedux;
import com.weldatra.advodroid.api.model.assistant.AssistantDataPagedResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute;
import com.weldatra.advodroid.api.model.assistant.AssistantItemResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.api.model.assistant.AssistantResponse;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.assistantredux.mapping.AssistantButtonItemMapper;
import com.weldatra.advodroid.assistantredux.mapping.AssistantCardsModelListMapperRedux;
import com.weldatra.advodroid.assistantredux.mapping.AssistantLandingCardsItemsMapperRedux;
import com.weldatra.advodroid.assistantredux.mapping.BaseAssistantCardModelMapperRedux;
import com.weldatra.advodroid.assistantredux.mapping.BootstrapItemsMapperRedux;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardItemModel;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;
import com.weldatra.advodroid.datarepository.assistant.datasource.AssistantDataSource;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntityRedux;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class AssistantDataRepository implements AssistantRepository {

    /**
     * Only injected dependency; every read, fetch and write below goes through it.
     */
    public final AssistantDataSource dataSource;
    public final BootstrapItemsMapperRedux bootstrapItemsMapper;
    public final AssistantLandingCardsItemsMapperRedux landingCardsItemsMapper;
    public final BaseAssistantCardModelMapperRedux baseCardModelMapper;
    public final AssistantCardsModelListMapperRedux cardsModelListMapper;
    public final AssistantButtonItemMapper buttonItemMapper;


    /**
     * Only the data source comes from injection; the five mappers are created here, so each
     * repository has its own mapper instances.
     */
    @Inject
    public AssistantDataRepository(AssistantDataSource dataSource) {
        this.dataSource = dataSource;
        this.bootstrapItemsMapper = new BootstrapItemsMapperRedux();
        this.landingCardsItemsMapper = new AssistantLandingCardsItemsMapperRedux();
        this.baseCardModelMapper = new BaseAssistantCardModelMapperRedux();
        this.cardsModelListMapper = new AssistantCardsModelListMapperRedux();
        this.buttonItemMapper = new AssistantButtonItemMapper();
    }

    @Override
    public LiveData<List<AssistantActions>> getActions() {
        return dataSource.getActions();
    }

    /**
     * Loads bootstrap entities for one assistant and converts them to landing-card models; no
     * scheduler is set, so the caller's threading applies.
     */
    @Override
    public Single<List<BaseAssistantLandingCardModel>> getLandingCards(String assistanetId) {
        return dataSource
                .fetchBootstrapEntities(assistanetId)
                .map(bootstrapItemsMapper::mapBootstrapCards);
    }

    @Override
    public Single<AssistantActions> getAssistantAction(String id) {
        return dataSource.getAction(id);
    }

    @Override
    public LiveData<List<AssistantDeeplinkRoute>> getDeeplinkRoutes() {
        return dataSource.getDeeplinkRoutes();
    }

    /**
     * The write happens only on subscribe, on the subscribing thread; fromCallable ignores the
     * null it returns, and an exception from the data source becomes onError.
     */
    public final Completable saveBootstrapItems(List<AssistantBootStrapItem>assistantBootStrapItems) {
        return Completable.fromCallable(() -> {
            dataSource.saveBootstrapItems(assistantBootStrapItems);
            return null;
        });
    }

    public final Completable saveDeeplinkRoutes(List<AssistantDeeplinkRoute> assistantDeeplinkRoutes) {
        return Completable.fromCallable(() -> {
            dataSource.saveDeeplinkRoutes(assistantDeeplinkRoutes);
            return null;
        });
    }


    /**
     * mergeArray subscribes to the four saves in the listed order, and none has a scheduler of its
     * own, so they run one after another on the io thread. If one throws, the merged Completable
     * errors and any save not yet started is skipped; doOnError logs the error and still passes it
     * on.
     */
    @SuppressLint("CheckResult")
    @Override
    public Completable bootstrap(AssistantBootStrapRedux assistantBootStrapRedux) {
        return  Completable.mergeArray(
                        saveActions(assistantBootStrapRedux.actions),
                        saveDeeplinkRoutes(assistantBootStrapRedux.deeplinkRoutes),
                        saveBootstrapItems(assistantBootStrapRedux.assistantBootstrap),
                        saveAssets(assistantBootStrapRedux.assets))
                .subscribeOn(Schedulers.io())
                .doOnError(Timber::e);
    }

    /**
     * Completes when the fetch succeeds, not when the save does. Non-empty results replace the
     * stored button models (clear is true) through a separate subscription on io, so a failed save
     * never reaches this Completable. A null or empty item list only logs and leaves stored items
     * unchanged; ignoreElement drops the response itself.
     */
    @SuppressLint("CheckResult")
    @Override
    public Completable searchCommands(String searchQuery) {
        return dataSource.fetchAllCommands(searchQuery)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Timber::e)
                .doOnSuccess(response -> {
                    if (response.items == null || response.items.isEmpty()) {
                        Timber.d("AssistantSearchCommands Empty");
                    } else {
                        saveButtonItems(response.items, true).subscribe();
                    }
                })
                .ignoreElement();
    }
    @Override
    public LiveData<List<AssistantBootstrapEntityRedux>> getBootstrapEntities() {
        return dataSource.getBootstrapEntities();
    }



    /**
     * Assets go to the static AssetManager cache instead of the data source.
     */
    public final Completable saveAssets(List<AssistantAssets> assets){
        return Completable.fromCallable(() -> {
            AssetManager.cacheAssistantAssets(assets);
            return null;
        });
    }

    /**
     * observeOn(io) puts the map and the result on an io thread, so UI callers must switch back to
     * the main thread themselves; the fetch itself runs on the subscribing thread.
     */
    @Override
    public Single<List<AssistantMessageModel>> getMessages(String id) {
        return dataSource.fetchAssistantByKey(id)
                .observeOn(Schedulers.io())
                .map(AssistantResponse::items);
    }

    /**
     * clear is passed through unchanged to the data source; fetchResponse sets it for the first
     * page only.
     */
    public Completable saveMessages(List<AssistantMessageApiModel> messages, boolean clear) {
        return Completable.fromCallable(() -> {
            dataSource.saveMessages(messages, clear);
            return null;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * mapByPage converts each page loaded from storage from API message models to card models, so
     * paging keys and page boundaries stay those of the underlying source.
     */
    @Override
    public DataSource<Integer, BaseAssistantCardModel> getMessageDataSource() {
        return dataSource.getMessagesPagingSource()
                .mapByPage(new Function<List<AssistantMessageApiModel>, List<BaseAssistantCardModel>>() {
                    @Override
                    public List<BaseAssistantCardModel> apply(List<AssistantMessageApiModel> assistantMessageApiModels) {
                        return cardsModelListMapper.toCardModels(assistantMessageApiModels);
                    }
                });
    }

    public final Completable saveActions(List<AssistantActions >assistantActions ) {
        return Completable.fromCallable(() -> {
            dataSource.saveActions(assistantActions);
            return null;
        });
    }

    @Override
    public Single<ApiButtonModel> getButtonModel(String assistantId) {
        return dataSource.getButtonModel(assistantId);
    }

    @Override
    public Single<CounterResponse> getCounter(String counterURL) {
        return dataSource.fetchCounter(counterURL);
    }

    /**
     * Subscribes on io itself, so the fire-and-forget subscribe in searchCommands does not block
     * the main thread.
     */
    public final Completable saveButtonItems(List<ApiButtonModel> buttonModels, boolean clear) {
        return Completable
                .fromCallable(() -> {
                    dataSource.saveButtonModels(buttonModels, clear);
                    return null;
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Before mapping, the card's totalItemCount is set on the main thread, but only when both meta
     * and its page are present. For example, a page reporting 42 total items sets it to 42;
     * without meta it keeps its earlier value. The items are then mapped using the card's own
     * type.
     */
    @Override
    public Single<List<BaseAssistantLandingCardItemModel>> loadLandingCardItems(BaseAssistantLandingCardModel cardModel, Map<String, String> params) {
        return dataSource.fetchLandingCard(cardModel.assistantDataUrl, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(baseDataResponse -> {
                    if (baseDataResponse.meta != null && baseDataResponse.meta.getPage() != null) {
                        cardModel.totalItemCount.set(baseDataResponse.meta.getPage().getTotalItemCount());
                    }
                })
                .map(baseDataResponse -> landingCardsItemsMapper.createLandingCards(baseDataResponse.data, cardModel.type));
    }

    /**
     * The mapping runs again each time the stored button models change, on the main thread, as
     * Transformations.map does.
     */
    @Override
    public LiveData<List<ButtonItemModel>> getButtonItems() {
          return Transformations.map(dataSource.getButtonModels(), item -> buttonItemMapper.toButtonItems(item));
    }

    @Override
    public Single<AssistantListResponse> getAssistantList() {
        return dataSource.fetchAssistantList();
    }

    /**
     * Same request and mapping as loadLandingCardItems, but the model type comes from the caller
     * and no item count is updated.
     */
    @Override
    public Single<List<BaseAssistantLandingCardItemModel>> getLandingCardItems(AssistantTypesRedux.AssistantModelType modelType, String url, Map<String, String> params) {
        return dataSource.fetchLandingCard(url, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(baseDataResponse -> landingCardsItemsMapper.createLandingCards(baseDataResponse.data, modelType));
    }

    /**
     * The card type is taken from the response's data.subject.type through
     * BootstrapTypesEnum.fromValue, so a response without data or subject makes the map throw and
     * the Single error. doOnError sits above subscribeOn and logs fetch errors only.
     */
    @Override
    public Single<AssistantDataPagedResponse> getPagedData(String url, int page) {
        return dataSource.fetchServices(url)
                .doOnError(Timber::e)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(AssistantServicesResponse -> {

                   List<BaseAssistantCardModel> baseAssistantCardModels =    baseCardModelMapper.createCards(AssistantServicesResponse.data, AssistantTypesRedux.BootstrapTypesEnum.fromValue(AssistantServicesResponse.data.subject.type));
                   return  new AssistantDataPagedResponse(baseAssistantCardModels, AssistantServicesResponse.meta);
                });
    }

    /**
     * The page number is written into the caller's map as a string, e.g. page 3 puts "page" = "3",
     * so a reused map keeps the last page. With null params no page is added and null is passed
     * on.
     */
    @Override
    public Single<AssistantDataPagedResponse> getPagedDataWithParams(String url, int page, Map<String, String> params) {
        if (params != null) {
            params.put("page", page+"");
        }
        return dataSource.fetchFilteredList(url, params)
                .doOnError(Timber::e)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(baseDataResponse -> new AssistantDataPagedResponse(cardsModelListMapper.toCardModels(baseDataResponse.data), baseDataResponse.meta));
    }

    @Override
    public Single<List<AssistantMessageModel>> searchMessages(String sort, String order, String query, String filters, String type) {
        return dataSource.fetchAssistant(sort, order, query, filters, type)
                .observeOn(Schedulers.io())
                .map(AssistantResponse::items);
    }

    /**
     * Deletes on io and signals completion on the main thread.
     */
    @Override
    public Completable deleteMessages(String id) {
        return Completable.fromCallable(() -> {
             dataSource.deleteMessages(id);
            return null;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable saveMessage(AssistantMessageApiModel messageApiModel) {
        return Completable.fromCallable(() -> {
            dataSource.saveMessage(messageApiModel);
            return null;
        }).subscribeOn(Schedulers.io());
    }


    @Override
    public void clearList(ApplicationConstants.AssistantListType listType) {
        // Clears the whole cache regardless of the list type
        dataSource.clearCache();
    }

    /**
     * Only two response types are handled on success: a list response stores its data, and a
     * single-item response is wrapped in a one-element list. page == 1 sets clear, so the first
     * page replaces stored messages and later pages add to them. These saves are fire-and-forget
     * on io. Any other type throws ClassCastException inside doOnSuccess, which turns the
     * successful fetch into an error for the subscriber.
     */
    @SuppressLint("CheckResult")
    @Override
    public <BaseDataResponse> Single<BaseDataResponse> fetchResponse(String url, Class<BaseDataResponse> entityClass, Map<String, String> params, int page) {
        return dataSource.fetchTyped(url, entityClass, params)
                .subscribeOn(Schedulers.io())
                .doOnSuccess(baseResponse -> {
                    Timber.d("response");
                    if (baseResponse instanceof AssistantListResponse) {
                        saveMessages(((AssistantListResponse)baseResponse).data, page == 1).subscribe();
                    } else if (baseResponse instanceof AssistantItemResponse) {
                        saveMessages(Arrays.asList(((AssistantItemResponse)baseResponse).data), page == 1).subscribe();
                    } else {
                        throw new ClassCastException("cant cast assistant BaseDataResponse");
                    }
                });
    }

    @Override
    public Single<PollButtonAssetResponse> getPollButtonAssetResponse(AssistantActions action) {
        return dataSource.fetchPollAssets(action);
    }

    @Override
    public Single<List<PollButtonAsset>> getPollButtonAssets() {
        return dataSource.getPollButtonAssets();
    }

    /**
     * No scheduler is set; the write runs on whichever thread subscribes.
     */
    @Override
    public Completable savePollButtonAssets(List<PollButtonAsset> assets) {
        return Completable.fromCallable(() -> {
             dataSource.savePollButtonAssets(assets);
             return null;
        });
    }
}
