/*
 * Shows the activity feed for one FeedFilter inside the filter pager. newInstance stores the
 * filter, profile id and channel id in the fragment's arguments. The fragment then sets up the
 * list with a divider and a scroll listener that posts the scroll direction on the default
 * EventBus. For guest sessions it also shows a join-now banner. The fragment listens for
 * UpdateFeedEvent from onActivityCreated until onDestroyView, and it reloads its feed when an
 * event asks for progress without a forced refresh.
 */
package com.weldatra.advodroid.activityfeed.filters;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activityfeed.fragments.BaseFeedsFragment;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.api.model.FeedFilter;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.databinding.FilteredFeedsFragmentViewModel;
import com.weldatra.advodroid.events.FeedScrollEvent;
import com.weldatra.advodroid.events.UpdateFeedEvent;
import com.weldatra.advodroid.ui.FeedLayoutManager;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.dh.android.googleplay.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FilteredFeedsFragment extends BaseFeedsFragment<FilteredFeedsFragmentViewModel> {

    public static FilteredFeedsFragment newInstance(FeedFilter feedFilter, String profileId, String channelId) {
        Bundle args = new Bundle();
        // The key is the simple class name of FeedFilter, so any code that reads this argument
        // back must build the same key.
        args.putParcelable(FeedFilter.class.getSimpleName(), feedFilter);
        args.putString("profile_id", profileId);
        args.putString("channel_id", channelId);
        FilteredFeedsFragment fragment = new FilteredFeedsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        // Returns null, so this fragment gives the base class no SwipeRefreshLayout.
        return null;
    }

    @Override
    public void showLoading() {
        mViewBinder.include.multiState.setViewState(3);
    }

    @Override
    public void onLoadError(String error) {
        super.onLoadError(error);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.filtered_feeds_fragment;
    }

    @Override
    public String getContentChannelId() {
        // The channel id reported to the base class is the filter's type, or null when no filter
        // is set.
        return getFilterType();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mViewBinder.include.feed;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupJoinNow();
        // Runs after setupJoinNow and after super, and pairs with the unregister in onDestroyView.
        // A recreated view registers again here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, so no UpdateFeedEvent reaches a fragment whose
        // binding is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(UpdateFeedEvent event) {
        // Example: forceRefresh false and showProgress true triggers a reload. forceRefresh true,
        // or showProgress false, does nothing here.
        if (!event.isForceRefresh() && event.isShowProgress()) {
            refreshFeedsLoading();
        }
    }

    @Override
    public SCMultiStateView getStateView() {
        return mViewBinder.include.multiState;
    }

    @Override
    public void prepareAdapter() {
        FeedLayoutManager layoutManager = new FeedLayoutManager(getActivity());
        DividerItemDecoration itemDecoration =
                new DividerItemDecoration(mViewBinder.include.feed.getContext(),
                        DividerItemDecoration.VERTICAL);
        // Replaces the default divider with the feed_divider drawable before the decoration is
        // attached.
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.feed_divider));
        mViewBinder.include.feed.addItemDecoration(itemDecoration);
        mViewBinder.include.feed.setLayoutManager(layoutManager);
        mViewBinder.include.feed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView calls onScrolled with dy 0 after a layout pass with no movement, so
                // that case posts nothing. A negative dy (for example -12) posts
                // FeedScrollEvent(true), and a positive dy posts false.
                if (dy != 0) {
                    EventBus.getDefault().post(new FeedScrollEvent(dy < 0));
                }
            }
        });
    }

    public String getFilterType() {
        // Null-safe, so callers get null rather than an exception when no filter is held.
        return mFeedFilter != null ? mFeedFilter.getType() : null;
    }

    public final void setupJoinNow() {
        // Guests see the banner with a click handler. Signed-in users get the banner hidden, so
        // the layout needs no fixed visibility.
        if (SessionManager.isGuest(requireActivity())) {
            mViewBinder.joinNow.setVisibility(View.VISIBLE);
            mViewBinder.joinNowButton.setOnClickListener(view -> {
                // The program id is read when the button is clicked, not when the banner is set
                // up, so it reflects the app state at that moment.
                String programId = StateManager.getAppStateKeyFromContext(requireActivity());
                startActivity(AssetsLoadingActivity.newIntentWithProgramId(requireActivity(), programId));
            });
        } else {
            mViewBinder.joinNow.setVisibility(View.GONE);
        }
    }

    public void refreshFeedsLoading() {
        // Reloads through the shared loading manager. This is used for UpdateFeedEvent and can
        // also be called directly.
        mFeedsLoadingManager.reload();
    }

    @Override
    public void onImpression(View view, int adapterPosition, String defaultTracker, FeedTrackEvent event, Feed feed) {
        // When no visibility tracker exists, impressions are silently dropped instead of being
        // queued.
        if (mVisibilityTracker != null) {
            mVisibilityTracker.trackView(view, adapterPosition, defaultTracker, event, feed);
        }
    }
}
