/*
 * Shared paging logic for the assistant lists. loadInitial and loadAfter call the subclass's
 * loadPage, then turn each response into Paging callbacks, with page numbers as keys. The next key
 * is page + 1 when the response meta reports more pages; otherwise it is null, which ends
 * appending. A header card at the front of the first page goes to the fragment callback rather
 * than the list. Failures are reported through onPagingError with a retry action that reruns the
 * same load with the same Paging callback. loadBefore does nothing, so no earlier pages are ever
 * requested.
 */
package com.weldatra.advodroid.assistantredux.data;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.weldatra.advodroid.api.model.assistant.AssistantDataPagedResponse;
import com.weldatra.advodroid.api.model.feed.Meta;
import com.weldatra.advodroid.api.network.PlainConsumer;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.HeaderCardModel;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import timber.log.Timber;

public abstract class BaseAssistantPageKeyedDataSource extends PageKeyedDataSource<Integer, BaseAssistantCardModel> {
    /**
     * Every subclass subscription is added here, so whoever disposes this composite cancels all
     * pending loads.
     */
    public final CompositeDisposable mCompositeDisposable;
    public final AssistantDetailsFragment.DataFetchingCallback mCallback;
    /**
     * First page requested by loadInitial; nothing in this class changes it.
     */
    public int currentPage = 1;
    public final Map<String, String> mParams;

    public BaseAssistantPageKeyedDataSource(CompositeDisposable compositeDisposable, AssistantDetailsFragment.DataFetchingCallback callback, Map<String, String> params){
        this.mCompositeDisposable = compositeDisposable;
        this.mCallback = callback;
        this.mParams = params;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, BaseAssistantCardModel> callback) {
        loadPage(currentPage, r -> {
                    // Only the first page is checked for a header; the isEmpty test keeps get(0)
                    // off an empty list.
                    if (!r.models.isEmpty() && r.models.get(0) instanceof HeaderCardModel){
                        mCallback.onHeaderCard(r.models.get(0));
                        //remove header card from list
                        r.models.remove(0);
                    }
                    // Worked example: if meta reports 3 total pages and currentPage is 1, the next
                    // key is 2; with 1 total page it is null and loadAfter is never called. The
                    // previous key is always null.
                    callback.onResult(r.models, null, hasMorePages(r.meta, currentPage) ? (currentPage + 1) : null);
                    // After a header is removed, a page that held only the header reports false
                    // here.
                    mCallback.onRefreshed(!r.models.isEmpty());
                }, throwable -> {
                    // The retry calls loadInitial again with the same callback, so the Paging
                    // callback gets its result only once, when an attempt succeeds.
                    mCallback.onPagingError(() -> loadInitial(params, callback));
                    Timber.e(throwable);

                },
                mParams);
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, BaseAssistantCardModel> callback) {
        // Only loadAfter raises the loading flag here; the subclasses lower it again when their
        // request succeeds or fails.
        mCallback.setLoading(true);
        int page = params.key;
        loadPage(page,
                r -> callback.onResult(r.models, hasMorePages(r.meta, page) ? page + 1 : null),
                throwable -> {
                    mCallback.onPagingError(() -> loadAfter(params, callback));
                    Timber.e(throwable);
                },
                mParams);
    }

    public final boolean hasMorePages(Meta meta, int page) {
        // Example: with 4 total pages, page 3 gives true and page 4 gives false; a null meta gives
        // false. This expects getPage() to be set whenever meta is.
        return meta != null && meta.getPage().getTotalpages() > page;
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, BaseAssistantCardModel> callback) {
    }

    /**
     * Implementations should call exactly one of onSuccess or onError for each request and clear
     * the loading flag, since loadInitial and loadAfter depend on that.
     */
    public abstract void loadPage(int page, PlainConsumer<AssistantDataPagedResponse> onSuccess, PlainConsumer<Throwable> onError, Map<String, String> params);
}
