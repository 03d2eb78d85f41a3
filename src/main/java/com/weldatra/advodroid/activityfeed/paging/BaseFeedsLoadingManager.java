package com.weldatra.advodroid.activityfeed.paging;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Loads the paged cards of a feed list and keeps its loading states for the views.
 */
public abstract class BaseFeedsLoadingManager {
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private final ObservableBoolean loadingState = new ObservableBoolean(false);
    private final ObservableBoolean paginationLoadingState = new ObservableBoolean(false);

    /**
     * True while the user asked for a refresh that has not finished yet.
     */
    public ObservableBoolean getLoadingState() {
        return loadingState;
    }

    /**
     * True while new items are being fetched for a list that is already shown.
     */
    public ObservableBoolean getPaginationLoadingState() {
        return paginationLoadingState;
    }

    public void setRefreshing(boolean refreshing) {
        loadingState.set(refreshing);
    }

    public abstract LiveData<PagedList<BaseCardModel>> getPagedItems();

    public abstract void reload();
}
