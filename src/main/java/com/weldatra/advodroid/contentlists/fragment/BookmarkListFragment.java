/*
 * Shows the profile's bookmarked content as a feed of cards, loaded page by page from the content
 * service and drawn by an activity-feed adapter. onCreate fills the injected service and cache.
 * onCreateView then builds the click handlers, the impression tracker, the adapter and a
 * card-update handler chosen by filter, and registers the fragment on the event bus. loadFirstPage
 * asks for a page with no cursor and either replaces the list or shows an empty state.
 * loadPreviousPage sends the last card's feed item id as a cursor and appends the results. Both
 * keep the pending call in apiRequest so onDetach can cancel it, and a reconnect reloads the first
 * page only while the list is empty.
 */
package com.weldatra.advodroid.contentlists.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.contentlists.eventhandling.BookmarkAllArticleCardUpdates;
import com.weldatra.advodroid.contentlists.eventhandling.BookmarkUnreadArticleCardUpdates;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.events.ConnectivityChangeEvent;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.ui.base.BaseContentListFragment;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardUpdates;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.dh.android.googleplay.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the impression listener: each visibility report is passed on to the VisibilityTracker
 * built in onCreateView.
 */
public class BookmarkListFragment extends BaseContentListFragment  implements VisibilityTracker.OnImpressionListener{
    /**
     * Set by BookmarkListFragment_MembersInjector during onCreate; both load methods call
     * mContentService, so it must be filled before any fetch.
     */
    @Inject
    public ContentService mContentService;
    @Inject
    public CacheManager mCacheManager;

    /**
     * The adapter, the handlers and the tracker are all created in onCreateView and stay null
     * until then.
     */
    public ActivityFeedAdapter feedAdapter;
    public SCActionClickHandler actionClickHandler;
    public BaseArticleCardClickHandler cardClickHandler;
    public VisibilityTracker visibilityTracker;
    /**
     * Holds either the unread or the all-bookmarks variant, chosen by mFilterType; onDestroy calls
     * destroy on it.
     */
    public BaseArticleCardUpdates cardUpdates;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate, so the injected fields are set before
        // onCreateView or any load method can use them.
        WeldaTraApplication.from(getActivity()).getGraph().injectBookmarkListFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called first because the code below reads mViewBinder.contentList, which has to exist
        // before the adapter and card-update handlers are given it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Both handlers get the same home channel id, the "bookmarks" source tag, the profile id
        // and the base fragment's composite disposable.
        actionClickHandler = new SCActionClickHandler(
                StateManager.getHomeChannelId(getActivity()),
                "bookmarks",
                mProfileId,
                false,
                mCompositeDisposable);

        cardClickHandler = new BaseArticleCardClickHandler(
                getActivity(),
                StateManager.getHomeChannelId(getActivity()),
                "bookmarks",
                mProfileId,
                mCompositeDisposable);
        visibilityTracker = new VisibilityTracker(getActivity());
        feedAdapter = new ActivityFeedAdapter(
                this,
                "bookmarks",
                StateManager.getHomeChannelId(getActivity()),
                cardClickHandler,
                mViewBinder.contentList,
                actionClickHandler
        );

        // mFilterType must be non-null here. Only the unread variant also receives the fragment
        // itself, along with the adapter, list and position.
        if(mFilterType.equals(ApplicationConstants.ContentListFilterType.UNREAD)) {
            cardUpdates = new BookmarkUnreadArticleCardUpdates(feedAdapter, mViewBinder.contentList, this, mPosition);
        }
        else{
            cardUpdates = new BookmarkAllArticleCardUpdates(feedAdapter, mViewBinder.contentList, mPosition);
        }
        // The adapter is attached before registering on the bus, because onEvent reads
        // feedAdapter.getItemCount.
        mViewBinder.contentList.setAdapter(feedAdapter);
        EventBus.getDefault().register(this);
        return view;
    }
    @Override
    public void onImpression(View view, int localPosition, String newsFeedItemId, FeedTrackEvent trackEvent,
    Feed feedData){
        // The null check covers impressions reported before onCreateView has built the tracker.
        if (visibilityTracker != null )  visibilityTracker.trackView( view, localPosition, newsFeedItemId, trackEvent, feedData );
    }

    @Override
    public void onDestroy() {
        // This assumes onCreateView ran, since cardUpdates is only assigned there.
        cardUpdates.destroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The tracker is released both here and in onDetach, each time behind a null check.
        if (visibilityTracker != null ) visibilityTracker.release();
        super.onDestroyView();
    }



    @Override
    public void onDetach() {
        if (visibilityTracker != null ) visibilityTracker.release();
        // Cancels the request last stored in apiRequest, whether it came from the first-page load
        // or the paging load.
        ApiRequest.cancelSafely(apiRequest);
        super.onDetach();
    }

    @Override
    public void loadMore() {
        mCacheManager.addUserData(null);
    }

    @Subscribe
    public void onEvent(ConnectivityChangeEvent event) {
        // Only a reconnect with an empty adapter triggers a reload; a list that already has items
        // is left as it is.
        if (event.isReconnected()) {
            if (feedAdapter.getItemCount() == 0) {
                loadFirstPage();
            }
        }
    }

    @Override
    public void loadPreviousPage() {
        // A further page is requested only when the adapter holds at least one full page. For
        // example, with a page size of 20, a list of 15 items requests nothing, while a list of 20
        // requests more.
        final int pageSz = getResources().getInteger(R.integer.feed_per_page_size);
        if (feedAdapter.getItemCount() >= pageSz) {
            // mIsLoading is cleared again in each of the four callbacks below: success, no
            // connection, API error and timeout.
            mIsLoading = true;
            // The cursor is the feed item id of the last card. The cast assumes every adapter item
            // at that position is a BaseCardModel.
            String lastFeedItemId = ((BaseCardModel) feedAdapter.getItem(feedAdapter.getItemCount() -1 )).getFeedItemId2();
            feedAdapter.showLoadingSpinner();

            Resources resources = WeldaTraApplication.getInstance().getResources();
            // The default phone width in pixels is sent as a string, together with the page size,
            // so the server receives the same width on every page request.
            int px = resources.getDimensionPixelSize(R.dimen.default_phone_width);
            apiRequest = mContentService.getBookmarkedContents(
                    StateManager.getSessionIdFromContext(getActivity()),
                    StateManager.getProfileId(getActivity()),
                    StateManager.getAppStateKeyFromContext(getActivity()),
                    lastFeedItemId, String.valueOf(pageSz), Integer.toString(px),
                    mFilterType,
                    new Response.Listener<FeedResponse>() {
                        @Override
                        public void onResponse(FeedResponse feedResponse) {
                            mIsLoading = false;
                            feedAdapter.removeLoadingSpinner();
                            // New items go after the existing ones, and the list switches to view
                            // state 0, the same state a successful first-page load uses.
                            feedAdapter.addFeeds(feedResponse.getFeedItems());
                                    mViewBinder.contentListMultistate.setViewState(0);
                        }
                    },
                    new ApiErrorListener() {
                        @Override
                        public void onNoConnection(ApiErrorResponse error) {
                            mIsLoading = false;
                            feedAdapter.removeLoadingSpinner();
                            // A NoNetworkEvent is posted so that other bus subscribers can react
                            // to the lost connection.
                            EventBus.getDefault().post(new NoNetworkEvent());
                        }

                        @Override
                        public void handleApiErrorResponse(ApiErrorResponse response) {
                            super.handleApiErrorResponse(response);
                            mIsLoading = false;
                            feedAdapter.removeLoadingSpinner();
                        }

                        @Override
                        public void onTimeout(ApiErrorResponse response) {
                            // The snackbar's retry calls loadPreviousPage again. That call reads
                            // the last item afresh, so it uses the same cursor as long as nothing
                            // was appended in between.
                            SnackBarUtils.showTimeoutSnackbar(getActivity(), new Runnable() {
                                @Override
                                public void run() {
                                    loadPreviousPage();
                                }
                            });
                            mIsLoading = false;
                            feedAdapter.removeLoadingSpinner();
                        }
                    });
        }
    }

    @Override
    public void refreshContent() {
        loadFirstPage();
    }

    @Override
    public void fetchContent() {
        loadFirstPage();
    }

    /**
     * Picks the message pair by filter: ALL gets the empty_contentview strings, and any other
     * filter gets the no_bookmarks_full_list pair. Both use the bookmark drawable.
     */
    public void showEmptyState() {
        if(mFilterType.equals(ApplicationConstants.ContentListFilterType.ALL)) {
            showEmptyState(
                    R.drawable.empty_state_bookmark,
                    WeldaTraApplication.getInstance().getString(R.string.empty_contentview_primary),
                    WeldaTraApplication.getInstance().getString(R.string.empty_contentview_secondary)
            );
        }
        else{
            showEmptyState(
                    R.drawable.empty_state_bookmark,
                    WeldaTraApplication.getInstance().getString(R.string.no_bookmarks_full_list),
                    WeldaTraApplication.getInstance().getString(R.string.no_bookmarks_secondary_full_list)
            );
        }
    }

    /**
     * Sends a null cursor with the same page size and width as paging. A response that is non-null
     * and has items replaces the adapter contents, while a null or empty response goes to
     * showEmptyState.
     */
    public final void loadFirstPage() {
        final int pageSz = getResources().getInteger(R.integer.feed_per_page_size);
        Resources resources = WeldaTraApplication.getInstance().getResources();
        int px = resources.getDimensionPixelSize(R.dimen.default_phone_width);
        apiRequest = mContentService.getBookmarkedContents(
                StateManager.getSessionIdFromContext(getActivity()),
                StateManager.getProfileId(getActivity()),
                StateManager.getAppStateKeyFromContext(getActivity()),
                null, String.valueOf(pageSz), Integer.toString(px),
                mFilterType,
                new Response.Listener<FeedResponse>() {
                @Override
                public void onResponse(FeedResponse feedResponse) {
                    // A null response and a list of zero items both fall through to the empty
                    // state.
                    if(feedResponse !=null && feedResponse.getFeedItems().size() > 0) {
                        mViewBinder.swipeContainer.setRefreshing(false);
                        feedAdapter.replaceFeeds(feedResponse.getFeedItems());
                        mViewBinder.contentListMultistate.setViewState(0);
                    }
                    else{
                        showEmptyState();
                    }
                }
            },
            new ApiErrorListener() {
                @Override
                public void onNoConnection(ApiErrorResponse error) {
                    mViewBinder.swipeContainer.setRefreshing(false);
                    EventBus.getDefault().post(new NoNetworkEvent());
                }

                @Override
                public void handleApiErrorResponse(ApiErrorResponse response) {
                    super.handleApiErrorResponse(response);
                    mViewBinder.swipeContainer.setRefreshing(false);
                    // On an API error, view state 1 is shown in place of the list.
                    mViewBinder.contentListMultistate.setViewState(1);
                }

                @Override
                public void onTimeout(ApiErrorResponse response) {
                    // The snackbar's retry starts over from the first page, and the error view
                    // state is set straight away.
                    SnackBarUtils.showTimeoutSnackbar(getActivity(), new Runnable() {
                        @Override
                        public void run() {
                            BookmarkListFragment.this.loadFirstPage();
                        }
                    });
                    mViewBinder.swipeContainer.setRefreshing(false);
                    mViewBinder.contentListMultistate.setViewState(1);
                }
            });
    }
}
