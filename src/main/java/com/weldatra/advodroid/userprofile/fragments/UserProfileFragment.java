/*
 * Shows a user's profile: a header bound to a user-details card, above a list adapter that holds a
 * following carousel and recent-activity cards. Profile data comes in two ways. For the signed-in
 * user's own profile, a CacheManager LiveData is observed and refreshed. For anyone else, a
 * ProfileRepository fetch is used. Both paths end in bindProfile, which ignores data for another
 * id, fills or updates the adapter cards, starts both feed loads when logged in and picks the
 * header's transition. onCreate must set userId before onCreateView builds binding and adapter.
 * Refreshes come from swipe, a membership preference change, avatar upload, reconnection and
 * setState(0).
 */
package com.weldatra.advodroid.userprofile.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.bottomnav.BottomNavigationTab;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.UserProfileViewModel;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;
import com.weldatra.advodroid.events.ConnectivityChangeEvent;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.events.UploadAvatarEvent;
import com.weldatra.advodroid.ui.ManageToolbarInterface;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.userprofile.UserProfileAdapter;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.dh.android.googleplay.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class UserProfileFragment extends Fragment implements BottomNavigationTab {

    /**
     * Data binding for R.layout.user_profile, created in onCreateView; error callbacks and
     * bindProfile write to it directly, so they assume the view exists.
     */
    public UserProfileViewModel binding;

    /**
     * Null until setUpAdapter runs in onCreateView, which is why most callers check it: the
     * EventBus and preference callbacks registered in onAttach can fire before then.
     */
    public UserProfileAdapter adapter;

    /**
     * Taken from the non-blank "user_id" argument; bindProfile drops any ProfileData whose id
     * differs from it.
     */
    public String userId;
    /**
     * Read from "is_deep_link_flag"; closeScreen uses it to choose back navigation over finishing
     * the activity.
     */
    public boolean fromDeepLink;


    /**
     * Latest recent-activity request from loadFeed, kept so it can be cancelled before a new one,
     * when a private profile is shown, or on detach.
     */
    public ApiRequest feedRequest;
    /**
     * Holds every Rx subscription made here and is handed to the click handler; disposed in
     * onDetach, after which a CompositeDisposable disposes anything added to it at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The injected fields below are assigned during onCreate, so any call that uses them must come
     * after that.
     */
    @Inject
    public CacheManager mCacheManager;

    @Inject
    public ContentService mContentService;

    @Inject
    public UserActionService mUserActionService;

    @Inject
    public ProfileRepository mProfileRepository;

    @Inject
    public ErrorHandler errorHandler;


    // Set to listen for changes in preferences. E.g. Used to refresh user profile after the user has joined
    public SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;


    /**
     * Fragments need a public no-argument constructor for recreation; arguments are supplied
     * through newInstance or newInstanceForUser.
     */
    public UserProfileFragment() {
    }

    /**
     * Cancel ongoing api requests
     */
    public final void cancelFeedRequest() {
        // No-op when no feed request has been started.
        if (feedRequest != null) {
            feedRequest.cancelRequest();
        }
    }

    /**
     * Does nothing when detached; otherwise a deep-link entry goes back through onBackPressed and
     * any other entry finishes the activity.
     */
    public final void closeScreen() {
        if (getActivity() != null) {
            if (fromDeepLink)
                getActivity().onBackPressed();
            else
                getActivity().finish();
        }
    }

    /**
     * The own profile refreshes the cache, whose LiveData observer from initProfileData then calls
     * bindProfile; other profiles are fetched again through loadProfile.
     */
    public final void refreshProfile() {
        if (UserUtils.isCurrentUser(userId, getActivity())) {
            mCacheManager.refreshProfileData();
        } else {
            loadProfile();
        }
    }

    @SuppressLint("CheckResult")
    public final void loadProfile() {
        // Success goes straight to bindProfile. On failure the spinner stops and a placeholder is
        // bound so the cards still exist, then the error code picks the message; codes other than
        // 1000, 1001 and 403 show nothing. The subscription is added to disposables so detaching
        // drops it.
        disposables.add(mProfileRepository.fetchProfile(userId)
                .subscribe(profileData -> {
                    bindProfile(profileData);
                }, throwable -> {
                    binding.swipeContainer.setRefreshing(false);
                    // With null, bindProfile builds an empty ProfileData for userId, so the
                    // placeholder passes its id check.
                    bindProfile(null);
                    Timber.e(throwable);
                    errorHandler.handleError(throwable, apiErrorResponse -> {
                        switch (apiErrorResponse.errorCode) {
                            case 1000:
                                SnackBarUtils.showOfflineSnackbar(getActivity(), true);
                                // falls through to offer a retry
                            case 1001:
                                SnackBarUtils.showTimeoutSnackbar(getActivity(), new Runnable() {
                                    @Override
                                    public void run() {
                                        // The retry goes through refreshProfile, so it uses the
                                        // cache or the repository by the same own-profile rule.
                                        refreshProfile();
                                    }
                                });
                                break;
                            case 403:
                                ToastUtil.showShortToast(R.string.api_404_error);
                                break;
                        }
                    });
                }));
    }

    public final void initProfileData() {

        // Binds a placeholder first so the user-details card and header exist before real data
        // arrives.
        bindProfile(null);

        if (UserUtils.isCurrentUser(userId, getActivity())) {
            // Observes with the fragment as lifecycle owner, so updates reach bindProfile until
            // the fragment is destroyed; the refresh that follows pushes fresh data to this
            // observer.
            mCacheManager.getProfileDataLiveData()
                    .observe(this, this::bindProfile);
            mCacheManager.refreshProfileData();
        } else {
            loadProfile();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Both registrations are undone in onDetach, which keeps them paired with attach and
        // detach.
        registerPreferenceListener();
        EventBus.getDefault().register(this);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before any load or service call, and initProfileData in onCreateView
        // relies on it.
        WeldaTraApplication.from(getActivity()).getGraph().injectUserProfileFragment(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A blank id is ignored and not tracked; only a usable id is stored and reported as a
            // profile-tab event.
            if (StringUtils.isNotBlank(bundle.getString("user_id"))) {
                userId = bundle.getString("user_id");
                CommonTrackingUtil.trackFeedItemEvent(new FeedTrackEvent(BehaviorAnalytics.getProfileLocation(userId), "ADV:Profile:tab", userId));
            }
            // Bundle.getBoolean returns false when the key is absent, as in bundles made by
            // newInstanceForUser alone.
            fromDeepLink = bundle.getBoolean("is_deep_link_flag");

        }

        // With no id there is nothing to load, so the user gets an error toast and the hosting
        // screen is closed.
        if (StringUtils.isEmpty(userId)) {
            Toast.makeText(getActivity(),R.string.api_404_error,Toast.LENGTH_SHORT).show();
            closeScreen();
        }
    }

    public static UserProfileFragment newInstance(String userId, boolean fromDeepLink) {
        // getArguments is non-null here because newInstanceForUser has just set the bundle; the
        // flag is added to that same bundle.
        UserProfileFragment userProfileFragment = UserProfileFragment.newInstanceForUser(userId);
        userProfileFragment.getArguments().putBoolean("is_deep_link_flag", fromDeepLink);
        return userProfileFragment;
    }

    public static UserProfileFragment newInstanceForUser(String userId) {

        Bundle args = new Bundle();
        UserProfileFragment pfrag = new UserProfileFragment();

        args.putString("user_id", userId);
        pfrag.setArguments(args);
        return pfrag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: binding first, then swipe refresh and the adapter, and only then
        // initProfileData, because bindProfile does nothing while adapter is null.
        binding = DataBindingUtil.inflate(inflater, R.layout.user_profile, container, false);
        setUpSwipeRefresh();
        setUpAdapter();
        initProfileData();

        //Configure Toolbar with a custom view
        if (getActivity() instanceof ManageToolbarInterface) {
            ((ManageToolbarInterface) getActivity()).configureToolbar(binding.toolbarProfile, null, true);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onDetach() {
        // Uses the same listener instance registered in onAttach. It also cancels the feed request
        // and disposes subscriptions, so no callback writes to this fragment after detach.
        StateManager.unregisterPreferenceListener(getActivity(), preferenceListener);

        EventBus.getDefault().unregister(this);
        cancelFeedRequest();
        disposables.dispose();
        super.onDetach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadAvatarEvent uploadAvatarEvent) {
        // Only a successful upload triggers a refresh, so the new avatar is reloaded; other
        // statuses are ignored.
        if (uploadAvatarEvent.getStatus() == UploadAvatarEvent.Status.SUCCESS) {
            refreshProfile();
        }
    }


    /**
     * Update the feeditem in the recent activity card if it exists(like, comment added)
     *
     * @param updateFeedItemEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedUpdated(final UpdateFeedItemEvent updateFeedItemEvent) {

        // Runs only for EDIT events and only when the adapter already has content. The event's
        // getFeedItemId value is parsed as a Feed JSON.
        if (updateFeedItemEvent.getUpdateEventType() == ApplicationConstants.UpdateEventType.EDIT && adapter != null && !adapter.isEmpty()) {
            final Feed feedToUpdate = JsonUtil.fromJson(updateFeedItemEvent.getFeedItemId(), Feed.class);

            // Each recent-activity card is scanned. Any entry whose id matches gets the new
            // attributes, and only cards that held a match pass on. For example, if one card holds
            // items A and B and the event is for B, B's attributes are replaced and that card is
            // reinitialized, while a card without B is skipped. The scan runs on an io thread and
            // the reinitialization runs on the main thread.
            disposables.add(Observable.fromIterable(adapter.getRecentActivityCards())
                    //Get shortlistitem
                    .filter(new Predicate<ShortListCardModel>() {
                        @Override
                        public boolean test(ShortListCardModel shortListCardModel) throws Exception {

                            boolean doesItemExist = false;
                            //go through the items of the card to see if item exists
                            for (Feed feed : shortListCardModel.getFeedItems()) {

                                // StringUtils.equals is null-safe, and every matching entry in the
                                // card is updated, not just the first.
                                if (StringUtils.equals(feedToUpdate.getFeedItemId(), feed.getFeedItemId())) {
                                    //set the new attributes
                                    feed.setAttributes(feedToUpdate.getAttributes());
                                    doesItemExist = true;
                                }

                            }
                            return doesItemExist;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    //Initialize short list card data to get the extras
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ShortListCardModel>() {
                        @Override
                        public void accept(ShortListCardModel shortListCardModel) {
                            shortListCardModel.initializeShortListCardData();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Timber.e(throwable);
                        }
                    }));
        }


    }

    /**
     * Builds the header and cards from profileData, with null meaning a placeholder for userId.
     * Data for any other id returns early, with nothing changed.
     */
    public final void bindProfile(ProfileData profileData) {
        if (profileData == null) {
            profileData = new ProfileData(userId);
        }

        if (!StringUtils.equals(profileData.getUserId(), userId)) {
            // ignore, not related to this profile
            return;
        }

        if (adapter != null) {
            // Every bind that reaches here while logged in requests both feeds again, including
            // the placeholder bind.
            refreshFeedIfSignedIn();

            //Load userdetails
            if (adapter.getUserDetailsCard() == null) {
                // The first bind creates the details card and later binds update it, so the
                // private-profile check runs only on updates. Example: the placeholder bind
                // creates the card, then real data for another user's private profile cancels the
                // feed request and shows the private card.
                adapter.loadUserDetails(profileData);
            } else {
                adapter.updateUserDetails(profileData);

                //If profile is private, show private profile message in recent activity card.
                if ((!UserUtils.isCurrentUser(profileData.getUserId(), getActivity()) && profileData.isPrivateProfile())) {
                    //Cancel the pending feed request
                    cancelFeedRequest();
                    adapter.showPrivateProfile();
                } else if (!UserUtils.isCurrentUser(profileData.getUserId(), getActivity()) && !profileData.isPrivateProfile()) {

                    // Only other users' profiles switch between the private card and normal
                    // content; the own profile never shows the private card, even when flagged
                    // private.
                    adapter.removePrivateProfileCard();
                }

            }

            // The header binds to the same card object the adapter holds, so card updates show in
            // both.
            binding.setData(adapter.getUserDetailsCard());
            binding.setProfileClickHandler(adapter.getClickHandler());

            adapter.getUserDetailsCard().setProfileId(userId);

            boolean isCurrentUser = adapter.getUserDetailsCard().isProfileOwner(getContext());
            // Unregistered means the viewer owns this profile but SessionManager reports no login.
            boolean isCurrentUserUnregistered = isCurrentUser && !SessionManager.isLoggedIn(getContext());

            if (isCurrentUserUnregistered) {
                // A transition from unregistered to itself holds the header in that state. A guest
                // gets "join now" leading to LOGIN; any other unregistered owner gets "complete
                // registration" leading to MY_FEED.
                binding.container.setTransition(R.id.unregistered, R.id.unregistered);
                binding.container.transitionToStart();
                UserUtils.showGuestView(binding.multistateUserActivity,
                        R.string.profile_guest_main_text, R.string.profile_guest_secondary_text,
                        R.drawable.ic_vector_profile_guest,
                        (SessionManager.isGuest(requireContext()) ? requireContext().getString(R.string.join_now) : requireContext().getString(R.string.complete_registration)),
                        (SessionManager.isGuest(requireContext()) ? ApplicationConstants.LocationCode.LOGIN : ApplicationConstants.LocationCode.MY_FEED));
            } else {
                // Other users' headers move to the end of expanded_not_current to collapsed; a
                // registered owner keeps whatever transition is already set.
                if (!isCurrentUser) {
                    binding.container.setTransition(R.id.expanded_not_current, R.id.collapsed);
                    binding.container.transitionToEnd();
                }
                // Sets the activity multistate view to state 0 whenever the guest view is not
                // shown.
                binding.multistateUserActivity.setViewState(0);
            }
        }
    }

    public final void setUpAdapter() {
        // The click handler gets the shared disposables, so its subscriptions end with this
        // fragment's.
        adapter = new UserProfileAdapter(userId, new BaseArticleCardClickHandler(getActivity(), AppStateManger.getProgramId(), BehaviorAnalytics.getProfileLocation(userId), userId, disposables), getActivity());
        binding.userdata.setAdapter(adapter);
    }

    public final void setUpSwipeRefresh() {

        binding.swipeContainer.setColorSchemeResources(R.color.actionbar_tab_text);
        binding.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden right away; it does not wait for the reload, whose error
                // paths also clear it.
                reloadProfile();
                binding.swipeContainer.setRefreshing(false);
            }
        });
    }

    @SuppressLint("CheckResult")
    public final void loadProfileFeed() {

        if (adapter != null) {
            if (adapter.getFollowingCarousel() == null) {
                // The carousel card is created once. Each Feed emitted by getLatestFeed is then
                // passed to the adapter, and both completion and error end the carousel's loading
                // state.
                adapter.loadFollowingCarousel();
            }

            disposables.add(mProfileRepository.getLatestFeed(userId)
                    .subscribe(new Consumer<Feed>() {
                        @Override
                        public void accept(Feed feed) throws Exception {
                            adapter.setFollowingFeed(feed, userId);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onProfileLoadError(throwable);
                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {
                            adapter.finishProfileFeedLoading();
                        }
                    }));
        }

    }

    public final void refreshFeedIfSignedIn() {
        // Both feed loads are skipped entirely when not logged in.
        if (SessionManager.isLoggedIn(getActivity())) {
            loadProfileFeed();
            loadFeed();
        }
    }

    /**
     * Loads the recent activity feed items of this profile.
     */
    public final void loadFeed() {
        if (adapter != null) {
            // The recent-activity card is created once. Any earlier request is cancelled so only
            // the newest response fills the card.
            if (adapter.getRecentActivityCard() == null) {
                adapter.loadRecentActivity();
            }

            if (feedRequest != null) {
                feedRequest.cancelRequest();
            }

            // The phone-width dimension in pixels is passed to the request as a string.
            int maxWidthPx = WeldaTraApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.default_phone_width);

            feedRequest = mContentService.getSubmittedContents(
                    StateManager.getSessionIdFromContext(getActivity()),
                    userId,
                    StateManager.getAppStateKeyFromContext(getActivity()),
                    null,
                    String.valueOf(4),
                    Integer.toString(maxWidthPx),
                    new Response.Listener<FeedResponse>() {
                        @Override
                        public void onResponse(FeedResponse response) {
                            // A null response or an empty item list both fall back to the empty
                            // state.
                            if (response != null && response.getFeedItems().size() > 0) {
                                adapter.setRecentFeedItems(response.getFeedItems());
                            } else {
                                adapter.showRecentEmptyState();
                            }
                        }
                    },
                    new ApiErrorListener() {
                        @Override
                        public void onNoConnection(ApiErrorResponse apiErrorResponse) {
                            // No connection only posts a NoNetworkEvent for other subscribers; the
                            // spinner is left as is here.
                            EventBus.getDefault().post(new NoNetworkEvent());
                        }

                        @Override
                        public void handleApiErrorResponse(ApiErrorResponse apiErrorResponse) {
                            binding.swipeContainer.setRefreshing(false);
                            // Only a 403 that carries errors switches the card to its empty state;
                            // other API errors leave it unchanged.
                            if (apiErrorResponse.hasErrors() && apiErrorResponse.errorCode == 403) {
                                if (adapter != null)
                                    adapter.showRecentEmptyState();
                            }
                        }

                        @Override
                        public void onTimeout(ApiErrorResponse apiErrorResponse) {
                            // The retry snackbar calls loadFeed again, which cancels any newer
                            // request before issuing its own.
                            SnackBarUtils.showTimeoutSnackbar(getActivity(), new Runnable() {
                                @Override
                                public void run() {
                                    loadFeed();
                                }
                            });

                            binding.swipeContainer.setRefreshing(false);
                        }
                    });
        }

    }

    // Reloads the profile when the program membership status preference changes
    public final void registerPreferenceListener() {
        // Only the "program_membership_status" key matters. It reloads the profile and resets the
        // card's current-user flag, since joining can change what isCurrentUser returns. The
        // listener is kept in a field so onDetach can unregister this exact instance.
        preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                if (StringUtils.equals(key, "program_membership_status")) {
                    // On join reload user profile
                    reloadProfile();
                    if (adapter != null && adapter.getUserDetailsCard() != null) {
                        adapter.getUserDetailsCard().setIsCurrentUser(UserUtils.isCurrentUser(userId, getActivity()));
                    }
                }
            }
        };
        StateManager.registerPreferenceListener(getActivity(), preferenceListener);
    }

    public final void reloadProfile() {
        // Kept as a separate entry point for swipe, preference, reconnect and other callers; it
        // only delegates to refreshProfile.
        refreshProfile();
    }


    @Override
    public Fragment getFragment() {
        // Lets the bottom-navigation host reach this fragment through the BottomNavigationTab
        // interface.
        return this;
    }

    @Subscribe
    public void onEvent(ConnectivityChangeEvent event) {
        // Reloads on reconnection only when the details card exists and getStopLoadingAnimation()
        // is false.
        if (event.isReconnected() && adapter.getUserDetailsCard() != null && !adapter.getUserDetailsCard().getStopLoadingAnimation()) {
            reloadProfile();
        }
    }

    @Override
    public void setState(int flag) {
        // Only flag 0, and only while attached, refreshes the feeds; any other flag is ignored.
        if (flag == 0 && getActivity() != null) {
            refreshFeedIfSignedIn();
        }
    }

    public void onProfileLoadError(Throwable throwable) throws Exception {

        // Error path of loadProfileFeed: clears the spinner and the carousel's loading state
        // before the error is mapped by onFeedLoadError.
        binding.swipeContainer.setRefreshing(false);
        if (adapter != null) {
            adapter.finishProfileFeedLoading();
        }
        Timber.e(throwable);
        errorHandler.handleError(throwable, this::onFeedLoadError);
    }

    public void onFeedLoadError(ApiErrorResponse apiErrorResponse) {

        // Code 1000 shows the offline snackbar and then the retry snackbar; 1001 shows only the
        // retry snackbar. The retry reloads only the carousel feed through loadProfileFeed. A 403
        // shows a toast only on the viewer's own profile, and other codes show nothing.
        switch (apiErrorResponse.errorCode) {
            case 1000:
                SnackBarUtils.showOfflineSnackbar(getActivity(), true);
                // falls through to offer a retry
            case 1001:
                SnackBarUtils.showTimeoutSnackbar(getActivity(), new Runnable() {
                    @Override
                    public void run() {
                        // load feed if timeout error
                        loadProfileFeed();
                    }
                });
                break;
            case 403:
                if (UserUtils.isCurrentUser(userId, getActivity())) {
                    ToastUtil.showShortToast(R.string.api_404_error);
                }
                break;
        }
    }
}
