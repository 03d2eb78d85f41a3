/*
 * Base fragment for a swipe-refreshable, paginated RecyclerView content list. The concrete loading
 * is left to subclasses through fetchContent, refreshContent, loadMore and loadPreviousPage.
 * Lifecycle order matters here. onCreate injects the cache manager and restores ids and list type
 * from saved state or arguments. onCreateView inflates the binding and wires the list, refresh and
 * scroll listeners. onActivityCreated and onResume then call checkFeedSync, which asks the shared
 * EventQueue whether a fetch is due. Saved state uses the same keys as the arguments, so a
 * recreated fragment rebuilds the same list.
 */
package com.weldatra.advodroid.ui.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nshmura.snappysmoothscroller.LinearLayoutScrollVectorDetector;
import com.nshmura.snappysmoothscroller.SnappySmoothScroller;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.adapter.recycler.utils.PaginationScrollListener;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.CommonEmptyViewBinding;
import com.weldatra.advodroid.databinding.ContentListViewBinding;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.dh.android.googleplay.R;

import javax.inject.Inject;

public abstract class BaseContentListFragment extends BaseFragment {

    public ContentListViewBinding mViewBinder;
    public LinearLayoutManager mLinearLayoutManager;
    /**
     * Read by the pagination scroll listener's isLoading callback. Nothing in this class changes
     * it from false.
     */
    public boolean mIsLoading = false;
    public String mProfileId;
    public String mFeedId;
    public String mContentId;
    /**
     * Selected tab index. It is saved and restored under the current_tab key, and it defaults to 0
     * when that key is absent.
     */
    public int mPosition = 0;
    public DividerItemDecoration mDividerDecorator;
    public ApplicationConstants.ContentListType mContentListType;
    public ApplicationConstants.ContentListFilterType mFilterType;
    public ApiRequest apiRequest;

    @Inject
    public CacheManager mCacheManager;

    /**
     * Set in onAttach only when the host context implements the interface, so it stays null
     * otherwise and its use in the state listener checks for null.
     */
    public FragmentStateInterface fragmentStateInterface;

    /**
     * Reads the list identity from either the fragment arguments or saved state, which share the
     * keys written by onSaveInstanceState. The profile id comes from user_id first and falls back
     * to profile_id, so either key works. The bundle is dereferenced directly and must not be
     * null.
     */
    public void loadArguments(Bundle bundle) {
        mFeedId = bundle.getString("feed_id");
        mContentId = bundle.getString("content_id");
        mContentListType = (ApplicationConstants.ContentListType) bundle.getSerializable("content_list_type");
        mFilterType = (ApplicationConstants.ContentListFilterType) bundle
                .getSerializable("filter_type");
        mPosition = bundle.getInt("current_tab");
        mProfileId = bundle.getString("user_id");

        if (mProfileId == null) {
            mProfileId = bundle.getString("profile_id");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first sync check waits until the host activity exists. onResume may check again
        // right after, and EventQueue decides whether either call fetches.
        checkFeedSync();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseFragment.FragmentStateInterface) {
            fragmentStateInterface = (FragmentStateInterface) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before anything reads mCacheManager, which onResume does.
        WeldaTraApplication.getSharedGraph().injectBaseContentListFragment(this);
        // On a fresh creation there is no saved state, so the arguments supply the same keys
        // instead.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        loadArguments(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.content_list_fragment, container, false);
        // setupContentList dereferences mViewBinder, so it must run after the inflation above.
        setupContentList();
        return mViewBinder.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sync is skipped while the job cache still holds pending job ids, so a resume does not
        // fetch while queued jobs remain.
        if (mCacheManager.getJobCacheManager().getPendingJobIds().isEmpty()) {
            checkFeedSync();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("feed_id", mFeedId);
        outState.putString("content_id", mContentId);
        outState.putInt("current_tab", mPosition);
        outState.putSerializable("content_list_type", mContentListType);
        outState.putSerializable("filter_type", mFilterType);
        // The profile id is written under both keys that loadArguments understands.
        outState.putString("user_id", mProfileId);
        outState.putString("profile_id", mProfileId);
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds the list's divider, layout manager, pull-to-refresh and pagination hooks, plus a
     * one-shot state listener. It is final, so every subclass gets the same wiring.
     */
    public final void setupContentList() {

        mDividerDecorator = new DividerItemDecoration(mViewBinder.contentList.getContext(),
                DividerItemDecoration.VERTICAL);
        mDividerDecorator.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.feed_divider));
        // Anonymous LinearLayoutManager whose smooth scrolls use SnappySmoothScroller instead of
        // the default scroller. The scroll direction is computed from this layout manager.
        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                SnappySmoothScroller smoothScroller = new SnappySmoothScroller.Builder()
                        .setPosition(position)
                        .setScrollVectorDetector(new LinearLayoutScrollVectorDetector(this))
                        .build(recyclerView.getContext());

                startSmoothScroll(smoothScroller);
            }
        };

        // Pull-to-refresh delegates to the subclass's refreshContent.
        mViewBinder.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshContent();
            }
        });
        mViewBinder.swipeContainer.setColorSchemeResources(R.color.actionbar_tab_text);

        // The listener asks isLoading before paging and hands its two callbacks to loadMore and
        // loadPreviousPage.
        mViewBinder.contentList.addOnScrollListener(new PaginationScrollListener(mLinearLayoutManager) {
            @Override
            public boolean isLoading() {
                return mIsLoading;
            }

            @Override
            public void clearCachedData() {
                loadMore();
            }

            @Override
            public void loadNextPage() {
                loadPreviousPage();
            }
        });

        mViewBinder.contentList.addItemDecoration(mDividerDecorator);
        mViewBinder.contentList.setLayoutManager(mLinearLayoutManager);

        // Fires once. On the first change to view state 0 it notifies the host, but only on API
        // levels below 24. It then removes itself, so later state changes are ignored.
        mViewBinder.contentListMultistate.setStateChangedListener(viewState -> {
            if (viewState == 0) {
                if (Build.VERSION.SDK_INT < 24) {
                    if (fragmentStateInterface != null) {
                        fragmentStateInterface.onFragmentState();
                    }
                }
                mViewBinder.contentListMultistate.clearStateChangedListener();
            }
        });

    }

    /**
     * With a filter type, the throttle event is keyed by the filter's ordinal but reuses the
     * FEED_API_SYNC interval, so each filter is throttled separately. Without one, all such lists
     * share the FEED_API_SYNC event. fetchContent runs only when the queue says the event should
     * fire.
     */
    public final void checkFeedSync() {
        if (mFilterType != null) {
            if (EventQueue.getInstance().shouldFire(
                    new EventQueue.Event(mFilterType.ordinal(), EventQueue.FEED_API_SYNC.getInterval()))) {
                fetchContent();
            }
        } else {
            if (EventQueue.getInstance().shouldFire(EventQueue.FEED_API_SYNC)) {
                fetchContent();
            }
        }
    }

    /**
     * The first call builds the empty view through UserUtils, passing whether mProfileId is the
     * current user, and registers it for state 2 with the switch flag. Later calls only switch
     * back to state 2, so the drawable and texts passed then are ignored.
     */
    public void showEmptyState(int drawableId, String headerText, String descriptionText) {
        if (mCommonEmptyViewBinder == null) {
            mCommonEmptyViewBinder = com.weldatra.advodroid.util.UserUtils.createSimpleEmptyView(getActivity(),
                    drawableId, headerText, descriptionText,
                    com.weldatra.advodroid.util.UserUtils.isCurrentUser(mProfileId, getActivity()));
            mViewBinder.contentListMultistate.setViewForState(mCommonEmptyViewBinder.getRoot(),
                    2, true);
        } else {
            mViewBinder.contentListMultistate.setViewState(2);
        }
    }

    /**
     * Null until showEmptyState first runs. Its nullness is what marks the empty view as already
     * registered.
     */
    public CommonEmptyViewBinding mCommonEmptyViewBinder;

    /**
     * Subclass hooks. fetchContent runs from checkFeedSync, refreshContent from pull-to-refresh,
     * and loadMore and loadPreviousPage from the pagination listener.
     */
    public abstract void fetchContent();

    public abstract void refreshContent();

    public abstract void loadMore();

    public abstract void loadPreviousPage();

    /**
     * Always reports false.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
