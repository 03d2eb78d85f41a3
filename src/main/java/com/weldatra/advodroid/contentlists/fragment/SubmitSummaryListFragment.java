/*
 * Shows a scrollable list of submission-summary feed cards for one short-list type, loaded page by
 * page from the content service. Dependencies are injected in onCreate, then onCreateView reads
 * the list type, builds the click handlers, impression tracker and adapter, and attaches the
 * adapter to the base class's list view. refreshContent and fetchContent both reload the first
 * page through loadFeed, which replaces the adapter's items, while loadPreviousPage appends the
 * next page using the last shown item's id as a cursor. Every request is held in apiRequest so
 * onDetach can cancel it, and the listeners update the refresh indicator, the multistate view and
 * the shared loading flag.
 */
package com.weldatra.advodroid.contentlists.fragment;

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
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.ui.base.BaseContentListFragment;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardUpdates;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.dh.android.googleplay.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Also receives impression callbacks from cards and forwards them to its own VisibilityTracker.
 */
public class SubmitSummaryListFragment extends BaseContentListFragment implements VisibilityTracker.OnImpressionListener {
    public ActivityFeedAdapter feedAdapter;

    @Inject public ContentService mContentService;
    @Inject public CacheManager mCacheManager;

    /**
     * Read from the "shorts_list_type" argument or saved state; its lower-cased name is sent as
     * the list type in every feed request, so it must be set before loadFeed or loadPreviousPage
     * runs.
     */
    public ApplicationConstants.ShortListType shortListType;

    public BaseArticleCardClickHandler cardClickHandler;
    public BaseArticleCardUpdates cardUpdates;
    public VisibilityTracker impressionTracker;
    public SCActionClickHandler actionClickHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mContentService and mCacheManager; this has to happen before any load call, since
        // both loaders go through mContentService.
        WeldaTraApplication.from(getActivity())
                .getGraph().injectSubmitSummaryListFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // most of the views are created in BaseContentListFragment#onCreateView
        // let that base class create the Views before we attempt to display any of our Views
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // On a fresh creation the type comes from the fragment arguments; after recreation it
        // comes from the bundle written by onSaveInstanceState, which uses the same key.
        loadArguments(savedInstanceState == null ? getArguments() : savedInstanceState);
        // Both handlers and the adapter are given the same "recent_activity" source and the home
        // channel id, so card actions from this list report one origin.
        actionClickHandler = new SCActionClickHandler(
                StateManager.getHomeChannelId(getActivity()),
                "recent_activity",
                mProfileId,
                false,
                mCompositeDisposable
        );
        cardClickHandler = new BaseArticleCardClickHandler(getActivity(),
                StateManager.getHomeChannelId(getActivity()),
                "recent_activity",
                mProfileId,
                mCompositeDisposable);
        impressionTracker = new VisibilityTracker(getActivity());
        // The adapter is given this fragment as its impression listener and the list view itself,
        // so it must be created after super.onCreateView has bound mViewBinder.
        feedAdapter = new ActivityFeedAdapter(this,
                "recent_activity",
                StateManager.getHomeChannelId(getActivity()),
                cardClickHandler,
                mViewBinder.contentList,
                actionClickHandler
        );
        cardUpdates = new BaseArticleCardUpdates(feedAdapter);
        mViewBinder.contentList.setAdapter(feedAdapter);

        return v;
    }

    @Override
    public void onImpression(View view, int position, String trackingUrl, FeedTrackEvent trackingEvent, Feed feedItem) {
        // The null check covers impressions arriving before onCreateView has created the tracker.
        if (impressionTracker!=null) impressionTracker.trackView(view, position, trackingUrl, trackingEvent, feedItem);
    }

    @Override
    public void onDestroy() {
        cardUpdates.destroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The tracker is released both here and in onDetach; each call site checks for null first.
        if (impressionTracker!=null) impressionTracker.release();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (impressionTracker!=null) impressionTracker.release();
        // Cancels whichever request was started last, first page or next page, so its listeners
        // stop reaching views after the fragment leaves its activity.
        ApiRequest.cancelSafely(apiRequest);
        super.onDetach();
    }

    @Override
    public void loadArguments(Bundle args) {
        shortListType = (ApplicationConstants.ShortListType) args.getSerializable("shorts_list_type");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored under the same key loadArguments reads, so the list type survives recreation.
        outState.putSerializable("shorts_list_type", shortListType);
        super.onSaveInstanceState(outState);
    }
    public void showEmptyState() {
        showEmptyState(R.drawable.empty_state_recent_activity,
               WeldaTraApplication.getInstance().getString(R.string.no_recent_activity),
               WeldaTraApplication.getInstance().getString(R.string.no_recent_activity_secondary)
        );
    }

    @Override
    public void refreshContent() {
        loadFeed();
    }

    public final void loadFeed() {
        // Page size comes from a resource; the width sent is a fixed phone-width dimension from
        // resources, not the measured screen width.
        int itemCount = getResources().getInteger(R.integer.feed_per_page_size);
        int screenWidth = WeldaTraApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.default_phone_width);
        // The null cursor asks for the first page; loadPreviousPage passes an item id here
        // instead.
        apiRequest = mContentService.getSubmissionSummaryContents(
                StateManager.getSessionIdFromContext(getActivity()),
                StateManager.getAppStateKeyFromContext(getActivity()),
                this.shortListType.toString().toLowerCase(),
                null,
                String.valueOf(itemCount),
                Integer.toString(screenWidth),
                new Response.Listener<FeedResponse>() {
                    @Override
                    public void onResponse(FeedResponse response) {
                        // A null response and a response with zero items are both treated as empty
                        // and show the empty-state illustration and texts.
                        if (response == null || response.getFeedItems().size() <= 0) {
                            showEmptyState();
                        } else {
                            mViewBinder.swipeContainer.setRefreshing(false);
                            // Replaces rather than appends, so a refresh drops everything loaded
                            // by earlier pages.
                            feedAdapter.replaceFeeds(response.getFeedItems());
                            // State 0 is the one set after items arrive; the error and timeout
                            // paths below set state 1.
                            mViewBinder.contentListMultistate.setViewState(0);
                        }
                    }
                }, new ApiErrorListener() {

                    @Override
                    public void onNoConnection(ApiErrorResponse errorResponse) {
                        mViewBinder.swipeContainer.setRefreshing(false);
                        // Only the refresh indicator is stopped here; showing any offline message
                        // is left to whatever subscribes to NoNetworkEvent.
                        EventBus.getDefault().post(new NoNetworkEvent());
                    }

                    @Override
                    public void handleApiErrorResponse(ApiErrorResponse errorResponse) {
                        super.handleApiErrorResponse(errorResponse);
                        mViewBinder.swipeContainer.setRefreshing(false);
                        mViewBinder.contentListMultistate.setViewState(1);
                    }


                    @Override
                    public void onTimeout(ApiErrorResponse errorResponse) {
                        // The snackbar's retry action calls loadFeed again, starting a new
                        // first-page request.
                        SnackBarUtils.showTimeoutSnackbar(SubmitSummaryListFragment.this.getActivity(), new Runnable() {
                            @Override
                            public void run() {
                                loadFeed();
                            }
                        });
                        mViewBinder.swipeContainer.setRefreshing(false);
                        mViewBinder.contentListMultistate.setViewState(1);
                    }
                });
    }

    @Override
    public void fetchContent() {
        loadFeed();
    }

    @Override
    public void loadMore() {
        mCacheManager.addUserData(null);
    }

    @Override
    public void loadPreviousPage() {
        int itemCount = getResources().getInteger(R.integer.feed_per_page_size);
        int screenWidth = WeldaTraApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.default_phone_width);
        // Only asks for another page when the list holds at least one full page; for example, if
        // the page size resource were 20, an adapter with 12 items means no request is made, while
        // 20 items triggers a request for items after the 20th.
        if (feedAdapter.getItemCount() >= itemCount) {
            // mIsLoading stays true until one of the four listener callbacks below clears it.
            mIsLoading = true;
            // The last card's id serves as the cursor for the next page; the cast relies on the
            // last adapter item being a BaseCardModel, which is why the loading spinner is only
            // added after this line.
            String lastItemId = ((BaseCardModel) feedAdapter.getItem(feedAdapter.getItemCount() - 1)).getFeedItemId2();

            feedAdapter.showLoadingSpinner();

            apiRequest = mContentService.getSubmissionSummaryContents(
                    StateManager.getSessionIdFromContext(getActivity()),
                    StateManager.getAppStateKeyFromContext(getActivity()),
                    this.shortListType.toString().toLowerCase(),
                    lastItemId,
                    String.valueOf(itemCount),
                    Integer.toString(screenWidth),
                    new Response.Listener<FeedResponse>() {
                        @Override
                        public void onResponse(FeedResponse response) {
                            mIsLoading = false;
                            feedAdapter.removeLoadingSpinner();
                            // A null response just hides the spinner and leaves the existing
                            // items.
                            if (response != null) {
                                // Appends, keeping the earlier pages in place.
                                feedAdapter.addFeeds(response.getFeedItems());
                            }
                            mViewBinder.contentListMultistate.setViewState(0);
                        }
                    }, new ApiErrorListener() {

                        @Override
                        public void onNoConnection(ApiErrorResponse errorResponse) {
                            mIsLoading = false;
                            feedAdapter.removeLoadingSpinner();
                            EventBus.getDefault().post(new NoNetworkEvent());
                        }

                        @Override
                        public void handleApiErrorResponse(ApiErrorResponse errorResponse) {
                            super.handleApiErrorResponse(errorResponse);
                            mIsLoading = false;
                            feedAdapter.removeLoadingSpinner();
                        }


                        @Override
                        public void onTimeout(ApiErrorResponse errorResponse) {
                            // Retry re-enters loadPreviousPage, which recomputes the cursor from
                            // the current last item and rechecks the page-size condition.
                            SnackBarUtils.showTimeoutSnackbar(SubmitSummaryListFragment.this.getActivity(), new Runnable() {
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
}
