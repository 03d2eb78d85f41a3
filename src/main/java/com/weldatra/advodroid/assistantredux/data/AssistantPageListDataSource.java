/*
 * Loads pages of a keyed assistant list from the repository, using the map stored in the base
 * class as request parameters. Each page result goes to onSuccess or onError, and the loading flag
 * is cleared in both cases. A request for page 1 also fetches a counter from a cache-resolved
 * endpoint and reports its count through onPageSelected, so the count is refreshed on initial
 * loads and on their retries.
 */
package com.weldatra.advodroid.assistantredux.data;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.assistant.AssistantDataPagedResponse;
import com.weldatra.advodroid.api.network.PlainConsumer;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class AssistantPageListDataSource extends BaseAssistantPageKeyedDataSource{
    /**
     * Key identifying which list the repository pages through; the factory passes its sourceKey
     * here.
     */
    public final String listKey;

    @Inject
    public AssistantRepository mAssistantRepository;

    @Inject
    public CacheManager mCacheManager;

    public AssistantPageListDataSource(String listKey, CompositeDisposable disposable, AssistantDetailsFragment.DataFetchingCallback callback, Map<String, String> params) {
        super(disposable, callback, params);
        // Injection follows super so the base fields exist, and sets both repository and cache
        // manager before any page is loaded.
        WeldaTraApplication.getInstance().getGraph().injectAssistantPageListDataSource(this);
        this.listKey = listKey;
    }

    @Override
    public void loadPage(int page, PlainConsumer<AssistantDataPagedResponse> onSuccess, PlainConsumer<Throwable> onError, Map<String, String> params) {
        // mParams is sent rather than the params argument; the base class passes mParams anyway,
        // so both refer to the same map.
        mCompositeDisposable.add(mAssistantRepository.getPagedDataWithParams(listKey, page, mParams).subscribe(r -> {
                    onSuccess.accept(r);
                    mCallback.setLoading(false);
                }, throwable -> {
                    onError.accept(throwable);
                    mCallback.setLoading(false);
                }));


        // The counter request starts right after the page request is subscribed, so the two run
        // side by side and finish in either order.
        if (page == 1){
            loadNotificationsCount();
        }
    }

    public void loadNotificationsCount() {
        // The cache manager turns the action name into an endpoint key; a successful reply passes
        // its count to onPageSelected, and failures are only logged.
        String cacheKey = mCacheManager.getAssistantDataCacheManager().getActionEndpoint("notifications_count");

        mCompositeDisposable.add(mAssistantRepository.getCounter(cacheKey)
                .subscribe(r -> mCallback.onPageSelected(r.count),
                        Timber::e));
    }
}
