package com.weldatra.advodroid.assistantredisign.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.assistant.AssistantPagedListAddapter;
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingUpdate;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.BindingInterceptor;
import com.weldatra.advodroid.assistantredux.data.AssistantDataSourceFactory;
import com.weldatra.advodroid.assistantredux.data.BoundaryCallbackFactory;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.AssistantNotificationsFragmentBinding;
import com.weldatra.advodroid.events.AssistantEvent;
import com.weldatra.advodroid.events.NotificationCounterUpdateEvent;
import com.weldatra.advodroid.events.SwitchProgramUpdateUIEvent;
import com.weldatra.advodroid.fragment.OnFragmentSelectionInterface;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.dh.android.googleplay.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged notification list shown as a page of the assistant landing screen; it reports counter and
 * view-state changes to its parent fragment when that parent implements AssistantLandingUpdate.
 */
public class AssistantNotificationsFragment extends Fragment implements
        AssistantUserActionsHandler.ContentAction,
        OnFragmentSelectionInterface{

    public String endpoint;
    public ApplicationConstants.AssistantListType listType;

    public AssistantPagedListAddapter pagedListAdapter = new AssistantPagedListAddapter();
    public LiveData<PagedList<BaseAssistantCardModel>> pagedList;
    public AssistantDataSourceFactory dataSourceFactory;
    public BoundaryCallbackFactory boundaryCallbackFactory;
    public CompositeDisposable disposables = new CompositeDisposable();
    public ObservableBoolean isLoading = new ObservableBoolean();
    public AssistantNotificationsFragmentBinding binding;
    public AssistantUserActionsHandler actionHandler;
    public int unreadCount = 0;

    public AssistantLandingUpdate landingUpdate;
    @Inject
    public CacheManager mCacheManager;

    /**
     * unreadCount is reset as soon as the request is made, without waiting for the dismiss result.
     */
    public void acknowledgeAllNotifications() {
        actionHandler.dismissNotification(mCacheManager.getAssistantDataCacheManager()
                .getActionEndpoint(AssistantTypesRedux.BootstrapActionTypesEnum.ACK_ALL_NOTIFICATION.getValue()),
                "ADV:NotificationCard:clearall");
        unreadCount = 0;
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the fragment (e.g.
     * upon screen orientation changes).
     */
    public AssistantNotificationsFragment() {
    }

    /**
     * Rebuilds pagedList from scratch. Call observeItems afterwards, because observers of the old
     * LiveData do not carry over.
     */
    public final void loadPagedList() {
        int pageSize = WeldaTraApplication.getInstance()
                .getResources()
                .getInteger(R.integer.feed_per_page_size);

        // With a page size of 20, the first load asks for 20 items and the next page is fetched
        // when 10 remain. Integer division means a page size of 1 gives a prefetch distance of 0.
        PagedList.Config config = new PagedList.Config.Builder()
                    .setEnablePlaceholders(true)
                    .setPageSize(pageSize)
                    .setInitialLoadSizeHint(pageSize)
                    .setPrefetchDistance(pageSize / 2)
                    .build();

        AssistantDetailsFragment.DataFetchingCallback dataFetchingCallbacks
                = new AssistantDetailsFragment.DataFetchingCallback() {
            @Override
            public void setLoading(boolean isLoading) {
                AssistantNotificationsFragment.this.isLoading.set(isLoading);
            }

            @Override
            public void onRefreshed(boolean success) {
                if (success) {
                    binding.contentListMultistate
                            .setViewState(0);
                    binding.contentList.scrollToPosition(0);
                } else {
                    binding.contentListMultistate
                            .setViewState(2);
                }
            }

            @Override
            public void onPagingError(Action action) {
                //individual loading errors
                if (!pagedListAdapter.hasCurrentItems()) {
                    markRefreshComplete();
                }
                SnackBarUtils.showRetrySnackbar(
                        getActivity().findViewById(R.id.body),
                        R.string.assistant_paging_error,
                        action);
            }

            @Override
            public void navigateBack() {

            }

            @Override
            public void onHeaderCard(BaseAssistantCardModel<?> assistantCardModel) {
            }

            @Override
            public void onPageSelected(int position) {
                // The counter is only updated when a parent fragment is listening.
                if (landingUpdate != null) {
                    unreadCount = position;
                    landingUpdate.onCounterChanged(unreadCount, AssistantNotificationsFragment.this);
                }
            }
        };

        // Both factories share disposables and the same callbacks, so clearing disposables cancels
        // requests from both.
        dataSourceFactory =
                new AssistantDataSourceFactory(listType, disposables, endpoint,
                        dataFetchingCallbacks, new HashMap<>());

        boundaryCallbackFactory = new BoundaryCallbackFactory(disposables, endpoint,
                dataFetchingCallbacks);
        LivePagedListBuilder builder =
                new LivePagedListBuilder<>(dataSourceFactory, config);
        builder.setBoundaryCallback(boundaryCallbackFactory.createBoundaryCallback(listType));
        pagedList = builder.build();
    }

    public final void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager( requireContext());
        binding.contentList.setLayoutManager(layoutManager);
        binding.contentList.setAdapter(pagedListAdapter);

        // Runs on every bind, including rebinding while scrolling, so each one records another
        // card view.
        pagedListAdapter.setBindingInterceptor(new BindingInterceptor<BaseAssistantCardModel>() {
            @Override
            public void onBind(ViewDataBinding binding, int position,
                    BaseAssistantCardModel itemModel) {
                binding.setVariable(44, actionHandler);
                AssistantAnalytics.trackAssistantCardView(itemModel,position);
            }
        });

        binding.swipeContainer.setOnRefreshListener(this::refresh);
        binding.setVariable(163, this.isLoading);
        // Forwards every view-state change so the parent fragment can react to it.
        binding.contentListMultistate.setStateChangedListener(viewState -> {
            if (landingUpdate != null) {
                landingUpdate.onViewStateChanged(viewState, AssistantNotificationsFragment.this);
            }
        });

    }

    public final void observeItems() {
        // Removing first keeps repeated calls from stacking a second observer on the same
        // LiveData.
        pagedList.removeObservers(this);
        pagedList.observe(this,list->{
            pagedListAdapter.submitList(list);
            binding.swipeContainer.setRefreshing(false);
        });
    }

    public final void refresh(){
        binding.contentListMultistate.setViewState(3);
        // Both the data source and the boundary callback are reset, so the next load starts again
        // from the first page.
        this.dataSourceFactory.invalidateSource();
        this.boundaryCallbackFactory.invalidate();
        BehaviorAnalytics.trackEvent("ADV:NotficationsHistory:refresh");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupList();
        loadPagedList();
        observeItems();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // landingUpdate stays null when the fragment is not hosted by an AssistantLandingUpdate
        // parent.
        if (this.getParentFragment() instanceof AssistantLandingUpdate) {
            landingUpdate = (AssistantLandingUpdate) this.getParentFragment();
        }
        // Injection runs before anything that reads mCacheManager.
        WeldaTraApplication.getSharedGraph().injectAssistantNotificationsFragment(this);
        actionHandler = new AssistantUserActionsHandler(getActivity(),
                this);
        // endpoint stays null when the fragment was created without the "endpoint" argument.
        if (getArguments() != null) {
            if (getArguments().containsKey("endpoint")) {
                endpoint = getArguments().getString("endpoint");
            }
        }
        listType = ApplicationConstants.AssistantListType.NOTIFICATIONS;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.assistant_notifications_fragment, container,
                false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // clear, unlike dispose, leaves disposables usable when the view is created again and new
        // requests are added.
        if (dataSourceFactory != null){
            dataSourceFactory.refreshList();
        }
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AssistantEvent<Boolean> assistantEvent) {
        if (assistantEvent.type == AssistantEvent.EventType.NOTIFICATION_DISMISS) {
            // Only a successful dismiss resets the counter.
            if (assistantEvent.result) {
                unreadCount = 0;
                landingUpdate.onCounterChanged(unreadCount, this);
            }
        }
    }

    public final void markRefreshComplete() {
        binding.swipeContainer.setRefreshing(false);
        binding.contentListMultistate.setViewState(1);
    }

    /**
     * The endpoint goes through the arguments Bundle so it survives re-creation by the fragment
     * manager; onCreate reads it back.
     */
    public static AssistantNotificationsFragment newInstance(String endpoint) {
        AssistantNotificationsFragment fragment = new AssistantNotificationsFragment();
        Bundle args = new Bundle();
        args.putString("endpoint", endpoint);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActionTaken(String itemId) {
        // The card is removed locally by id after an action, so no reload is needed.
        dataSourceFactory.removeItem(itemId);
    }

    @Override
    public void onFragmentSelected() {
        // Refresh and acknowledge happen only when the page is resumed, and acknowledging only
        // happens when something is unread.
        if (isResumed()) {
            refresh();

            if (unreadCount > 0) {
                acknowledgeAllNotifications();
            }
        }

        // The current view state is re-sent even when the page is not resumed, so the parent shows
        // the right state for this page.
        if (landingUpdate != null) {
            landingUpdate.onViewStateChanged(binding.contentListMultistate.getViewState(), this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationCounterUpdateEvent counterUpdateEvent) {
        unreadCount = counterUpdateEvent.counterValue;
        landingUpdate.onCounterChanged(unreadCount, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchProgramUpdateUIEvent event) {
        pagedList.removeObservers(this);
        loadPagedList();
        observeItems();
    }
}
