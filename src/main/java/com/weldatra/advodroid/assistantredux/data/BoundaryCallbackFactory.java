package com.weldatra.advodroid.assistantredux.data;

import androidx.paging.PagedList;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment;

import io.reactivex.disposables.CompositeDisposable;

public class BoundaryCallbackFactory {
    public final CompositeDisposable disposables;
    public final String sourceKey;
    public final AssistantDetailsFragment.DataFetchingCallback fetchCallback;

    /**
     * Most recent callback from createBoundaryCallback; each new creation replaces it.
     */
    public DatasourceChangedCallback callback;

    public BoundaryCallbackFactory(CompositeDisposable disposables,
                                   String sourceKey,
                                   AssistantDetailsFragment.DataFetchingCallback fetchCallback) {
        this.disposables = disposables;
        this.sourceKey = sourceKey;
        this.fetchCallback = fetchCallback;
    }

    public PagedList.BoundaryCallback createBoundaryCallback(ApplicationConstants.AssistantListType listType) {
        // With no default case, every other list type reaches the final return null.
        switch (listType) {
            case TODO:
            case POLL:
            case ANSWERED_POLLS:
                TodoBoundaryCallback callback = new TodoBoundaryCallback(disposables, sourceKey, fetchCallback);
                this.callback = callback;
                return callback;
        }
        return null;
    }

    public void invalidate() {
        if (callback != null) {
            callback.onInvalidated();
        }
    }

    public void reset() {
        if (callback != null) {
            callback.onReset();
        }
    }

    /**
     * Hooks a boundary callback exposes so the factory can restart its fetching or clear its
     * remembered state.
     */
    public interface DatasourceChangedCallback {
        void onInvalidated();
        void onReset();
    }
}
