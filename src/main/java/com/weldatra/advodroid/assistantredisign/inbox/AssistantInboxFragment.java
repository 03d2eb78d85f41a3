/*
 * onCreate finds the parent landing page, injects the view-model factory and creates the action
 * handler. onActivityCreated then gets the view model, wires refresh and the multi-state view, and
 * observes the view state and inbox count. It also starts loading and subscribes to the event bus.
 * The view model's state drives the binding, while counts and state changes go up to the landing
 * page. Taken actions remove their item, and inbox notification events reload the count.
 */
package com.weldatra.advodroid.assistantredisign.inbox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingUpdate;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.databinding.AssistantInboxFragmentLayoutBinding;
import com.weldatra.advodroid.events.AssistantEvent;
import com.weldatra.advodroid.fragment.OnFragmentSelectionInterface;
import com.weldatra.advodroid.ui.ViewModelFactory;
import com.weldatra.dh.android.googleplay.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The inbox page of the assistant home: the inbox items, pull-to-refresh, and the inbox count on the landing page.
 */
public class AssistantInboxFragment extends Fragment implements OnFragmentSelectionInterface,
        AssistantUserActionsHandler.ContentAction {

    @Inject
    public ViewModelFactory viewModelFactory;

    public AssistantInboxViewModel viewModel;
    public AssistantInboxFragmentLayoutBinding binding;
    public AssistantUserActionsHandler actionHandler;
    public AssistantLandingUpdate landingUpdate;

    public AssistantInboxFragment() {
    }

    public static AssistantInboxFragment newInstance() {
        return new AssistantInboxFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The landing page is optional: when the parent isn't one, landingUpdate stays null and
        // every call to it is skipped.
        if (getParentFragment() instanceof AssistantLandingUpdate) {
            landingUpdate = (AssistantLandingUpdate) getParentFragment();
        }
        // Injection must happen before onActivityCreated reads viewModelFactory.
        WeldaTraApplication.getSharedGraph().injectAssistantInboxFragment(this);
        actionHandler = new AssistantUserActionsHandler(getActivity(), this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.assistant_inbox_fragment_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the view model and its data survive configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AssistantInboxViewModel.class);
        binding.setActionHandler(actionHandler);
        binding.swipeContainer.setOnRefreshListener(this::refresh);
        binding.multiState.setStateChangedListener(viewState -> {
            if (landingUpdate != null) {
                landingUpdate.onViewStateChanged(viewState, AssistantInboxFragment.this);
            }
        });
        viewModel.viewState.observe(getViewLifecycleOwner(), state -> {
            // Any state other than 3 stops the pull-to-refresh spinner, and a null state leaves it
            // as it is.
            if (state != null && state != 3) {
                binding.swipeContainer.setRefreshing(false);
            }
            // The card is rebound on every state change, so data that arrives with a new state is
            // shown.
            binding.setData(viewModel.inboxCard);
            binding.multiState.setViewState(state);
        });
        viewModel.inboxCount.observe(getViewLifecycleOwner(), count -> {
            if (landingUpdate != null) {
                landingUpdate.onCounterChanged(count, this);
            }
        });
        viewModel.loadInbox();
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
    }

    public final void refresh() {
        viewModel.loadInbox();
        BehaviorAnalytics.trackEvent("ADV:AssistantInbox:refresh");
    }

    @Override
    public void onFragmentSelected() {
        // Reloads only when resumed, since before onActivityCreated the view model doesn't exist
        // yet.
        if (isResumed()) {
            refresh();
        }
        if (landingUpdate != null && binding != null) {
            // Reports the current state again so the landing page reflects this page once it is
            // selected.
            landingUpdate.onViewStateChanged(binding.multiState.getViewState(), this);
        }
    }

    @Override
    public void onActionTaken(String identifier) {
        // Drops the item whose action was taken from the inbox held by the view model.
        viewModel.removeItem(identifier);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AssistantEvent<Boolean> assistantEvent) {
        // Only inbox notification events matter here, and they refresh just the count, not the
        // items.
        if (assistantEvent.type == AssistantEvent.EventType.INBOX_NOTIFICATION) {
            viewModel.loadInboxCount();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view goes away keeps events from reaching a fragment that has
        // no view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
