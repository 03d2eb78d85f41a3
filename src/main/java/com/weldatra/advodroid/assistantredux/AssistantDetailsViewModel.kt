/*
 * Builds the paged list of assistant cards for one list type, along with the endpoint URL it loads
 * from. `configure` stores the list type, title, ids and callback, then calls `buildPagedList`.
 * `buildPagedList` asks `buildRequestUrl` for the endpoint and hands it, the shared `disposables`
 * and the callback to both a data source factory and a boundary callback factory. It then exposes
 * the result as `mPagedListLiveData`. `configure` must run before that LiveData or
 * `buildRequestUrl` is used, because both rely on lateinit fields.
 */
package com.weldatra.advodroid.assistantredux

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.weldatra.advodroid.ApplicationConstants.AssistantListType
import com.weldatra.advodroid.ApplicationConstants.AssistantListType.ANSWERED_POLLS
import com.weldatra.advodroid.ApplicationConstants.AssistantListType.NOTIFICATIONS
import com.weldatra.advodroid.ApplicationConstants.AssistantListType.POLL
import com.weldatra.advodroid.ApplicationConstants.AssistantListType.SERVICE
import com.weldatra.advodroid.ApplicationConstants.AssistantListType.TODO
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.statemanagers.AppStateManger
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment.DataFetchingCallback
import com.weldatra.advodroid.assistantredux.data.AssistantDataSourceFactory
import com.weldatra.advodroid.assistantredux.data.BoundaryCallbackFactory
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.dh.android.googleplay.R
import io.reactivex.disposables.CompositeDisposable
import java.util.HashMap
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils

class AssistantDetailsViewModel
@Inject constructor(private val cacheManager: CacheManager) : ViewModel() {
    // Assigned only by `buildPagedList`, so reading it before `configure` throws
    // `UninitializedPropertyAccessException`.
    lateinit var mPagedListLiveData: LiveData<PagedList<BaseAssistantCardModel<*>>>
    private val disposables = CompositeDisposable()

    lateinit var mSourceFactory: AssistantDataSourceFactory
    lateinit var mBoundaryCallbackFactory: BoundaryCallbackFactory
    lateinit var mListType: AssistantListType
    var mListTitle: String = ""
    var itemIds: String = ""

    var dataFetchingCallback: DataFetchingCallback? = null

    // The fields are set before `buildPagedList` because it reads `mListType`, `itemIds` and
    // `dataFetchingCallback`. Calling this again creates new factories and a new LiveData, so
    // observers of the previous one must subscribe again.
    fun configure(listType: AssistantListType, listTitle: String, ids: String, dataFetchingCallback: DataFetchingCallback?) {
        this.mListType = listType
        this.mListTitle = listTitle
        this.dataFetchingCallback = dataFetchingCallback
        itemIds = ids

        buildPagedList()
    }

    // Resolves the endpoint for the current list type, narrowed to the given ids when present
    fun buildRequestUrl(): String {

        var url = ""

        when (mListType) {
            // Notifications take the endpoint from `CacheManager.getInstance()` rather than the
            // injected manager, scoped by program id. Ids go into a query string, so ids "a,b"
            // produce "<endpoint>?ids=a,b".
            NOTIFICATIONS -> {
                val cfManager = CacheManager.getInstance()
                url = cfManager.assistantDataCacheManager
                        .getBootstrapEndpoint("notifications", AppStateManger.getProgramId())
                if (StringUtils.isNotBlank(itemIds)) {
                    url += "?ids=$itemIds"
                }
            }
            TODO -> {
                if (StringUtils.isBlank(itemIds)) {
                    url = cacheManager.assistantDataCacheManager
                            .getBootstrapEndpoint("todos")
                } else {
                    url = cacheManager.assistantDataCacheManager
                            .getDeeplinkEndpoint("todo")

                    if (StringUtils.isNotBlank(itemIds)) {
                        url = url.replace("\${todo}", itemIds, true)
                    }

                    // The suffix is appended directly to the end of the URL with no separator
                    // added.
                    url += "single_item_request"
                }
            }
            // The suffix is appended even when ids are blank, in which case the "${id}"
            // placeholder stays in the URL.
            POLL -> {
                url = cacheManager.assistantDataCacheManager.getDeeplinkEndpoint("poll")
                if (StringUtils.isNotBlank(itemIds)) {
                    url = url.replace("\${id}", itemIds, true)
                }
                url += "single_item_request"
            }
            ANSWERED_POLLS -> {
                // Answered polls ignore `itemIds` entirely.
                url = cacheManager.assistantDataCacheManager.getDeeplinkEndpoint("answered_polls")
            }
            SERVICE -> {
                url = cacheManager.assistantDataCacheManager.getDeeplinkEndpoint("service")
                if (StringUtils.isNotBlank(itemIds)) {
                    url = url.replace("\${service}", itemIds, true)
                }
            }
            else -> {
            }
        }

        // List types without a branch return the empty string.
        return url
    }

    fun buildPagedList() {
        // With a page size of 20, the first load hints 20 items and the next page is fetched when
        // 10 items remain.
        val pageSize = WeldaTraApplication.getInstance().resources.getInteger(R.integer.feed_per_page_size)

        val config = PagedList.Config.Builder()
                .setEnablePlaceholders(true)
                .setPageSize(pageSize)
                .setInitialLoadSizeHint(pageSize)
                .setPrefetchDistance(pageSize / 2)
                .build()

        // A fresh, empty map is made on every build and passed only to the data source factory.
        val requestUrlMap: MutableMap<String, String> = HashMap()
        mSourceFactory = AssistantDataSourceFactory(mListType,
                disposables,
                buildRequestUrl(),
                dataFetchingCallback,
                requestUrlMap)


        // `buildRequestUrl` runs a second time here; it reads the same fields, so both factories
        // get the same URL.
        mBoundaryCallbackFactory = BoundaryCallbackFactory(disposables, buildRequestUrl(), dataFetchingCallback)
        // The unchecked cast lets the builder accept the factory as an Int-keyed source of cards;
        // a type mismatch would surface only when items are read.
        @Suppress("UNCHECKED_CAST")
        val livePagedListBuilder: LivePagedListBuilder<Int, BaseAssistantCardModel<*>> = LivePagedListBuilder(mSourceFactory as DataSource.Factory<Int, BaseAssistantCardModel<*>>, config)

        @Suppress("UNCHECKED_CAST")
        livePagedListBuilder.setBoundaryCallback(mBoundaryCallbackFactory.createBoundaryCallback(mListType) as PagedList.BoundaryCallback<BaseAssistantCardModel<*>>?)

        mPagedListLiveData = livePagedListBuilder.build()
    }

    // Safe to call before `configure`: each factory is touched only once it has been assigned. The
    // boundary callback is reset before the source list is refreshed.
    fun cleanupSourceCache() {
        if (::mBoundaryCallbackFactory.isInitialized) {
            mBoundaryCallbackFactory.reset()
        }

        if (::mSourceFactory.isInitialized) {
            mSourceFactory.refreshList()
        }
    }
}
