/*
 * Drives the assistant search screen: onCreateView inflates the binding, then onActivityCreated
 * injects the view model factory, registers for EventBus events, starts the search view model from
 * the fragment arguments, wires the search box and results list, and observes the model's items. A
 * query of exactly "search" gives a plain search mode; any other query observes command prefill to
 * set up autocomplete, example commands and a one-time service command. Every command tap, from
 * autocomplete, examples or events, ends in executeButtonAction, which either asks the view model
 * to fetch results or navigates. onDestroyView undoes the EventBus registration.
 */
package com.weldatra.advodroid.assistantredux.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.api.model.iaction.Request;
import com.weldatra.advodroid.assistant.AssistantExploreActivity;
import com.weldatra.advodroid.assistant.AssistantSearchView;
import com.weldatra.advodroid.assistant.IActionNavigator;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;
import com.weldatra.advodroid.databinding.AssistantSearchFragmentViewModel;
import com.weldatra.advodroid.databinding.CommandSearchExamplesBinding;
import com.weldatra.advodroid.events.AssistantEvent;
import com.weldatra.advodroid.fragment.OnFragmentInteractionInterface;
import com.weldatra.advodroid.ui.ViewModelFactory;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssistantSearchFragment extends Fragment implements OnFragmentInteractionInterface {

  /**
   * Upper bound on the example commands that showExamples lists under the search box.
   */
  public static int maxExamples = 2;
  @Inject
  public ViewModelFactory viewModelFactory;
  public AssistantSearchViewModel searchViewModel;
  public AssistantSearchFragmentViewModel binding;
  public AssistantSearchAdapter searchAdapter;
  /**
   * Set after the first empty prefill triggers loadAllCommands, so that load runs at most once per
   * view; reset in onDestroyView.
   */
  public boolean prefillEmpty = false;
  /**
   * One-shot flag copied from the arguments and cleared once the service command has run.
   */
  public boolean serviceCommand = false;
  public AutoCompleteCommandsAdapter autoCompleteAdapter;

  /**
   * Returns null until onCreateView has created the binding.
   */
  @Override
  public Toolbar getToolbar() {
    return binding != null ? binding.toolbarSearch : null;
  }

  /**
   * Requires binding and searchViewModel to be set; onActivityCreated calls it after both exist.
   */
  public final void bindSearchView() {
    binding.setCategories(searchViewModel.categories);
    binding.setSearchDelegate(searchViewModel);
    binding.assistantSearch.setVisibility(View.VISIBLE);
    binding.assistantSearch.setOnSendListener(new AssistantSearchView.OnSendListener() {
      @Override
      public void onQuerySubmitted(String text) {
        searchViewModel.submitQuery(text);
        UIUtil.hideKeyboard(AssistantSearchFragment.this.requireActivity());
      }

      @Override
      public void onExploreClicked() {
        openAllCommands();
      }
    });
  }

  public final void openAllCommands() {
    startActivity(AssistantExploreActivity.createIntent((Context) getActivity()));
    BehaviorAnalytics.trackEvent("ADV:AssistantSearch:AllCommands:tap");
  }

  public final void setupResultsList() {
    searchAdapter = new AssistantSearchAdapter(searchViewModel);
    // Scrolls to the last row whenever rows are inserted, keeping the newest message in view.
    searchAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override public void onItemRangeInserted(int positionStart, int itemCount) {
        if (searchAdapter.getItemCount() > 0) {
          binding.assistantList.scrollToPosition(searchAdapter.getItemCount() - 1);
        }
      }
    });

    getResources().getDimensionPixelSize(R.dimen.half_padding);
    LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
    // Stacking from the end anchors short lists to the bottom, with items still in top-down order.
    layoutManager.setStackFromEnd(true);
    layoutManager.setReverseLayout(false);
    binding.assistantList.setLayoutManager(layoutManager);
    binding.assistantList.setAdapter(searchAdapter);

    binding.assistantList.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
          UIUtil.hideKeyboard(getActivity());
        }
      }
    });
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Injection must come before ViewModelProviders.of, which needs viewModelFactory.
    WeldaTraApplication.getInstance().getGraph().injectAssistantSearchFragment(this);

    EventBus.getDefault().register(this);
    // The view model is created and started only when this fragment instance has none, so a
    // recreated view on the same instance reuses it without restarting the search; getArguments()
    // must be non-null, which newInstance ensures.
    if (searchViewModel == null) {
      // init
      searchViewModel =
          ViewModelProviders.of(this, viewModelFactory).get(AssistantSearchViewModel.class);
      searchViewModel.start(getArguments().getString("search_context"),
          getArguments().getString("query_text"), getArguments().getString("endpoint"),
              getArguments().getString("api_verb"), getArguments().getString("payload"),
              getArguments().getBoolean("service_command", false));
    }
    bindSearchView();
    // setup views for displaying results
    setupResultsList();

    // Read back from the arguments so that, once a service command has run and its argument was
    // cleared, a recreated view does not run it again.
    serviceCommand = getArguments().getBoolean("service_command", false);
    // Each new item list goes to the adapter; while a service command is pending the multi-state
    // view is left in its current state.
    searchViewModel.itemsLiveData.observe(getViewLifecycleOwner(), items -> {
      if(!serviceCommand)
        binding.multiState.setViewState(0);
      searchAdapter.submitList(items);
    });



    // Only the exact, case-sensitive query "search" selects plain search mode, with the explore
    // view hidden.
    if(StringUtils.isNotBlank(searchViewModel.getQuery()) && StringUtils.equals(searchViewModel.getQuery(), "search") ){
      setTitle(getString(R.string.search));
      binding.assistantSearch.getExploreView().setVisibility(View.GONE);
      // The listener removes itself on its first state change, so the keyboard is shown at most
      // once, and only when no endpoint argument was given.
      binding.multiState.setStateChangedListener(state -> {
        if (StringUtils.isBlank(getArguments().getString("endpoint")))
          UIUtil.showKeyboard(getActivity(),binding.assistantSearch.getQueryView());
        binding.multiState.clearStateChangedListener();
      });
    } else {
      setTitle(null);
      // Command mode: the search box gets elevation and the default background colour, then waits
      // for the prefill commands.
      binding.assistantSearch.getSearchRootView().setElevation(getContext().getResources().getDimension(R.dimen.assistant_search_view_elevation));
      binding.assistantSearch.getSearchRootView().setCardBackgroundColor(getContext().getResources().getColor(R.color.default_bg_color));
      searchViewModel.searchPrefill.observe(getViewLifecycleOwner(), buttonItemModels -> {
        // Worked case: a first null or empty emission calls loadAllCommands and sets prefillEmpty;
        // a later emission of five commands takes the else branch, builds autocomplete and shows
        // the first two as examples. A second empty emission also takes the else branch but skips
        // the examples.
        if((buttonItemModels == null || buttonItemModels.isEmpty()) && !prefillEmpty) {
          searchViewModel.loadAllCommands();
          prefillEmpty = true;
        } else {
          autoCompleteAdapter = new AutoCompleteCommandsAdapter(getActivity(), buttonItemModels);
          binding.assistantSearch.getSearchContextIcon().setVisibility(View.GONE);
          binding.assistantSearch.getQueryView().setHint(StateManager.getAssistantCommandPromptLabel());
          binding.assistantSearch.getQueryView().setAdapter(autoCompleteAdapter);


          // position indexes the adapter's filtered list, so the command is looked up there rather
          // than in buttonItemModels; the typed text is cleared before the command runs.
          binding.assistantSearch.getQueryView().setOnItemClickListener((parent, view, position, id) -> {
            binding.assistantSearch.getQueryView().setText("");
            executeButtonAction(autoCompleteAdapter.filteredButtonList.get(position).buttonModel);
            AssistantAnalytics.trackCommandTap(autoCompleteAdapter.filteredButtonList.get(position).buttonModel, position, "ADV:AssistantSearch:Type:tap");
          });

          if(buttonItemModels != null && !buttonItemModels.isEmpty()) {
            // The service command runs once with the query_text argument, then the flag is cleared
            // both in the field and in the arguments so later emissions and recreated views skip
            // it; examples are still shown.
            if (serviceCommand) {
              if (!buttonItemModels.isEmpty()) {
                String query = getArguments().getString("query_text", "");
                searchViewModel.executeCommand(query, getActivity());
                serviceCommand = false;
                getArguments().putBoolean("service_command", false);
                showExamples(buttonItemModels);
              }
            } else {
              showExamples(buttonItemModels);
              if (StringUtils.isBlank(getArguments().getString("endpoint"))) {
                UIUtil.showKeyboard(getActivity(),binding.assistantSearch.getQueryView());
              }
            }
          }
        }
      });
    }

  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.assistant_search_fragment, container, false);

    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    UIUtil.hideKeyboard(requireActivity());
    if (binding.assistantSearch != null) {
      binding.assistantSearch.setExampleView(null);
      prefillEmpty = false;
    }
    EventBus.getDefault().unregister(this);
  }

  /**
   * Delivered on the main thread; only ASSISTANT_COMMAND events with a non-null result run a
   * command, and others are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(AssistantEvent<ButtonItemModel> event) {
    if(event.type == AssistantEvent.EventType.ASSISTANT_COMMAND) {
      if(event.result != null)
        executeButtonAction(event.result.buttonModel);
    }
  }

  /**
   * The argument keys written here are the ones read in onActivityCreated and its observers.
   */
  public static AssistantSearchFragment newInstance(String queryText, String searchContext,
      String endpoint, String verb, String payload, boolean serviceCommand) {

    AssistantSearchFragment f = new AssistantSearchFragment();

    Bundle args = new Bundle();
    args.putString("search_context", searchContext);
    args.putString("endpoint", endpoint);
    // Stored with putSerializable but read back with getString, which returns it because the value
    // is a String.
    args.putSerializable("query_text", queryText);
    args.putString("api_verb", verb);
    args.putString("payload", payload);
    args.putBoolean("service_command", serviceCommand);
    f.setArguments(args);

    return f;
  }

  /**
   * Builds a fresh examples view on each call and replaces the previous one: five commands give
   * two example rows plus "and more", one command gives one row plus "and more", and the "and
   * more" row opens all commands.
   */
  public final void showExamples(List<ButtonItemModel> buttonItemModels) {
    CommandSearchExamplesBinding b = CommandSearchExamplesBinding.inflate(getLayoutInflater());
    for (int i = 0; i< maxExamples; i++) {
      if(i < buttonItemModels.size()) {
        ApiButtonModel exampleButton = buttonItemModels.get(i).buttonModel;
        // Copy of i so the click lambda can capture it; the index is reported to analytics as the
        // tap position.
        int finalI = i;
        TextView exampleCommand = (TextView) getLayoutInflater().inflate(R.layout.command_examples_item_view, b.examples, false);
        exampleCommand.setText(buttonItemModels.get(i).title);
        exampleCommand.setOnClickListener(view -> {
          UIUtil.hideKeyboard(AssistantSearchFragment.this.requireActivity());
          executeButtonAction(exampleButton);
          AssistantAnalytics.trackCommandTap(exampleButton, finalI, "ADV:AssistantSearch:Example:tap");
        });
        b.examples.addView(exampleCommand);
      }
    }

    TextView more = (TextView) getLayoutInflater().inflate(R.layout.command_examples_item_view, b.examples, false);
    more.setText(getString(R.string.and_more));
    more.setOnClickListener(view -> {
      openAllCommands();
    });
    b.examples.addView(more);

    binding.assistantSearch.setExampleView(b.getRoot());
  }

  public final void setTitle(String s) {
    binding.appbarTitle.setText(s);
 }

  /**
   * Request actions go to the view model with the button text as title and the request's endpoint,
   * method and payload; any other action is handed to IActionNavigator. button and its action must
   * be non-null.
   */
  public final void executeButtonAction(ApiButtonModel button) {
    Action action = button.getAction();
    String title = button.getButtonText();
    if(action.isRequest()) {
      Request request = action.request;
      searchViewModel.fetchResults(title,request.endpoint, request.method, request.payload);
    } else {
      IActionNavigator.navigate(requireContext(), action, title);
    }
  }

}
