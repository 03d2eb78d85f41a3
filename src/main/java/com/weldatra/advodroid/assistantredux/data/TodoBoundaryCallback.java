/*
 * Fetches pages of a to-do or poll list from the repository when the paged list reaches its end or
 * loads no items. Only each response's meta is stored here, in lastMeta. fetchPage writes lastMeta
 * on each success, onItemAtEndLoaded reads it to choose the next page, and onReset clears it. A
 * request key containing "single_item_request" switches to a single-item fetch with no page
 * queries. With no meta yet, an empty load starts the first fetch; once a fetch has succeeded, an
 * empty list makes the fragment navigate back.
 */
package com.weldatra.advodroid.assistantredux.data;

import androidx.annotation.NonNull;
import androidx.paging.PagedList;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.assistant.AssistantItemResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse;
import com.weldatra.advodroid.api.model.feed.Meta;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.dh.android.googleplay.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class TodoBoundaryCallback extends PagedList.BoundaryCallback<BaseAssistantCardModel>
        implements BoundaryCallbackFactory.DatasourceChangedCallback {

    public final CompositeDisposable disposables;
    public final String requestKey;
    /**
     * Fixed at construction from the request key and decides which branch fetchPage takes.
     */
    public boolean singleItemRequest;
    public final AssistantDetailsFragment.DataFetchingCallback fetchCallback;

    @Inject
    public AssistantRepository mAssistantRepository;

    /**
     * Null means no fetch has succeeded since creation or since the last onReset.
     */
    public Meta lastMeta;

    public TodoBoundaryCallback(CompositeDisposable disposables, String requestKey, AssistantDetailsFragment.DataFetchingCallback fetchCallback) {
        this.disposables = disposables;
        this.requestKey = requestKey;
        this.singleItemRequest = requestKey.contains("single_item_request");
        this.fetchCallback = fetchCallback;
        WeldaTraApplication.getInstance().getGraph().injectTodoBoundaryCallback(this);
    }

    @Override
    public void onItemAtEndLoaded(@NonNull BaseAssistantCardModel itemAtEnd) {
        super.onItemAtEndLoaded(itemAtEnd);
        // The last page info tells whether another page is left to fetch.
        if (lastMeta != null && lastMeta.getPage().getTotalpages() > lastMeta.getPage().getNumber()) {
            // Example: at page 2 of 5 this fetches page 3; at page 5 of 5 nothing is requested.
            fetchPage(lastMeta.getPage().getNumber() + 1);
        }
    }

    @Override
    public void onZeroItemsLoaded() {
        super.onZeroItemsLoaded();
        // No meta yet means nothing has been fetched, so loading starts at page 1; with meta
        // present, an empty list sends the fragment back.
        if (lastMeta == null) {
            onInvalidated();
        } else {
            fetchCallback.navigateBack();
        }
    }

    @Override
    public void onInvalidated() {
        // This always restarts at page 1 and keeps lastMeta; only onReset clears it.
        fetchPage(1);
    }

    @Override
    public void onReset() {
        // After a reset, the next zero-items event starts a fetch again instead of navigating
        // back.
        lastMeta = null;
    }

    public final void fetchPage(int page) {
        if (singleItemRequest) {
            // A single item is requested with no queries and page 1; onRefreshed reports whether
            // the response carried data.
            disposables.add(mAssistantRepository.fetchResponse(requestKey, AssistantItemResponse.class, null, 1)
                    .subscribe(resp -> {
                        lastMeta = resp.meta;
                        fetchCallback.onRefreshed(resp.data != null);
                    }, error -> {
                        Timber.e(error);
                        fetchCallback.onPagingError(() -> fetchPage(page));
                    }));
        } else {
            // The page size comes from an integer resource and is sent as text with the page
            // number, so page 2 becomes "page" = "2".
            int pageSize = WeldaTraApplication.getInstance().getResources().getInteger(R.integer.feed_per_page_size);

            Map<String, String> queries = new HashMap<>();
            queries.put("page", String.valueOf(page));
            queries.put("page_size", String.valueOf(pageSize));
            disposables.add(mAssistantRepository.fetchResponse(requestKey, AssistantListResponse.class, queries, page)
                    .subscribe(resp -> {
                        lastMeta = resp.meta;
                        // Only the first page reports a refresh, true when the total item count is
                        // above zero; later pages just update lastMeta.
                        if (page == 1) {
                            fetchCallback.onRefreshed(resp.meta.getPage().getTotalItemCount() > 0);
                        }
                    }, error -> {
                        Timber.e(error);
                        // The retry calls fetchPage again with the same page number, so a failed
                        // page 3 is requested as page 3.
                        fetchCallback.onPagingError(() -> fetchPage(page));
                    }));
        }
    }
}
