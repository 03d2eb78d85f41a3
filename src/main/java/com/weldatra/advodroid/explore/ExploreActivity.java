/*
 * Shows a two-column paged grid of channels to explore, with pull-to-refresh, a search entry and
 * follow toggling on each card. onCreate binds the layout, injects dependencies, registers for
 * EventBus events and builds the paged LiveData from the repository. Refreshes come from swipe,
 * reconnection, forced feed updates and the timeout snackbar, and they go through refreshChannels.
 * New pages reach showChannelCards through the LiveData observer. RxJava work is held in one
 * CompositeDisposable, and the EventBus registration is undone in onDestroy.
 */
package com.weldatra.advodroid.explore;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.network.ConnectivityState;
import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.databinding.CommonEmptyViewBinding;
import com.weldatra.advodroid.databinding.ExploreActivityBinding;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.deeplinking.router.Route;
import com.weldatra.advodroid.deeplinking.router.RouteHelper;
import com.weldatra.advodroid.deeplinking.util.DeeplinkBackstackManagment;
import com.weldatra.advodroid.events.ConnectivityChangeEvent;
import com.weldatra.advodroid.events.UpdateFeedEvent;
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.FollowChannelJob;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.advodroid.util.ui.MarginItemDecorator;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.dh.android.googleplay.R;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class ExploreActivity extends AppCompatActivity implements ChannelsClickListener {
    /**
     * Every refresh and follow write adds its subscription here, so onDestroy can dispose them all
     * together.
     */
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    public ExploreActivityBinding exploreBinding;
    public ChannelExplorePagingAdapter channelExploreAdapter;
    public CommonEmptyViewBinding emptyStateBinding;
    public LiveData<PagedList<ExploreChannelCardModel>> mPagedCardsModelListLiveData;
    public String mProfileId;

    @Inject
    public ErrorHandler mErrorHandler;

    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;

    @Inject
    public ChannelRepository mChannelRepository;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exploreBinding = DataBindingUtil.setContentView(this, R.layout.activity_explore);
        // Injection comes before the EventBus registration because the event handlers call
        // refreshChannels, which uses the injected repository and error handler.
        WeldaTraApplication.from(this).getGraph().injectExploreActivity(this);
        EventBus.getDefault().register(this);
        mProfileId = StateManager.getProfileId(this);
        setupMultiState();
        setupFeed();
        exploreBinding.swipeContainer.setOnRefreshListener(this::refreshChannels);
        exploreBinding.swipeContainer.setColorSchemeResources(R.color.actionbar_tab_text);
        // Guests and users still registering get a custom view for multi-state 2. The guest view
        // links to login and says to join now. The registering view links to the feed and says to
        // complete registration.
        if(SessionManager.isGuest(this)) {
            emptyStateBinding = UserUtils.createEmptyViewWithLocation(this, R.drawable.channels_empty, false, getString(R.string.explore_tab_guest_title),
                    getString(R.string.explore_tab_guest_description), UserUtils.isCurrentUser(mProfileId, this), getString(R.string.join_now),
                    ApplicationConstants.LocationCode.LOGIN, -1);
            exploreBinding.multiState.setViewForState(emptyStateBinding.getRoot(), 2, true);
        } else if(SessionManager.isRegistering(this)) {
            emptyStateBinding = UserUtils.createEmptyViewWithLocation(this, R.drawable.channels_empty, false, getString(R.string.explore_tab_guest_title),
                    getString(R.string.explore_tab_guest_description), UserUtils.isCurrentUser(mProfileId, this), getString(R.string.complete_registration),
                    ApplicationConstants.LocationCode.MY_FEED, -1);
            exploreBinding.multiState.setViewForState(emptyStateBinding.getRoot(), 2, true);
        }
        setupToolbar();
        loadChannelCards();
    }

    @Subscribe
    public void onEvent(ConnectivityChangeEvent event) {
        if (event.newState == ConnectivityState.CONNECTED) {
            refreshChannels();
        }
    }

    /**
     * For guests and users still registering, the container moves to the explore_unregister state.
     * That state is set as both the start and the end of the transition, so transitionToEnd simply
     * settles on it.
     */
    public final void setupMultiState() {
        if (SessionManager.isGuest(this) || SessionManager.isRegistering(this)) {
            exploreBinding.container.setTransition(R.id.explore_unregister, R.id.explore_unregister);
            exploreBinding.container.transitionToEnd();
        }
    }

    public void loadChannelCards() {
        // The repository's data source for the channel_explore key is paged 20 items at a time.
        mPagedCardsModelListLiveData = (new LivePagedListBuilder<>(mChannelRepository.getExploreChannelCards("channel_explore"), 20)).build();
        mPagedCardsModelListLiveData.observe(this, this::showChannelCards);
        // The observer only reads what is stored locally, so a refresh is started at once to pull
        // fresh channels.
        refreshChannels();
    }

    public final void setupToolbar() {
        exploreBinding.toolbarExplore.setTitle("");
        setSupportActionBar(exploreBinding.toolbarExplore);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        exploreBinding.searchCardView.setOnClickListener(view -> openSearch());
        exploreBinding.searchIcon.setOnClickListener(view -> openSearch());
    }

    public final void openSearch() {
        Intent intent = DeeplinkHandler.getDeeplinkIntent(this);
        Map<String, String> params = new HashMap<>();
        params.put("category", "search");
        String link = RouteHelper.buildRouteLink(Route.RouteType.SEARCH,  params);
        intent.setData(Uri.parse(link));
        startActivity(intent);
        AssistantAnalytics.trackLocationEvent("search", "ADV:Search:tap");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // When this activity is the only one in its task, for example after a deep link,
        // navigateUp runs first, and then the normal back handling closes the activity.
        if (isTaskRoot()) {
            DeeplinkBackstackManagment.navigateUp(this);
        }
        super.onBackPressed();
    }

    public void refreshChannels() {
        // The refresh runs on the io scheduler, and its result or error comes back on the main
        // thread, where the snackbars are shown. New data reaches the list through the LiveData
        // observer, not through this callback.
        mCompositeDisposable.add(mChannelRepository.refreshChannels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> Timber.d("Channels updated", new Object[0]), this::onUpdateChannelsError));
    }

    public void onUpdateChannelsError(Throwable t) throws Exception {
        mErrorHandler.handleError(t, this::onUpdateChannelsErrorResponse);
    }

    public void onUpdateChannelsErrorResponse(ApiErrorResponse errorResponse) {
        Timber.e("Update channels error", new Object[0]);
        // Code 1000 shows the offline snackbar. Codes 1001 and 1002 show a timeout snackbar whose
        // action runs refreshChannels again. Any other code is only logged.
        switch (errorResponse.errorCode) {
            case 1000:
                SnackBarUtils.showOfflineSnackbar(this, true);
                break;
            case 1001:
            case 1002:
                SnackBarUtils.showTimeoutSnackbar(this, this::refreshChannels);
                break;
        }
    }

    public final void setupFeed() {
        // The grid has 2 columns, and the decorator adds the explore_channels_decoration spacing
        // around the items.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        int spacing = getResources().getDimensionPixelSize(R.dimen.explore_channels_decoration);
        channelExploreAdapter = new ChannelExplorePagingAdapter(this);
        exploreBinding.exploreFeed.setLayoutManager(gridLayoutManager);
        exploreBinding.exploreFeed.addItemDecoration(new MarginItemDecorator(spacing));
        exploreBinding.exploreFeed.setAdapter(channelExploreAdapter);
    }


    public void showChannelCards(PagedList<ExploreChannelCardModel> cardModelList) {
        // The refresh spinner is always stopped, even when the user is not active and the list is
        // left unchanged.
        exploreBinding.swipeContainer.setRefreshing(false);
        if (SessionManager.isActive(this)) {
            // A null or empty list shows multi-state 1. Otherwise state 0 is shown and the list
            // goes to the adapter, so an empty list is never submitted.
            if (cardModelList == null || cardModelList.size() == 0) {
                exploreBinding.multiState.setViewState(1);
            } else {
                exploreBinding.multiState.setViewState(0);
                channelExploreAdapter.submitList(cardModelList);
            }
        }
    }

    @Subscribe
    public void onEvent(UpdateFeedEvent event) {
        if (event.isForceRefresh()) {
            refreshChannels();
        }
    }

    @Override
    public void onChannelClicked(View view, ExploreChannelCardModel model) {
        // The model is changed in place before any write. For example, a followed channel with 10
        // followers becomes unfollowed with 9, and the event is named ADV:Channel:unfollow.
        boolean booleanValue = model.getChannel().getIsFollowingChannel();
        model.getChannel().setFollowingChannel(!booleanValue);
        int followCount = model.getChannel().getFollowerCount();
        followCount = (!booleanValue) ? followCount + 1 : followCount - 1;
        model.setFollowerCount(followCount);
        // indexOf gives -1 when the model is not in the current list, so the position sent with
        // the event would be "-1".
        String mPosition = String.valueOf(channelExploreAdapter.getCurrentList().indexOf(model));
        FeedTrackEvent mTrackEvent = new FeedTrackEvent(model.getChannel().getName());
        mTrackEvent.setEventName(!booleanValue ? "ADV:Channel:follow" : "ADV:Channel:unfollow");
        mTrackEvent.setContentChannelId(model.getChannel().getId());
        mTrackEvent.setLocation(model.getLocation());
        mTrackEvent.setPosition(mPosition);
        mTrackEvent.setCategory(model.getProfileId());

        // The local follow state is stored on the io scheduler, and no result is needed. Errors
        // are only logged.
        mCompositeDisposable.add(Completable
                .fromAction(() -> mChannelRepository.setFollowing(model.getChannel().getId(), !booleanValue))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {}, Timber::e));

        // The job receives the follow state already flipped above, so it carries the new state,
        // not the old one.
        mApiJobManagerHandler.getJobManager().addJobInBackground(new FollowChannelJob(model.getChannel().getId(),
                StateManager.getSessionIdFromContext(WeldaTraApplication.getInstance()),
                AppStateManger.getProgramId(),
                model.getChannel().getIsFollowingChannel().booleanValue(),
                true,
                mTrackEvent));
    }

    @Override
    public void onDestroy() {
        // The EventBus registration is undone and all Rx subscriptions are disposed before the
        // activity is torn down, so no refresh runs into a destroyed activity.
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.dispose();
        super.onDestroy();
    }
}
