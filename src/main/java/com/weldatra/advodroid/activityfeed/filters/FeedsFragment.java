package com.weldatra.advodroid.activityfeed.filters;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.fragments.BaseFeedsFragment;
import com.weldatra.advodroid.activityfeed.fragments.BaseToolbarFragment;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.api.model.FeedFilter;
import com.weldatra.advodroid.bottomnav.BottomNavigationTab;
import com.weldatra.advodroid.cache.FeedsCacheManager;
import com.weldatra.advodroid.databinding.BaseFragmentToolbarBinding;
import com.weldatra.advodroid.databinding.FeedsFragmentViewModel;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.deeplinking.router.Route;
import com.weldatra.advodroid.deeplinking.router.RouteHelper;
import com.weldatra.advodroid.events.ConnectivityChangeEvent;
import com.weldatra.advodroid.events.FeedFiltersSelectEvent;
import com.weldatra.advodroid.events.ProgramMembershipDataChanged;
import com.weldatra.advodroid.events.SwitchProgramUpdateUIEvent;
import com.weldatra.advodroid.events.UpdateFeedEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.ResetUnviewedCounterJob;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.dh.android.googleplay.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedsFragment extends BaseToolbarFragment<FeedsFragmentViewModel> implements BottomNavigationTab {

    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;
    @Inject
    public FeedRepository mFeedRepository;
    @Inject
    public FeedsCacheManager mFeedsCacheManager;

    public FeedsFilterPagerAdapter pagerAdapter;
    public FeedsFragmentViewModel binding;
    public FeedFilter pendingFilter;
    public int currentPageIndex = 0;

    public String channelId, profileId;
    public boolean refreshPending = false;

    @Override
    public Fragment getFragment() {
        return this;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupFilterTabs(List<FeedFilter> feedFilters) {
        if (feedFilters.isEmpty()) {
            return;
        }

        setupPager(feedFilters);
        binding.feedsViewpager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // disable refresh view on move(scrolling feed)
                        binding.swipeContainer.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // enabling refresh view back again on finger lift
                        binding.swipeContainer.setEnabled(true);
                        break;
                }
                return false;
            }
        });

        try {
            styleTabs();
        } catch (Exception e) {
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            if (feedFilters.size() < 2) {
                binding.tabLayout.setVisibility(View.GONE);
                binding.shadow.setVisibility(View.GONE);
            } else {
                binding.tabLayout.setVisibility(View.VISIBLE);
                binding.shadow.setVisibility(View.VISIBLE);
            }
        }

        if (pendingFilter != null) {
            selectTab(pendingFilter);
            pendingFilter = null;
        }

    }

    public final void selectTab(FeedFilter feedFilter) {
        TabLayout.Tab tab = binding.tabLayout.getTabAt(findTabIndex(feedFilter.getType()));
        if (tab != null) {
            tab.select();
        }
    }

    public final int findTabIndex(String filterType) {
        if (StringUtils.isNotBlank(filterType) && binding != null) {
            int tabsCount = binding.tabLayout.getTabCount();
            for (int i = 0; i < tabsCount; i++) {
                FeedFilter tagFeedFilter = (FeedFilter) binding.tabLayout.getTabAt(i).getTag();
                if (tagFeedFilter != null && StringUtils.equalsIgnoreCase(tagFeedFilter.getType(), filterType)) {
                    return i;
                }
            }
        }

        return 0;
    }

    public final void applyFilters(List<FeedFilter> feedFilters) {
        setupFilterTabs(feedFilters);
    }

    @Override
    public BaseFragmentToolbarBinding getToolbarBinding() {
        return binding.toolbarFeed;
    }

    @Override
    public View getContentView() {
        return binding.container;
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.multiState.setViewState(3);
        EventBus.getDefault().register(this);
        binding.swipeContainer.setColorSchemeResources(R.color.actionbar_tab_text);
        binding.swipeContainer.setOnRefreshListener(() -> {
            currentPageIndex = binding.feedsViewpager.getCurrentItem();
            reloadData();
            mFeedsCacheManager.getFeedCacheParams().clear();
        });

        binding.searchButton.setOnClickListener(view -> {
            Intent intent = DeeplinkHandler.createIntent(getActivity());
            Map<String, String> parameters = new HashMap<>();
            parameters.put("category", "search");
            intent.setData(Uri.parse(RouteHelper.buildRouteLink(Route.RouteType.SEARCH, parameters)));
            startActivity(intent);
            AssistantAnalytics.trackLocationEvent("search", "ADV:Search:tap");
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            channelId = getArguments().getString("channel_id");
            profileId = getArguments().getString("profile_id");
        }

        if (profileId == null) {
            profileId = StateManager.getProfileId(WeldaTraApplication.getInstance());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WeldaTraApplication.from(WeldaTraApplication.getInstance())
                .getGraph()
                .injectFeedsFragment(this);
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.feeds_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        clearFeedCache();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgramMembershipDataChanged event) {
        refreshFeeds();
    }

    @Override
    public void onResume() {
        super.onResume();
        Cache.getInstance().getLruCache().evictAll();
    }

    public final void clearFeedCache() {
        mFeedRepository.clearFeeds(null).subscribe();
    }

    @SuppressWarnings("PMD.AvoidInstantiatingObjectsInLoops")
    public final void styleTabs() {
        TabLayout tabLayout = binding.tabLayout;

        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);

        List<FeedFilter> filters = pagerAdapter.getFilters();

        int selectedColor = AssetManager.getPrimaryColor(getContext());
        int normalColor = ContextCompat.getColor(getContext(), R.color.feed_filters_tabs_secondary);

        ColorStateList colorStateList = new ColorStateList(
                new int[][] { new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[] {selectedColor, normalColor}
        );

        tabLayout.setTabTextColors(colorStateList);
        tabLayout.setSelectedTabIndicatorColor(selectedColor);

        binding.tabLayout.setVisibility(View.VISIBLE);
        binding.shadow.setVisibility(View.VISIBLE);

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            tab.setTag(filters.get(i));
            bindBadge(filters.get(i), tab);
        }
    }

    public final void refreshFeeds() {
        List<FeedFilter> newFeedFilters = StateManager.getFeedFilters();
        if (pagerAdapter == null || pagerAdapter.getCount() <= 1 || binding.swipeContainer.isRefreshing() || !sameFilterTypes(newFeedFilters) || refreshPending) {
            if (refreshPending) {
                refreshPending = false;
            }
            binding.swipeContainer.setRefreshing(false);
            if (newFeedFilters.isEmpty()) {
                return;
            }

            applyFilters(newFeedFilters);
        } else {
            refreshUnviewedBadges(newFeedFilters);
        }
    }

    public final void reloadData() {
        WeldaTraApplication.getInstance().getProgramDataHelper().refresh();
    }

    public static void resetFilterCounter(FeedsFragment feedsFragment, FeedFilter feedFilter) {
        feedsFragment.resetUnviewedCount(feedFilter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchProgramUpdateUIEvent switchProgramUpdateUIEvent) {
        applyFilters(StateManager.getFeedFilters());
        setupToolbar();
    }

    public final void selectFilter(FeedFilter filter) {
        if (binding != null && binding.tabLayout.getTabCount() > 0) {
            selectTab(filter);
        } else {
            pendingFilter = filter;
        }
    }

    public final void setupPager(List<FeedFilter> filters) {
        binding.searchButton.setVisibility(View.VISIBLE);

        pagerAdapter = new FeedsFilterPagerAdapter(getChildFragmentManager(), filters, profileId, channelId);
        binding.feedsViewpager.setAdapter(pagerAdapter);
        binding.feedsViewpager.setOffscreenPageLimit(filters.size());
        binding.tabLayout.clearOnTabSelectedListeners();
        binding.tabLayout.setupWithViewPager(binding.feedsViewpager);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FeedFilter selectedFeedFilter = pagerAdapter.getFilters().get(tab.getPosition());

                if (selectedFeedFilter.unviewedCount > 0) {
                    resetFilterCounter(FeedsFragment.this, selectedFeedFilter);
                }

                BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
                builder.put("location", selectedFeedFilter.getType());
                builder.track("ADV:FeedFilter:tap");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        binding.feedsViewpager.setCurrentItem(currentPageIndex < pagerAdapter.getCount() ? currentPageIndex : 0);
        binding.multiState.setViewState(0);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(FeedFiltersSelectEvent event) {
        EventBus.getDefault().removeStickyEvent(event);

        List<FeedFilter> feedFilterList = StateManager.getFeedFilters();

        if (StringUtils.isNotBlank(event.filterType) && feedFilterList.size() != 0) {
            FeedFilter filter = feedFilterList.get(0);

            for (FeedFilter feedFilter : feedFilterList) {
                if (StringUtils.equalsIgnoreCase(feedFilter.getType(), event.filterType)) {
                    filter = feedFilter;
                    break;
                }
            }
            selectTab(filter);
            selectFilter(filter);
        }
    }

    public final void refreshUnviewedBadges(List<FeedFilter> newFeedFilters) {
        List<FeedFilter> currentFilters = pagerAdapter.getFilters();
        for (int i = 0; i < currentFilters.size(); i++) {
            FeedFilter filter = currentFilters.get(i);
            FeedFilter newFilter = newFeedFilters.get(i);
            if (currentPageIndex != i && filter.unviewedCount != newFilter.unviewedCount) {
                TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                bindBadge(currentFilters.get(i), tab);
            }
        }
    }

    @Subscribe
    public void onEvent(ConnectivityChangeEvent event) {
        if (event.isReconnected() && (binding.multiState.getViewState() != 0
                && binding.multiState.getViewState() != 3)) {
            reloadData();
        }
    }

    public final void resetUnviewedCount(FeedFilter currentFilter) {
        if (currentFilter.unviewedCount > 0) {
            mApiJobManagerHandler.getJobManager()
                    .addJobInBackground(new ResetUnviewedCounterJob(
                            StateManager.getSessionIdFromContext(WeldaTraApplication.getInstance()),
                            currentFilter.resetCountEndpoint, currentFilter.getType()));
            currentFilter.resetCounter();
        }
    }

    @Override
    public void setState(int flag) {
        // scroll the visible feed back to its first item
        if (flag == 1) {
            if (pagerAdapter != null) {
                BaseFeedsFragment baseFeedsFragment =
                        pagerAdapter.getItem(pagerAdapter.getCurrentPosition());
                if (baseFeedsFragment != null) {
                    baseFeedsFragment.scrollToItem(0);
                }
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.feeds_fragment;
    }

    @Subscribe
    public void onEvent(UpdateFeedEvent event) {
        if (event.isForceRefresh()) {
            refreshPending = true;
            reloadData();
        }
    }

    @SuppressWarnings({"PMD.UseStringBufferForStringAppends", "PMD.UseStringBufferForStringAppends"})
    public final void bindBadge(final FeedFilter filter, final TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }

        filter.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (i == 186) {
                    if (filter.unviewedCount > 0) {
                        BadgeDrawable badgeDrawable = tab.getOrCreateBadge();
                        badgeDrawable.setBackgroundColor(AssetManager.getPrimaryColor(getContext()));
                        badgeDrawable.setVisible(true);
                    } else {
                        tab.removeBadge();
                    }
                }
            }
        });
        filter.notifyPropertyChanged(186);
    }

    public final boolean sameFilterTypes(List<FeedFilter> newFeedFilters) {
        List<FeedFilter> currentFeedFilters = pagerAdapter.getFilters();

        if (currentFeedFilters.size() != newFeedFilters.size()) {
            return false;
        }

        for (int i = 0; i < currentFeedFilters.size(); i++) {
            FeedFilter currentFeedFilter = currentFeedFilters.get(i);
            FeedFilter newFeedFilter = newFeedFilters.get(i);
            if (StringUtils.equals(currentFeedFilter.getType(), newFeedFilter.getType())) {
                continue;
            } else {
                return false;
            }
        }

        return true;
    }
}
