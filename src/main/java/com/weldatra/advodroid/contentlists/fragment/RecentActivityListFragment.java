/*
 * Lists a profile's submitted content as activity-feed cards, loading a first page and then older
 * pages. fetchContent and refreshContent both call loadFeed, which sends a null cursor and
 * replaces the adapter's items. loadPreviousPage passes the id of the last loaded card as the
 * cursor and appends what comes back. Both loads share the adapter, the multistate view and
 * submittedContentRequest, which holds only the latest request so onDetach can cancel it. The
 * services injected in onCreate and the adapter built in onCreateView must exist before either
 * load runs.
 */
package com.weldatra.advodroid.contentlists.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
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
 * Shows the profile's recent activity feed, paging by the id of the last loaded item.
 */
public class RecentActivityListFragment extends BaseContentListFragment  implements VisibilityTracker.OnImpressionListener {
    /**
     * Created in onCreateView. It receives replaced pages from loadFeed and appended pages from
     * loadPreviousPage.
     */
    public ActivityFeedAdapter adapter;
    @Inject
    public CacheManager mCacheManager;
    @Inject
    public ContentService mContentService;

    public SCActionClickHandler actionClickHandler;
    public BaseArticleCardClickHandler cardClickHandler;
    public BaseArticleCardUpdates cardUpdates;
    /**
     * Null until onCreateView creates it, which is why onImpression and both release calls check
     * it first.
     */
    public VisibilityTracker visibilityTracker;
    /**
     * Every loadFeed and loadPreviousPage call overwrites this, so it refers only to the newest
     * request.
     */
    public ApiRequest submittedContentRequest;


    @Override
    public void fetchContent() {
        loadFeed();
    }

    @Override
    public void refreshContent() {
        loadFeed();
    }


    @Override
    public void loadMore() {
        // Requests no page here; it only passes null to the cache manager's addUserData.
        mCacheManager.addUserData(null);
    }


    @Override
    public void loadPreviousPage() {
        // The page size comes from a resource and is sent as the item count, and pageWidth is sent
        // as a pixel string.
        int pageCount = getResources().getInteger(R.integer.feed_per_page_size);
        int pageWidth = WeldaTraApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.default_phone_width);
        // Pages only when at least one full page is loaded. With a page size of 20 and 12 cards
        // shown, the first page was short, so no older page is requested.
        if (adapter.getItemCount() >= pageCount) {
            // Set before the request and cleared in each of the four callbacks: response, no
            // connection, API error and timeout.
            mIsLoading = true;

            //noinspection ConstantConditions
            BaseCardModel baseCardModel = (BaseCardModel) adapter.getItem(adapter.getItemCount() - 1);
            // The last card's getFeedItemId2 is passed as the beforeID argument, so each request
            // is anchored to the current end of the list.
            String beforeID = baseCardModel.getFeedItemId2();

            // Each path below removes this spinner: success, no connection, API error and timeout.
            adapter.showLoadingSpinner();

            submittedContentRequest = mContentService.getSubmittedContents(StateManager.getSessionIdFromContext(getActivity()), mProfileId, StateManager.getAppStateKeyFromContext(getActivity()), beforeID,
                    String.valueOf(pageCount), Integer.toString(pageWidth), new Response.Listener<FeedResponse>() {
                        @Override
                        public void onResponse(FeedResponse response) {
                            mIsLoading = false;

                                adapter.removeLoadingSpinner();

                                // A null response still clears the spinner and sets view state 0,
                                // but nothing is appended.
                                if (response != null) {
                                    adapter.addFeeds(response.getFeedItems());
                                }
                            mViewBinder.contentListMultistate.setViewState(0);

                        }
                    }, new ApiErrorListener() {
                        @Override
                        public void onNoConnection(ApiErrorResponse error) {
                            mIsLoading = false;
                            adapter.removeLoadingSpinner();
                            // No-connection is reported through the event bus, and the cards
                            // already shown stay in place.
                            EventBus.getDefault().post(new NoNetworkEvent());

                        }

                        @Override
                        public void handleApiErrorResponse(ApiErrorResponse error) {
                            super.handleApiErrorResponse(error);
                            mIsLoading = false;
                            adapter.removeLoadingSpinner();
                        }

                        @Override
                        public void onTimeout(ApiErrorResponse error) {
                            // The snackbar's retry reruns loadPreviousPage, which re-reads the
                            // last card. If nothing was appended in the meantime, it asks for the
                            // same page again.
                            SnackBarUtils.showTimeoutSnackbar(getActivity(), new Runnable() {
                                @Override
                                public void run() {
                                    loadPreviousPage();
                                }
                            });
                            mIsLoading = false;
                            adapter.removeLoadingSpinner();
                        }
                    });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mCacheManager and mContentService. Every load uses mContentService, so this must
        // run before any load.
        WeldaTraApplication.from(getActivity()).getGraph().injectRecentActivityListFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is created first, and the adapter below binds to mViewBinder.contentList.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Both click handlers share the "recent_activity" tag, the home channel id, the profile id
        // and mCompositeDisposable.
        actionClickHandler = new SCActionClickHandler(StateManager.getHomeChannelId(getActivity()), "recent_activity", mProfileId, false, mCompositeDisposable);
        cardClickHandler = new BaseArticleCardClickHandler(getActivity(), StateManager.getHomeChannelId(getActivity()), "recent_activity", mProfileId, mCompositeDisposable);
        visibilityTracker = new VisibilityTracker(getActivity());
        adapter = new ActivityFeedAdapter(RecentActivityListFragment.this, "recent_activity", StateManager.getHomeChannelId(getActivity()), cardClickHandler, mViewBinder.contentList, actionClickHandler);
        cardUpdates = new BaseArticleCardUpdates(adapter);

        mViewBinder.contentList.setAdapter(adapter);

        return view;

    }

    @Override
    public void onDestroy() {
        // cardUpdates wraps the adapter and is destroyed before the base class tears down.
        cardUpdates.destroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (visibilityTracker != null) {
            visibilityTracker.release();
        }

        super.onDestroyView();

    }

    @Override
    public void onDetach() {
        if (visibilityTracker != null) {
            visibilityTracker.release();
        }
        // Cancels whichever request was stored last, whether a first page or an older page.
        ApiRequest.cancelSafely(submittedContentRequest);
        super.onDetach();
    }


    public void showEmptyState() {
        showEmptyState(R.drawable.empty_state_recent_activity, WeldaTraApplication.getInstance().getString(R.string.no_recent_activity), WeldaTraApplication.getInstance().getString(R.string.no_recent_activity_secondary));
    }

    /**
     * Always sends a null cursor and replaces the adapter's items, so it serves both the initial
     * fetch and a refresh.
     */
    public final void loadFeed() {

        int pageCount = getResources().getInteger(R.integer.feed_per_page_size);
        int pageWidth = WeldaTraApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.default_phone_width);
        submittedContentRequest = mContentService.getSubmittedContents(StateManager.getSessionIdFromContext(getActivity()), mProfileId, StateManager.getAppStateKeyFromContext(getActivity()), null,
                String.valueOf(pageCount), Integer.toString(pageWidth), new Response.Listener<FeedResponse>() {
                    @Override
                    public void onResponse(FeedResponse response) {
                        // A null response or an empty item list shows the recent-activity empty
                        // state instead of the list.
                        if (response != null && response.getFeedItems().size() > 0) {
                            mViewBinder.swipeContainer.setRefreshing(false);

                                adapter.replaceFeeds(response.getFeedItems());
                            mViewBinder.contentListMultistate.setViewState(0);

                        } else {
                            showEmptyState();
                        }
                    }
                }, new ApiErrorListener() {
                    @Override
                    public void onNoConnection(ApiErrorResponse error) {
                        mViewBinder.swipeContainer.setRefreshing(false);
                        EventBus.getDefault().post(new NoNetworkEvent());

                    }

                    @Override
                    public void handleApiErrorResponse(ApiErrorResponse error) {
                        super.handleApiErrorResponse(error);
                        mViewBinder.swipeContainer.setRefreshing(false);
                        // API errors and timeouts set view state 1, while a successful load sets
                        // 0.
                        mViewBinder.contentListMultistate.setViewState(1);

                    }

                    @Override
                    public void onTimeout(ApiErrorResponse error) {
                        // The retry reruns loadFeed, which starts again from the first page.
                        SnackBarUtils.showTimeoutSnackbar(getActivity(), new Runnable() {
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
    public void onImpression(View view, int pos, String action, FeedTrackEvent trackEvent, Feed feed) {
        // Impressions that arrive before onCreateView creates the tracker are dropped.
        if (visibilityTracker != null)
            visibilityTracker.trackView(view, pos, action, trackEvent, feed);
    }
}
