/*
 * Shows the assistant explore screen, a swipe-to-refresh list of landing cards that
 * AssistantExploreViewModel builds from the two endpoints given to newInstance. onActivityCreated
 * injects the ViewModelFactory, gets the view model, hands it the endpoints and observes its
 * LiveData. Each emission sets the multi-state view, stops the refresh spinner and feeds the
 * adapter. View-state changes are forwarded to the parent fragment when it implements
 * AssistantLandingUpdate. A swipe or a ProgramDataUpdatedEvent from EventBus triggers refresh.
 */
package com.weldatra.advodroid.assistantredisign.explore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingUpdate;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.BindingInterceptor;
import com.weldatra.advodroid.assistantredux.adapter.AssistantLandingAdapter;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.databinding.AssistantExploreFragmentBinding;
import com.weldatra.advodroid.events.ProgramDataUpdatedEvent;
import com.weldatra.advodroid.fragment.OnFragmentSelectionInterface;
import com.weldatra.advodroid.ui.ViewModelFactory;
import com.weldatra.dh.android.googleplay.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssistantExploreFragment extends Fragment implements OnFragmentSelectionInterface {

	@Inject
	ViewModelFactory viewModelFactory;

	private AssistantLandingAdapter<BaseAssistantCardModel> adapter;
	private AssistantExploreViewModel viewModel;
	private AssistantExploreFragmentBinding binding;
	private AssistantLandingUpdate landingUpdate;

	private AssistantUserActionsHandler userActionsHandler;

	/**
	 * Called when this tab is selected: it re-sends the current view state to the parent, when
	 * there is one, and then logs a tap event.
	 */
	@Override
	public void onFragmentSelected() {
		if (landingUpdate != null) {
			landingUpdate.onViewStateChanged(binding.multiState.getViewState(), this);
		}
		BehaviorAnalytics.trackEvent("ADV:AssistantExplore:tap");
	}

    /**
     * The argument keys must match those read in onActivityCreated. Either endpoint may be null or
     * blank, and the view model then skips that card.
     */
    public static AssistantExploreFragment newInstance(String endpoint, String endpointQuickActions) {
        AssistantExploreFragment fragment = new AssistantExploreFragment();
        Bundle args = new Bundle();
        args.putString("endpoint", endpoint);
        args.putString("endpoint_quick_actions", endpointQuickActions);
        fragment.setArguments(args);
        return fragment;
    }

	/**
	 * Needs viewModel, which is only set in onActivityCreated, so a call before that throws
	 * NullPointerException.
	 */
	public void refresh() {
	    viewModel.refresh();
        BehaviorAnalytics.trackEvent("ADV:AssistantExplore:refresh");
    }

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The parent is captured once here. If it does not implement AssistantLandingUpdate,
		// landingUpdate stays null and view-state changes are not forwarded.
		if (getParentFragment() instanceof AssistantLandingUpdate) {
			landingUpdate = (AssistantLandingUpdate) getParentFragment();
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.assistant_explore_fragment, container, false);
		return binding.getRoot();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Injection must run before viewModelFactory is used a few lines below.
		WeldaTraApplication.getInstance().getGraph().injectAssistantExploreFragment(this);
		userActionsHandler = new AssistantUserActionsHandler(requireActivity());
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AssistantExploreViewModel.class);
        // setEndpoints also starts the first load, so cards are requested as soon as the view
        // model has its endpoints.
        viewModel.setEndpoints(getArguments().getString("endpoint"), getArguments().getString("endpoint_quick_actions"));

		// Create Adapter instance and attach it to the recyclerView
		adapter = new AssistantLandingAdapter<>();
		adapter.setBindingInterceptor(new BindingInterceptor() {
			@Override
			public void intercept(ViewDataBinding binding) {
				// 44 is the binding variable id that receives the user actions handler
				binding.setVariable(44, userActionsHandler);
			}
		});

		binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
		binding.recyclerView.setAdapter(adapter);
		DividerItemDecoration itemDecoration = new DividerItemDecoration(binding.recyclerView.getContext(), DividerItemDecoration.VERTICAL);
		itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.assistant_landing_list_divider));
		binding.recyclerView.addItemDecoration(itemDecoration);
		// Pull-to-refresh goes through refresh, so a swipe also logs the refresh event.
		binding.swipeContainer.setOnRefreshListener(this::refresh);
		binding.multiState.setStateChangedListener(viewState -> {
			if (landingUpdate != null) {
				landingUpdate.onViewStateChanged(viewState, this);
			}
		});

		// Observed with the fragment as lifecycle owner, so updates stop when it is destroyed;
		// each emission carries the whole card list and view state.
		viewModel.contentLiveData.observe(this, cards -> {
			binding.multiState.setViewState(cards.viewState);
			binding.swipeContainer.setRefreshing(false);
			adapter.updateItems(cards.contentItems);
		});

		// Registered here and unregistered in onDestroy, so program-data events reach the fragment
		// only between these two points.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Delivered on the main thread; each event reloads the cards through refresh.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ProgramDataUpdatedEvent event) {
		refresh();
	}
}
