/*
 * Loads assistant resource pages from the feed repository by page number alone; neither the params
 * argument nor mParams is sent. Before a page is passed on, markTotalPages rewrites its total page
 * count so the base class's hasMorePages keeps asking for the next page. For example, a non-empty
 * page 3 gets a total of 4, and 4 > 3 means another load; an empty page keeps the meta the server
 * sent.
 */
package com.weldatra.advodroid.assistantredux.data;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.assistant.AssistantDataPagedResponse;
import com.weldatra.advodroid.api.model.feed.Page;
import com.weldatra.advodroid.api.network.PlainConsumer;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

public class AssistantResourcesPageKeyedDataSource extends BaseAssistantPageKeyedDataSource {

    @Inject
    public FeedRepository mFeedRepository;

    public AssistantResourcesPageKeyedDataSource(CompositeDisposable compositeDisposable, AssistantDetailsFragment.DataFetchingCallback callback, Map<String, String> params) {
        super(compositeDisposable, callback, params);
        WeldaTraApplication.getInstance().getGraph().injectAssistantResourcesPageKeyedDataSource(this);
    }

    @Override
    public void loadPage(int page, PlainConsumer<AssistantDataPagedResponse> onSuccess, PlainConsumer<Throwable> onError, Map<String, String> params) {
        // The subscription is held in the shared composite, so disposing it cancels a load still
        // in flight.
        mCompositeDisposable.add(mFeedRepository.fetchAssistantPage(page)
                .subscribe(r -> {
                    // This must run before onSuccess, because the base class reads the adjusted
                    // total inside that consumer.
                    markTotalPages(r, page);
                    onSuccess.accept(r);
                    mCallback.setLoading(false);
                }, throwable -> {
                    onError.accept(throwable);
                    mCallback.setLoading(false);
                }));
    }

    // A non-empty page reports one more page, so paging goes on until an empty page arrives.
    public final void markTotalPages(AssistantDataPagedResponse r, int page) {
        // A null or empty model list leaves meta untouched, so hasMorePages then decides from the
        // server's own page count.
        if (r.models == null || r.models.isEmpty()) return;
        if (r.meta.getPage() == null) {
            // A missing page object is created so the total can be stored here and read back by
            // hasMorePages.
            r.meta.setPage(new Page());
        }
        r.meta.getPage().setTotalpages(page + 1);
    }
}
