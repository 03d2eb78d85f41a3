/*
 * Hosts the assistant tab and sets up its header from StateManager and SessionManager before any
 * data arrives. It builds three pager pages in a fixed order only after the assistant cache
 * reports ready, and asks the view model to refresh the bootstrap. Until then the multi-state view
 * shows 3, or 2 if the view model reports an error. Child pages report counters and view states
 * back through AssistantLandingUpdate, and positions are matched by the index of the fragment in
 * the adapter. Bottom navigation selection refreshes the current page and the counters.
 */
package com.weldatra.advodroid.assistantredisign.landing;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.assistant.AssistantContentActivity;
import com.weldatra.advodroid.assistantredisign.explore.AssistantExploreFragment;
import com.weldatra.advodroid.assistantredisign.inbox.AssistantInboxFragment;
import com.weldatra.advodroid.assistantredisign.notifications.AssistantNotificationsFragment;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.bottomnav.BottomNavigationTab;
import com.weldatra.advodroid.cache.AssistantDataCacheManager;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.AssistantLandingFragmentBinding;
import com.weldatra.advodroid.fragment.OnFragmentSelectionInterface;
import com.weldatra.advodroid.ui.ViewModelFactory;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.dh.android.googleplay.R;

import javax.inject.Inject;

/**
 * The assistant tab: a header with the program, pages for the inbox, the notifications and the services (explore),
 * and a "run a command" bar that opens assistant search. The pages are built once the bootstrap is in the cache.
 */
public class AssistantLandingFragment extends Fragment implements AssistantLandingUpdate, OnFragmentSelectionInterface, BottomNavigationTab {

    @Inject
    public ViewModelFactory viewModelFactory;
    @Inject
    public CacheManager mCacheManager;

    public AssistantLandingFragmentBinding binding;
    public AssistantLandingViewModel viewModel;
    public AssistantLandingViewPagerAdapter pagerAdapter;

    public static AssistantLandingFragment newInstance() {
        return new AssistantLandingFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate so viewModelFactory and mCacheManager are set before
        // onActivityCreated uses them.
        WeldaTraApplication.getSharedGraph().injectAssistantLandingFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.assistant_landing_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.setRegistrationComplete(SessionManager.isActive(requireContext()));
        binding.setTitle(StateManager.getProgramDisplayName(requireContext()));
        binding.setAvatar(StateManager.getProgramIcon());
        binding.setCommandPromptText(StateManager.getAssistantCommandPromptLabel());
        binding.runCommand.getRoot().setOnClickListener(v -> openSearch());

        pagerAdapter = new AssistantLandingViewPagerAdapter(getChildFragmentManager());
        binding.assistantLandingViewpager.setAdapter(pagerAdapter);
        binding.assistantLandingSliderIndicator.setupWithViewPager(binding.assistantLandingViewpager);
        binding.assistantLandingViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Forwards every swipe to the adapter so the newly visible page can refresh
                // itself.
                pagerAdapter.notifyFragmentSelected(position);
            }
        });

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AssistantLandingViewModel.class);
        viewModel.errorLiveData.observe(getViewLifecycleOwner(), error -> {
            // Errors only replace the screen while no pages exist; once pages are built, a later
            // bootstrap error leaves them visible.
            if (pagerAdapter.getCount() == 0) {
                binding.multiState.setViewState(2);
            }
        });
        binding.multiState.setViewState(3);
        // If the cache is already ready, LiveData hands the current value to this observer once
        // the view lifecycle is active, so pages also appear without a fresh bootstrap. The count
        // check keeps later ready emissions from rebuilding the pages.
        mCacheManager.getAssistantDataCacheManager().getReadyState().observe(getViewLifecycleOwner(), ready -> {
            if (ready != null && ready && pagerAdapter.getCount() == 0) {
                setupPages();
            }
        });
        // Called after both observers are registered, so its error and the resulting ready state
        // are seen.
        viewModel.refreshBootstrap();
    }

    public final void setupPages() {
        AssistantDataCacheManager assistantCache = mCacheManager.getAssistantDataCacheManager();
        // Clears first so a repeated call never stacks duplicate pages.
        pagerAdapter.clearFragments();
        // The add order fixes the tab positions: inbox 0, notifications 1, explore 2.
        // onCounterChanged and onViewStateChanged look pages up by those positions.
        pagerAdapter.addFragment(AssistantInboxFragment.newInstance());
        pagerAdapter.addFragment(AssistantNotificationsFragment.newInstance(
                assistantCache.getBootstrapEndpoint(AssistantTypesRedux.BootstrapTypesEnum.NOTIFICATIONS.getValue())));
        // Explore gets two endpoints, services and quick actions, each looked up by its bootstrap
        // type value.
        pagerAdapter.addFragment(AssistantExploreFragment.newInstance(
                assistantCache.getBootstrapEndpoint(AssistantTypesRedux.BootstrapTypesEnum.SERVICES.getValue()),
                assistantCache.getBootstrapEndpoint(AssistantTypesRedux.BootstrapTypesEnum.QUICK_ACTIONS.getValue())));
        pagerAdapter.notifyDataSetChanged();
        binding.multiState.setViewState(0);
    }

    public final void openSearch() {
        Intent intent = new Intent(requireContext(), AssistantContentActivity.class);
        intent.putExtra("is_deep_link_flag", true);
        // The list type travels as the ordinal number written as a string, not as the enum itself.
        intent.putExtra("assistant_list_type", String.valueOf(ApplicationConstants.AssistantListType.SEARCH.ordinal()));
        intent.putExtra("assistant_search_type", "assistant");
        // The search endpoint comes from the cached SEARCH action, which is read at tap time.
        intent.putExtra("endpoint", mCacheManager.getAssistantDataCacheManager()
                .getActionEndpoint(AssistantTypesRedux.BootstrapActionTypesEnum.SEARCH.getValue()));
        startActivity(intent);
        BehaviorAnalytics.trackEvent("ADV:AssistantLanding:RunCommand:tap");
    }

    @Override
    public void setTitle(String programName) {
        // binding is null before onCreateView, so a title pushed earlier is dropped;
        // onActivityCreated sets the title from StateManager anyway.
        if (binding != null) {
            binding.setTitle(programName);
        }
    }

    /**
     * Shows a page's unread count on its tab.
     */
    @Override
    public void onCounterChanged(int counterValue, Fragment fragment) {
        if (binding == null || pagerAdapter == null) {
            return;
        }
        // indexOf returns -1 for a fragment that is not a page here, which yields no tab and no
        // change.
        int position = pagerAdapter.fragments.indexOf(fragment);
        TabLayout.Tab tab = position >= 0 ? binding.assistantLandingSliderIndicator.getTabAt(position) : null;
        if (tab != null) {
            // Example: the notifications page at index 1 reports 5, and tab 1 shows "5". A count
            // of 0 or below clears the tab text.
            tab.setText(counterValue > 0 ? String.valueOf(counterValue) : "");
        }
    }

    /**
     * The "run a command" bar is shown while the selected page has its content (or nothing) to show.
     */
    @Override
    public void onViewStateChanged(int viewState, Fragment fragment) {
        // Reports from pages that are not currently selected are ignored, so an off-screen page
        // cannot hide the bar.
        if (binding == null || pagerAdapter == null
                || pagerAdapter.fragments.indexOf(fragment) != binding.assistantLandingViewpager.getCurrentItem()) {
            return;
        }
        // Example: state 2 from the selected page hides the bar, and a later 0 or 1 shows it
        // again.
        binding.runCommand.getRoot().setVisibility(viewState == 0 || viewState == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFragmentSelected() {
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            // The count check keeps this from running before setupPages has added any page.
            pagerAdapter.notifyFragmentSelected(binding.assistantLandingViewpager.getCurrentItem());
        }
        // Counters are refreshed even when pages are not built yet.
        mCacheManager.getAssistantDataCacheManager().updateCounters();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Bottom tab state: 0 - newly selected (refresh the selected page and the counters), 1 - reselected, 2 - hidden.
     */
    @Override
    public void setState(int state) {
        // States 1 and 2 do nothing; the isAdded check avoids touching a fragment that is not
        // attached.
        if (state == 0 && isAdded()) {
            onFragmentSelected();
        }
    }
}
