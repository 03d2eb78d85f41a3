/*
 * Shows one assistant list type in a paged RecyclerView under a header card. The list type, title
 * and ids come from the arguments. The view model configures the paged source with these values
 * and reports progress back through DataFetchingCallback, which drives the loading flag, the empty
 * flag, the multi-state view, the swipe spinner and a retry snackbar. Pull-to-refresh drops the
 * cached source, rebuilds the paged list and re-observes it. When a card action finishes, its item
 * is removed from the source factory through onActionTaken.
 */
package com.weldatra.advodroid.assistantredux;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.assistant.AssistantPagedListAddapter;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.HeaderCardModel;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.AssistantDetailsFragmentViewModel;
import com.weldatra.advodroid.fragment.OnFragmentInteractionInterface;
import com.weldatra.advodroid.ui.ViewModelFactory;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.dh.android.googleplay.R;

import io.reactivex.functions.Action;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Full assistant list (notifications, to-dos, polls, answered polls, resources, a service's items): a paged list
 * of assistant cards under a header, with pull-to-refresh.
 */
public class AssistantDetailsFragment extends Fragment implements OnFragmentInteractionInterface,
        AssistantUserActionsHandler.ContentAction {

    /**
     * How the paged sources report back to the screen showing them.
     */
    public interface DataFetchingCallback {
        /**
         * Mirrored into the isLoading binding field in this fragment.
         */
        void setLoading(boolean isLoading);

        /**
         * Called when a refresh ends; false is treated as "nothing to show".
         */
        void onRefreshed(boolean success);

        /**
         * retry is the Action that re-requests the failed page; it is handed to the snackbar
         * unchanged.
         */
        void onPagingError(Action retry);

        void navigateBack();

        /**
         * Callers may pass any card model, but this fragment only uses HeaderCardModel instances.
         */
        void onHeaderCard(BaseAssistantCardModel<?> assistantCardModel);

        void onPageSelected(int position);
    }

    @Inject
    public ViewModelFactory viewModelFactory;
    @Inject
    public CacheManager cacheManager;

    public AssistantDetailsViewModel viewModel;
    public AssistantDetailsFragmentViewModel binding;
    /**
     * Created with the fragment, so it survives view recreation while the binding does not.
     */
    public AssistantPagedListAddapter pagedListAdapter = new AssistantPagedListAddapter();
    /**
     * Built in onCreate with this fragment as its ContentAction, which routes finished actions to
     * onActionTaken.
     */
    public AssistantUserActionsHandler actionHandler;
    public final ObservableBoolean isLoading = new ObservableBoolean();
    public final ObservableBoolean emptyState = new ObservableBoolean();
    public ApplicationConstants.AssistantListType listType;
    public String title;
    public String ids;

    /**
     * binding is null until onCreateView, so callbacks that arrive earlier are ignored.
     */
    public final DataFetchingCallback dataFetchingCallback = new DataFetchingCallback() {
        @Override
        public void setLoading(boolean loading) {
            isLoading.set(loading);
        }

        @Override
        public void onRefreshed(boolean success) {
            if (binding == null) {
                return;
            }
            binding.swipeContainer.setRefreshing(false);
            emptyState.set(!success);
            // Example: success=false sets emptyState to true and the view state to 1; success=true
            // shows 0 and scrolls back to the top of the new list.
            binding.contentListMultistate.setViewState(success ? 0 : 1);
            if (success) {
                binding.contentList.scrollToPosition(0);
            }
        }

        @Override
        public void onPagingError(Action retry) {
            if (binding == null) {
                return;
            }
            binding.swipeContainer.setRefreshing(false);
            isLoading.set(false);
            // The error state only replaces the list when nothing is shown, so already loaded
            // items stay visible while the snackbar offers a retry.
            if (!pagedListAdapter.hasCurrentItems()) {
                binding.contentListMultistate.setViewState(2);
            }
            SnackBarUtils.showRetrySnackbar(binding.getRoot(), R.string.assistant_paging_error, retry);
        }

        @Override
        public void navigateBack() {
            // Guards against a callback that arrives after the fragment has left its activity.
            if (getActivity() != null && isAdded()) {
                getActivity().onBackPressed();
            }
        }

        @Override
        public void onHeaderCard(BaseAssistantCardModel<?> assistantCardModel) {
            if (binding != null && assistantCardModel instanceof HeaderCardModel) {
                binding.setHeaderData((HeaderCardModel) assistantCardModel);
            }
        }

        @Override
        public void onPageSelected(int position) {
        }
    };

    public AssistantDetailsFragment() {
    }

    public static AssistantDetailsFragment newInstance(ApplicationConstants.AssistantListType listType, String title,
                                                       String ids) {
        AssistantDetailsFragment fragment = new AssistantDetailsFragment();
        Bundle args = new Bundle();
        // The enum is stored as Serializable and read back with the same key in onCreate; the keys
        // here must match those reads.
        args.putSerializable("assistant_list_type", listType);
        args.putString("title", title);
        args.putString("ids", ids);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Toolbar getToolbar() {
        // Null until the view is inflated.
        return binding != null ? binding.toolbarDetails : null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection precedes everything else, so viewModelFactory and cacheManager are ready when
        // the view is built.
        WeldaTraApplication.getSharedGraph().injectAssistantDetailsFragment(this);
        Bundle args = getArguments();
        if (args != null) {
            listType = (ApplicationConstants.AssistantListType) args.getSerializable("assistant_list_type");
            title = args.getString("title");
            ids = args.getString("ids");
        }
        // getActivity() may still be null at this point if the fragment is not yet attached.
        actionHandler = new AssistantUserActionsHandler(getActivity(), this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.assistant_details_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows the title at once; onHeaderCard can replace it with a richer header when data
        // arrives.
        binding.setHeaderData(new HeaderCardModel(StringUtils.defaultString(title)));
        binding.setVariable(163, isLoading);
        binding.setVariable(80, emptyState);

        binding.contentList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.contentList.setAdapter(pagedListAdapter);
        pagedListAdapter.setBindingInterceptor(new BindingInterceptor<BaseAssistantCardModel>() {
            @Override
            public void onBind(ViewDataBinding itemBinding, int position, BaseAssistantCardModel itemModel) {
                // 44 is the binding variable id that receives the user actions handler
                itemBinding.setVariable(44, actionHandler);
                // Runs on every bind, so a card that scrolls back into view is tracked again.
                AssistantAnalytics.trackAssistantCardView(itemModel, position);
            }
        });
        binding.swipeContainer.setOnRefreshListener(this::refresh);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AssistantDetailsViewModel.class);
        // With no list type in the arguments, nothing is configured or observed and the list stays
        // unfilled.
        if (listType != null) {
            binding.contentListMultistate.setViewState(3);
            // Null title and ids are passed on as empty strings.
            viewModel.configure(listType, StringUtils.defaultString(title), StringUtils.defaultString(ids),
                    dataFetchingCallback);
            observeItems();
        }
    }

    public final void observeItems() {
        // Removing earlier observers first lets refresh call this again without stacking observers
        // that would each submit the list.
        viewModel.mPagedListLiveData.removeObservers(getViewLifecycleOwner());
        viewModel.mPagedListLiveData.observe(getViewLifecycleOwner(), list -> {
            pagedListAdapter.submitList((PagedList) list);
            // A delivered list also ends any pull-to-refresh spinner, even if the refresh callback
            // has not fired.
            binding.swipeContainer.setRefreshing(false);
        });
    }

    /**
     * The order matters: the source cache is dropped before the rebuild so the new list does not
     * reuse stale pages, and observation is renewed after the rebuild.
     */
    public final void refresh() {
        binding.contentListMultistate.setViewState(3);
        viewModel.cleanupSourceCache();
        viewModel.buildPagedList();
        observeItems();
    }

    @Override
    public void onActionTaken(String identifier) {
        if (viewModel != null) {
            // Removes the item by identifier from the source factory, so the list drops the card
            // without a full refresh.
            viewModel.mSourceFactory.removeItem(identifier);
        }
    }

    @Override
    public void onDestroyView() {
        if (viewModel != null) {
            // Drops the cached source along with the view; a new view in onActivityCreated
            // configures the view model again.
            viewModel.cleanupSourceCache();
        }
        super.onDestroyView();
    }
}
