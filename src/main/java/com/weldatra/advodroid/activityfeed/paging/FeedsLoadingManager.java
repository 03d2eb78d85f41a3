/*
 * Builds a LiveData of paged cards from the repository's card data source factory for one filter
 * type or channel, and starts a server refresh when constructed. The refresh sets the pagination
 * loading flag and clears it, together with the refreshing flag, when it ends. Stored pages reach
 * the views through the LiveData. The listener hears only errors and the case of a tab with no
 * items.
 */
package com.weldatra.advodroid.activityfeed.paging;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.FeedModelConverter;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.FeedFilter;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.dh.android.googleplay.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.NoSuchElementException;

import javax.inject.Inject;

/**
 * Pages the stored cards of one feed tab (a filter type or a content channel) and refreshes them from the server.
 */
public class FeedsLoadingManager extends BaseFeedsLoadingManager {

    @Inject
    public FeedRepository feedRepository;

    private final ItemsLoadListener<PagedList<BaseCardModel>> listener;
    private final String filterType;
    private final String channelId;
    private final LiveData<PagedList<BaseCardModel>> pagedItems;

    public FeedsLoadingManager(ItemsLoadListener<PagedList<BaseCardModel>> listener, FragmentActivity activity,
                               FeedFilter feedFilter, String channelId, String location, String profileId) {
        // Injection must come first, because the builder below dereferences feedRepository.
        WeldaTraApplication.getInstance().getGraph().injectFeedsLoadingManager(this);
        this.listener = listener;
        // A null filter passes a null type to the repository.
        this.filterType = feedFilter != null ? feedFilter.getType() : null;
        this.channelId = channelId;

        FeedModelConverter converter = new FeedModelConverter(activity, channelId, location, profileId);
        // The page size is read from an integer resource, so it can differ by configuration.
        int pageSize = activity.getResources().getInteger(R.integer.feed_per_page_size);
        pagedItems = new LivePagedListBuilder<>(feedRepository.createCardFactory(filterType, channelId, converter), pageSize)
                .build();
        // The refresh starts at once, so a new manager is already loading.
        reload();
    }

    @Override
    public LiveData<PagedList<BaseCardModel>> getPagedItems() {
        return pagedItems;
    }

    @Override
    public void reload() {
        // Set before subscribing, so the flag is true from the start of the request; both outcomes
        // below reset it and the refreshing flag.
        getPaginationLoadingState().set(true);
        // The refresh runs on the IO scheduler and its callbacks on the main thread, where the
        // flags and the listener are used.
        compositeDisposable.add(feedRepository.refreshFeeds(filterType, channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    getPaginationLoadingState().set(false);
                    setRefreshing(false);
                }, error -> {
                    getPaginationLoadingState().set(false);
                    setRefreshing(false);
                    // An empty result notifies the listener with null only when nothing is shown,
                    // so existing cards stay in place. Any other error passes its message, which
                    // may itself be null.
                    if (error instanceof NoSuchElementException) {
                        // the server has no items for this tab
                        PagedList<BaseCardModel> shown = pagedItems.getValue();
                        // A list that the LiveData has not yet computed counts as empty.
                        if (shown == null || shown.isEmpty()) {
                            listener.onItemsLoaded(null);
                        }
                    } else {
                        listener.onLoadError(error.getMessage());
                    }
                }));
    }
}
