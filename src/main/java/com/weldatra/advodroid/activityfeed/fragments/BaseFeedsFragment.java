/*
 * Hosts a paged card feed in a RecyclerView, wiring a FeedsLoadingManager to an
 * ActivityFeedPagingAdapter and reflecting the results in a multi-state view. onCreate reads the
 * filter and ids from the arguments, and onCreateView inflates the subclass layout.
 * onActivityCreated then builds the loading manager, the adapter and click handlers, and finally
 * subscribes to the paged items. Each emitted list reaches onItemsLoaded, which submits it and
 * picks a view state. Subclasses supply the layout, views and a second channel id, and the fields
 * are public so subclasses can use them directly.
 */
package com.weldatra.advodroid.activityfeed.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.activityfeed.paging.ActivityFeedPagingAdapter;
import com.weldatra.advodroid.activityfeed.paging.BaseFeedsLoadingManager;
import com.weldatra.advodroid.activityfeed.paging.FeedsLoadingManager;
import com.weldatra.advodroid.activityfeed.paging.ItemsLoadListener;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.api.model.FeedFilter;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardUpdates;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.dh.android.googleplay.R;

/**
 * Base for fragments having pagination lists
 * Encapsulates data observation and update and keep tracking
 */

public abstract class BaseFeedsFragment<V extends ViewDataBinding> extends Fragment implements
        VisibilityTracker.OnImpressionListener, ItemsLoadListener<PagedList<BaseCardModel>> {

    /**
     * Created in initLoadingManager from the argument values, so onCreate must run first; it
     * supplies the paged items, both loading states and the compositeDisposable that the click
     * handlers share.
     */
    public BaseFeedsLoadingManager mFeedsLoadingManager;
    /**
     * Read from the "profile_id" argument; it stays null when that key or the whole argument
     * bundle is absent.
     */
    public String mProfileId;

    public V mViewBinder;

    public VisibilityTracker mVisibilityTracker;
    public BaseArticleCardUpdates mCardUpdates;
    public ActivityFeedPagingAdapter mFeedAdapter;
    public FeedFilter mFeedFilter;
    /**
     * Read from the "channel_id" argument and kept apart from getContentChannelId(), which the
     * subclass supplies; the manager, handlers and adapter each take both ids, in differing
     * orders.
     */
    public String mContentChannelId;

    /**
     * Cleared after the first non-empty list is shown and set again in onActivityCreated, so each
     * newly created view scrolls to the top exactly once.
     */
    public boolean mPendingScrollToTop = true;

    @Override
    public void onItemsLoaded(PagedList<BaseCardModel> list) {
        // A null list sets state 2 and leaves the adapter's current contents in place.
        if (list == null) {
            getStateView().setViewState(2);
            return;
        }
        //Empty lists are ignored
        if (!list.isEmpty()) {
            mFeedAdapter.submitList(list);

            // Only the first non-empty list after setup scrolls; later pages and reloads keep the
            // user's position.
            if (mPendingScrollToTop) {
                scrollToItem(0);
                mPendingScrollToTop = false;
            }

            // An empty list never reaches this line, so whatever state was showing, such as the
            // one set by showLoading, stays.
            getStateView().setViewState(0);
        }
    }

    @Override
    public void onLoadError(String errorMessage) {
        getStateView().setViewState(1);
        // The snackbar action calls refresh, which reloads through the same manager and ends up
        // back in onItemsLoaded or here.
        SnackBarUtils.showTimeoutSnackbar(getActivity(), this::refresh);
    }

    public void showLoading() {
        getStateView().setViewState(3);
    }

    /**
     * Order matters: initLoadingManager needs the fields from onCreate, setupAdapter needs the
     * manager and the binding from onCreateView, and observeLoadState comes last so mFeedAdapter
     * exists before the first list arrives.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showLoading();
        mVisibilityTracker = new VisibilityTracker(getActivity());
        mPendingScrollToTop = true;
        initLoadingManager();
        setupAdapter();
        observeLoadState();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the filter and both ids stay null and are later passed on as null.
        if (getArguments() == null) {
            getStateView().setViewState(1);
            return;
        }
        // The filter is stored under the simple class name of FeedFilter as its key.
        mFeedFilter = getArguments().getParcelable(FeedFilter.class.getSimpleName());
        mProfileId = getArguments().getString("profile_id");
        mContentChannelId = getArguments().getString("channel_id");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself;
        // the container only supplies layout parameters.
        mViewBinder = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        return mViewBinder.getRoot();
    }

    @Override
    public void onDestroyView(){
        if(mVisibilityTracker != null){
            mVisibilityTracker.release();
        }
        if (mCardUpdates != null) {
            mCardUpdates.destroy();
        }
        // Removes the observer that observeLoadState registered with this fragment as owner, so no
        // list is delivered to a torn-down view.
        mFeedsLoadingManager.getPagedItems().removeObservers(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (mVisibilityTracker != null) {
            mVisibilityTracker.release();
        }
        super.onDetach();
    }

    public void initLoadingManager() {
        // The channel argument goes before the subclass id here, matching the SCActionClickHandler
        // call below and the reverse of the adapter's order.
        mFeedsLoadingManager = new FeedsLoadingManager(this, requireActivity(), mFeedFilter, mContentChannelId, getContentChannelId(), mProfileId);
    }

    public void setupAdapter() {
        // The subclass hook runs before any handler or adapter is built.
        prepareAdapter();
        // Both handlers share the manager's compositeDisposable, so their subscriptions live in
        // the same container as the manager's.
        SCActionClickHandler actionClickhandler = new SCActionClickHandler(mContentChannelId,
                getContentChannelId(),
                mProfileId,
                false,
                mFeedsLoadingManager.compositeDisposable);

        BaseArticleCardClickHandler baseArticleCardClickHandler = new
                BaseArticleCardClickHandler(getActivity(),
                mContentChannelId,
                getContentChannelId(),
                mProfileId,
                mFeedsLoadingManager.compositeDisposable);

        mFeedAdapter = new ActivityFeedPagingAdapter(this, getContentChannelId(), mContentChannelId, baseArticleCardClickHandler, actionClickhandler);
        // Passing true to swapAdapter recycles the views of any previous adapter instead of
        // reusing them.
        getRecyclerView().swapAdapter(mFeedAdapter, true);

        // A subclass may return null here, which skips pull-to-refresh setup.
        if (getSwipeRefreshLayout() != null) {
            getSwipeRefreshLayout().setColorSchemeResources(R.color.actionbar_tab_text);
            getSwipeRefreshLayout().setOnRefreshListener(() -> refresh());
        }

        // Wraps the new adapter; it is destroyed in onDestroyView.
        mCardUpdates = new BaseArticleCardUpdates(mFeedAdapter);

        mFeedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // A single item inserted at the top scrolls the list back up.
                super.onItemRangeInserted(positionStart, itemCount);
                // For example, inserting one card at position 0 scrolls up, while appending a page
                // of 20 at position 40 does not.
                if (positionStart == 0 && itemCount == 1) {
                    scrollToItem(0);
                }
            }
        });

        // The two loading states are handed to the layout under the binding variable ids given as
        // plain numbers.
        mViewBinder.setVariable(191, mFeedsLoadingManager.getLoadingState());
        mViewBinder.setVariable(4, mFeedsLoadingManager.getPaginationLoadingState());
    }

    public void observeLoadState() {
        // Uses the fragment as lifecycle owner, so lists arrive only while it is at least started.
        mFeedsLoadingManager.getPagedItems().observe(
                this,
                this::onItemsLoaded);
    }

    public void refresh() {
        // The refreshing flag is set before reload is called.
        mFeedsLoadingManager.setRefreshing(true);
        mFeedsLoadingManager.reload();
    }

    public abstract @LayoutRes int getLayoutResId();

    public abstract SwipeRefreshLayout getSwipeRefreshLayout();

    public abstract SCMultiStateView getStateView();

    public abstract RecyclerView getRecyclerView();

    public abstract String getContentChannelId();

    public abstract void prepareAdapter();

    public final void scrollToTop() {
        // Before onCreateView there is no binding, so the call does nothing.
        if (mViewBinder == null) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            //Jump directly when far from the top, scroll smoothly otherwise.
            int maxSmoothScrollItems = 10;

            // With a limit of 10, a first fully visible position of 25 jumps straight to 0, while
            // 4 scrolls smoothly; if no item is fully visible the value is -1, which also scrolls
            // smoothly. Layout managers other than LinearLayoutManager do not scroll at all.
            if (((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() > maxSmoothScrollItems) {
                getRecyclerView().scrollToPosition(0);
            } else {
                getRecyclerView().smoothScrollToPosition(0);
            }
        }
    }

    @Override
    public void onImpression(View view, int position, String feedId, FeedTrackEvent trackingPayload, Feed feed) {
        // The tracker is created in onActivityCreated and stays null before that, so earlier
        // impressions are dropped.
        if (mVisibilityTracker != null) {
            mVisibilityTracker.trackView(view, position, feedId, trackingPayload, feed);
        }
    }

    public void scrollToItem(int index) {
        // Index 0 takes scrollToTop's jump-or-smooth choice; any other index jumps directly.
        if (index == 0) {
            this.scrollToTop();
        } else {
            getRecyclerView().scrollToPosition(index);
        }
    }
}
