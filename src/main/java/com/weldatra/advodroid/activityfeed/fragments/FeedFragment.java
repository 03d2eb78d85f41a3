/*
 * Shows an activity feed with manual, cursor-style pagination. onCreate reads the channel and
 * profile ids and injects the service, cache manager and event queue. onCreateView builds the
 * ActivityFeedAdapter, the click handlers, a custom LinearLayoutManager and a
 * PaginationScrollListener. When the listener asks for the next page, loadMoreItems uses the id of
 * the last loaded card as the cursor, shows a spinner and appends the returned items. The
 * mLoadingMore flag is shared state: loadMoreItems sets it, every response path clears it through
 * finishLoadingMore, and the listener reads it to avoid overlapping requests. Subclasses supply
 * the feed type and may enable a header.
 */
package com.weldatra.advodroid.activityfeed.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.nshmura.snappysmoothscroller.LinearLayoutScrollVectorDetector;
import com.nshmura.snappysmoothscroller.SnappySmoothScroller;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.adapter.recycler.utils.PaginationScrollListener;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.databinding.FeedFragmentViewModel;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardUpdates;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.dh.android.googleplay.R;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public abstract class FeedFragment extends Fragment implements VisibilityTracker.OnImpressionListener {
    /**
     * Read from the "channel_id" argument in onCreate.
     */
    public String mChannelId;
    /**
     * Read from "profile_id" and replaced in onCreateView by the stored profile id when still
     * null.
     */
    public String mProfileId;
    public DividerItemDecoration mDividerDecorator;
    /**
     * True from the start of a next-page request until finishLoadingMore runs; the scroll listener
     * reads it through isLoadingMore.
     */
    public boolean mLoadingMore = false;
    /**
     * These fields are filled by the injection call at the end of onCreate, so they are null
     * before that.
     */
    @Inject
    public FeedActivityService mFeedActivityService;
    @Inject
    public CacheManager mCacheManager;
    @Inject
    public EventQueue mEventQueue;

    /**
     * Posted to the RecyclerView, so the spinner item is added on a later main-thread pass rather
     * than inside the scroll callback that started loading.
     */
    public Runnable mLoadingItemRunnable = new Runnable() {
        @Override
        public void run() {
            // Checks for the adapter, since it may not exist or may have been replaced by the time
            // the post runs.
            if (mFeedAdapter != null) {
                mFeedAdapter.showLoadingSpinner();
            }
        }
    };

    public ActivityFeedAdapter mFeedAdapter;
    public FeedFragmentViewModel mViewBinder;
    public VisibilityTracker mVisibilityTracker;
    public BaseArticleCardUpdates mCardUpdates;

    /**
     * Subclasses override this to return true; the value is passed to setShowHeader when the
     * adapter is built.
     */
    public boolean isHeaderEnabled() {
        return false;
    }

    public abstract String getFeedType();

    /**
     * Final, and cleared rather than disposed in onDestroyView, so it stays usable if the view is
     * created again.
     */
    public final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Static helpers let the anonymous listener classes read and reset the flag on a given
     * fragment.
     */
    public static boolean isLoadingMore(FeedFragment fragment) {
        return fragment.mLoadingMore;
    }

    public static void finishLoadingMore(FeedFragment fragment) {
        fragment.resetLoadingMore();
    }

    public String getChannelId() {
        return mChannelId;
    }

    /**
     * StringUtils.equals is null-safe, so two null ids count as equal here.
     */
    public final boolean isCurrentUserChannel() {
        return StringUtils.equals(getChannelId(), StateManager.getHomeChannelId(getContext()));
    }

    /**
     * For example, if the home channel id matches the fragment's channel id, the request sends ""
     * as the channel; otherwise it sends the id itself.
     */
    public final String getFeedChannelId() {
        /*
         * Pass the channel id as an empty string for the GET feed request
         * incase the channel id pertains to that of the current user's folder.
         */
        return isCurrentUserChannel() ? "" : getChannelId();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay null.
        if (getArguments() != null) {
            mChannelId = getArguments().getString("channel_id");
            mProfileId = getArguments().getString("profile_id");
        }
        // Runs after the arguments are read; every injected field depends on this call.
        WeldaTraApplication.from(getActivity()).getGraph().injectFeedFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout is fixed to feed_fragment; mViewBinder is replaced on each view creation.
        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.feed_fragment, container, false);

        // Falls back to the profile id stored in application state.
        if (mProfileId == null) {
            mProfileId = StateManager.getProfileId(WeldaTraApplication.getInstance());
        }
        //profile self folder, if not joined then show joinnow, else not

        if(StringUtils.equals(getChannelId(), StateManager.getHomeChannelId(getActivity())) &&
                SessionManager.isGuest(getActivity())) {

            // The join prompt appears only when the channel is the home channel and the session is
            // a guest.
            mViewBinder.joinNow.setVisibility(View.VISIBLE);
            mViewBinder.joinNowButton.setOnClickListener(v -> {
                        // The program id is read at click time, not when the view is built.
                        String groupId = AppStateManger.getProgramId();
                        Intent intent = AssetsLoadingActivity.newIntent(getActivity(), groupId);
                        startActivity(intent);
                    }
            );
        } else {
            mViewBinder.joinNow.setVisibility(View.GONE);
        }

        // Both handlers share mCompositeDisposable, so the clear in onDestroyView also drops their
        // subscriptions.
        SCActionClickHandler actionClickhandler = new SCActionClickHandler(getChannelId(),
                getFeedType(),
                mProfileId,
                false,
                mCompositeDisposable);

        BaseArticleCardClickHandler baseArticleCardClickHandler =
                new BaseArticleCardClickHandler(getActivity(),
                        getChannelId(),
                        getFeedType(),
                        mProfileId,
                        mCompositeDisposable);
        // A new tracker is created for each view and released in onDestroyView and again in
        // onDetach.
        mVisibilityTracker = new VisibilityTracker(getActivity());

        // The RecyclerView is passed to the adapter along with the ids and handlers.
        mFeedAdapter = new ActivityFeedAdapter(
                this,
                getFeedType(),
                getChannelId(),
                baseArticleCardClickHandler,
                mViewBinder.feed,
                actionClickhandler);
        mFeedAdapter.setShowHeader(isHeaderEnabled());
        mCardUpdates = new BaseArticleCardUpdates(mFeedAdapter);

        // The divider takes the feed_divider drawable instead of the default one.
        mDividerDecorator = new DividerItemDecoration(mViewBinder.feed.getContext(),
                DividerItemDecoration.VERTICAL);
        mDividerDecorator.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.feed_divider));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            // Keeps the focus on an EditText when the focus search fails
            @Override
            public View onFocusSearchFailed(View focused, int focusDirection, RecyclerView.Recycler recycler, RecyclerView.State state) {
                // Returning the focused EditText keeps focus where it is, instead of letting the
                // layout manager move it.
                if (focused instanceof EditText) {
                    // ignore
                    return focused;
                }
                return super.onFocusSearchFailed(focused, focusDirection, recycler, state);
            }

            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                // Programmatic smooth scrolls use SnappySmoothScroller with a detector based on
                // this same layout manager.
                SnappySmoothScroller smoothScroller = new SnappySmoothScroller.Builder()
                        .setPosition(position)
                        .setScrollVectorDetector(new LinearLayoutScrollVectorDetector(this))
                        .build(recyclerView.getContext());
                startSmoothScroll(smoothScroller);
            }
        };

        // Decoration, layout manager and adapter are set before the scroll listener, which reads
        // positions through linearLayoutManager.
        mViewBinder.feed.addItemDecoration(mDividerDecorator);
        mViewBinder.feed.setLayoutManager(linearLayoutManager);
        mViewBinder.feed.setAdapter(mFeedAdapter);

        mViewBinder.swipeContainer.setColorSchemeResources(R.color.actionbar_tab_text);

        mViewBinder.feed.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public boolean isLoading() {
                // Reports the shared flag, so no next page is requested while one is in progress.
                return isLoadingMore(FeedFragment.this);
            }

            @Override
            public void clearCachedData() {
                //Clear any previous user data in memory cache.
                mCacheManager.addUserData(null);
            }

            @Override
            public void loadNextPage() {
                // The listener's next-page trigger always goes through loadMoreItems.
                loadMoreItems();
            }
        });

        return  mViewBinder.getRoot();
    }


    @Override
    public void onDestroy() {
        // Card updates are destroyed here rather than in onDestroyView, so they outlive a
        // destroyed view until the fragment goes.
        if(mCardUpdates != null){
            mCardUpdates.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if(mVisibilityTracker != null){
            mVisibilityTracker.release();
        }
        // clear disposes current subscriptions but leaves the container usable by handlers built
        // for a later view.
        mCompositeDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if(mVisibilityTracker != null){
            mVisibilityTracker.release();
        }
        // Drops this feed type's entry from the visible cache manager as the fragment detaches.
        mCacheManager.getVisibleCacheManager().remove(getFeedType());
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume empties the shared LRU cache completely.
        Cache.getInstance().getLruCache().evictAll();
    }


    public void loadMoreItems() {
        // Both the page size and the requested image width come from app resources.
        int pageSize = WeldaTraApplication.getInstance().getResources().getInteger(R.integer.feed_per_page_size);
        int imageWidth = WeldaTraApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.default_phone_width);
        // A feed shorter than one page is taken as complete, so no request is made. For example,
        // with a page size of 20, 12 items do nothing while 20 items fetch the next page.
        if (mFeedAdapter.getItemCount() >= pageSize) {
            mLoadingMore = true;
            // The last item's id is the cursor, so the service returns content older than it.
            BaseCardModel model = (BaseCardModel) mFeedAdapter.getItem(mFeedAdapter.getItemCount() - 1);
            String oldestIdOfFetchedContent = model.getFeedItemId2();
            mViewBinder.feed.post(mLoadingItemRunnable);
            mFeedActivityService.fetchFeedWithFilter(
                    StateManager.getSessionIdFromContext(getActivity()),
                    AppStateManger.getProgramId(),
                    oldestIdOfFetchedContent,
                    null,
                    getFeedChannelId(),
                    Integer.toString(pageSize),
                    false,
                    isCurrentUserChannel(),
                    Integer.toString(imageWidth),
                    new Response.Listener<FeedResponse>() {
                        @Override
                        public void onResponse(FeedResponse feedResponse) {
                            // The response is ignored when the activity is gone or finishing.
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                if (feedResponse != null && feedResponse.isValidFeedResponse()) {
                                    // The flag and spinner are reset before the new items are
                                    // appended.
                                    finishLoadingMore(FeedFragment.this);
                                    mFeedAdapter.addFeeds(feedResponse.getFeedItems());
                                } else {
                                    finishLoadingMore(FeedFragment.this);
                                }
                            }
                        }
                    }, new ApiErrorListener() {
                        @Override
                        public void onNoConnection(ApiErrorResponse apiErrorResponse) {
                            finishLoadingMore(FeedFragment.this);
                        }

                        @Override
                        public void handleApiErrorResponse(ApiErrorResponse apiErrorResponse) {
                            // The base handling runs first, then the flag is reset.
                            super.handleApiErrorResponse(apiErrorResponse);
                            finishLoadingMore(FeedFragment.this);
                        }

                        @Override
                        public void onTimeout(ApiErrorResponse apiErrorResponse) {
                            // The snackbar action retries loadMoreItems, which checks the item
                            // count again before making a request.
                            SnackBarUtils.showTimeoutSnackbar(getActivity(), mViewBinder.feedCoordinator, new Runnable() {
                                @Override
                                public void run() {
                                    loadMoreItems();
                                }
                            });
                            // The flag is reset right away, so scrolling can also start a new
                            // request while the snackbar is shown.
                            finishLoadingMore(FeedFragment.this);
                        }
                    });
        }
    }

    public void restoreScrollPosition() {
        // The adapter looks up a position by the cache manager's user name; if none is found, the
        // list goes to the top.
        int position = mFeedAdapter.getPositionForId(mCacheManager.getUserName());
        if (position != RecyclerView.NO_POSITION) {
            mViewBinder.feed.scrollToPosition(position);
        } else {
            mViewBinder.feed.scrollToPosition(0);
        }
    }

    /**
     * Called for every response outcome through finishLoadingMore.
     */
    public final void resetLoadingMore() {
        mLoadingMore = false;
        // The spinner is removed only when an adapter exists; the flag is cleared in either case.
        if (mFeedAdapter != null) {
            mFeedAdapter.removeLoadingSpinner();
        }
    }


    /**
     * Callback after a successful impression
     * here we record that an impression on a particular card has occurred
     * @param view
     * @param position
     * @param contentId
     */
    @Override
    public void onImpression(View view, int position, String contentId, FeedTrackEvent trackingPayload, Feed feed) {
        // The tracker is null until onCreateView, so impressions before then are dropped.
        if(mVisibilityTracker != null) {
            mVisibilityTracker.trackView(view, position, contentId, trackingPayload, feed);
        }
    }

}
