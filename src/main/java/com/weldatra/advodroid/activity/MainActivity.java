/*
 * Main screen that holds the bottom-navigation tabs and a program-specific background. onCreate
 * registers for EventBus, binds the layout, injects dependencies, creates the event handlers,
 * binds the custom tabs service and refreshes program data. It then selects the starting tab from
 * saved state, a deep link or an extra. onResume keeps push registration in line with the system
 * notification switch and consumes any pending deeplink or share data held in CacheManager.
 * EventBus events reload the background, switch tabs or hide the navigation bar, and onDestroy
 * disposes, unbinds and unregisters what onCreate set up.
 */
package com.weldatra.advodroid.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;

import com.baidu.android.pushservice.PushManager;
import com.segment.analytics.Analytics;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.bottomnav.BottomNavigationManager;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customtabs.CustomTabActivityHelper;
import com.weldatra.advodroid.databinding.BottomNavigationActivityViewModel;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.deeplinking.router.Route;
import com.weldatra.advodroid.deeplinking.router.RouteHelper;
import com.weldatra.advodroid.events.AssetsUpdatedEvent;
import com.weldatra.advodroid.events.FeedFiltersSelectEvent;
import com.weldatra.advodroid.events.FeedScrollEvent;
import com.weldatra.advodroid.events.ProgramDataUpdatedEvent;
import com.weldatra.advodroid.events.ProgramMembershipDataChanged;
import com.weldatra.advodroid.events.SwitchProgramUpdateUIEvent;
import com.weldatra.advodroid.events.handlers.CopyDialogHandler;
import com.weldatra.advodroid.events.handlers.ProfileEventsHandler;
import com.weldatra.advodroid.events.handlers.SnackBarEventsHandler;
import com.weldatra.advodroid.events.handlers.SwitchProgramEventHandler;
import com.weldatra.advodroid.restrictions.RestrictionHandler;
import com.weldatra.advodroid.service.RegistrationIntentService;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.advodroid.ui.ProgramDrawableFactory;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.text.KeyboardObserver;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class MainActivity extends SuperActivity implements BottomMenuActivity {
    public BottomNavigationActivityViewModel viewModel;
    public BottomNavigationManager bottomNavigationManager;
    @Inject
    public CacheManager mCacheManager;
    @Inject
    public EventQueue mEventQueue;
    @Inject
    public ProgramDrawableFactory drawableFactory;
    @Inject
    public RestrictionHandler restrictionHandler;
    public KeyboardObserver keyboardObserver;
    /**
     * Holds the background-loading subscriptions and is disposed in onDestroy, so no drawable is
     * applied after the activity is gone.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public String getCurrentTab() {
        return bottomNavigationManager.getCurrentTabLabel();
    }

    @Override
    public boolean isSwipeDismissEnabled() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return 1100;
    }


    public final void setupKeyboardObserver() {
        // Observe keyboard visibility on the view pager
        keyboardObserver = new KeyboardObserver(viewModel.viewPager, viewModel.viewPager.getViewTreeObserver(), this);
        keyboardObserver.startListening();
    }

    /**
     * Runs only with an active session and compares the system notification switch with the stored
     * registration flag. Enabled but unregistered starts Baidu push or, with Play services,
     * enqueues RegistrationIntentService with service_action true. Disabled but registered
     * enqueues it with false. The other two combinations do nothing.
     */
    public final void updatePushRegistration() {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getApplicationContext());
        boolean isNotificationEnabled = notificationManager.areNotificationsEnabled();

        if (SessionManager.isActive(this)) {
            boolean isRegisteredForNotifications = StateManager.isRegisteredPushNotification();
            if (isNotificationEnabled && !isRegisteredForNotifications) {
                if (Util.isBaiduPushEnabled()) {
                    PushManager.startWork(this, 0, getString(R.string.baidu_key));
                } else if (!Util.isBaiduPushEnabled() && Util.isPlayServicesAvailable(this)) {
                    // Both enqueue calls use job id 1 for RegistrationIntentService.
                    JobIntentService.enqueueWork(this, RegistrationIntentService.class,
                            1,
                            new Intent().putExtra("service_action", true));
                }
            } else if (!isNotificationEnabled && isRegisteredForNotifications) {
                // notifications are disabled but the device is still registered
                JobIntentService.enqueueWork(this, RegistrationIntentService.class,
                        1,
                        new Intent().putExtra("service_action", false));
            }
        }
    }

    /**
     * Resumes Baidu push only when the session is active, notifications are allowed and a
     * registration is recorded. onAttachedToWindow calls it only when Baidu push is enabled.
     */
    public final void resumePushWork() {
        if (SessionManager.isActive(this)) {
            if (NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled()
                    && StateManager.isRegisteredPushNotification()) {
                PushManager.resumeWork(this);
            }
        }
    }

    public final void adjustContentPadding() {
        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        UIUtil.setFitsSystemWindowsDeep(contentView.getChildAt(0), false, true);
    }

    public final void loadProgramBackground() {
        // The drawable is built on the IO scheduler and delivered on the main thread, so views are
        // touched on the main thread whichever thread called this. Failures are only logged. Each
        // call adds a new subscription, and all of them are disposed together in onDestroy.
        disposables.add(
                drawableFactory.createProgramDrawable(this)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(drawable -> {
                            AssetManager.applyDrawableTintColor(MainActivity.this, drawable);
                            UIUtil.setBackgroundImage(viewModel.body, drawable);
                        }, throwable -> Timber.e(throwable, "Unable to load program background")));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        UIUtil.setTransparentStatusBar(getWindow(), 0);
        if (Util.isBaiduPushEnabled()) {
            resumePushWork();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unregistered only in onDestroy, so the subscriptions below stay active while the
        // activity is stopped.
        EventBus.getDefault().register(this);
        viewModel = DataBindingUtil.setContentView(this, R.layout.activity_main_bottom_nav);
        // Injection must come before loadProgramBackground and before onStart and onResume, which
        // use drawableFactory, restrictionHandler and mCacheManager.
        WeldaTraApplication.getInstance().getGraph().injectMainActivity(this);
        new SnackBarEventsHandler(this, viewModel.body);
        new ProfileEventsHandler(this, viewModel.body);
        new SwitchProgramEventHandler(this);
        new CopyDialogHandler(this);
        CustomTabActivityHelper.getInstance().bindCustomTabsService(this);
        WeldaTraApplication.getInstance().getProgramDataHelper().refresh();
        // handleIntent below needs this manager and the view model to exist.
        bottomNavigationManager = new BottomNavigationManager(this, getSupportFragmentManager(), viewModel.viewPager, viewModel.bottomNavigation);
        Timber.d("Setting program background");
        loadProgramBackground();
        handleIntent(savedInstanceState, getIntent());
        setupKeyboardObserver();
        AppStateManger.onMainActivityCreated();
        adjustContentPadding();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        // unbindService throws IllegalArgumentException when the service is not bound, and that
        // case is ignored here.
        try {
            CustomTabActivityHelper.getInstance().unbindCustomTabsService(this);
        } catch (IllegalArgumentException ignore) {

        }
        Analytics.with(this).flush();
        mCacheManager.getVisibleCacheManager().clearTransientEntries();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new Intent is handled without saved state, so its deep-link or selected_tab extras
        // decide the tab.
        handleIntent(null, intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        updatePushRegistration();

        // A non-blank getUserId value is used as a deeplink URI, and a stored user bundle as
        // content to submit. Each is cleared when consumed, so it is acted on only once. If both
        // are present, the deeplink is handled and the bundle waits for a later resume.
        if (StringUtils.isNotBlank(mCacheManager.getUserId())) {
            Intent deeplink = DeeplinkHandler.createIntent(this);
            deeplink.setData(Uri.parse(mCacheManager.getUserId()));
            mCacheManager.removeUserData(null);
            startActivity(deeplink);
        } else if (mCacheManager.getUserBundle() != null) {
            // The bundle's intent_type string becomes the MIME type of the SubmitContentActivity
            // Intent.
            startActivity(new Intent(this, SubmitContentActivity.class).putExtras(mCacheManager.getUserBundle())
                    .setType(mCacheManager.getUserBundle().getString("intent_type")));
            mCacheManager.clearUserData();
        }

        restrictionHandler.handleRestrictionsChanged(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Tab state is written before the base class saves its own. An IllegalStateException from
        // the base is printed and not rethrown.
        bottomNavigationManager.saveState(outState);

        try {
            super.onSaveInstanceState(outState);
        } catch (IllegalStateException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registered in onStart and removed in onStop, so restriction broadcasts are received only
        // while the activity is started.
        restrictionHandler.registerReceiver(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        restrictionHandler.unregisterReceiver(this);
    }

    @Override
    public String getToolbarTitle() {
        return StateManager.getProgramDisplayName(this);
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP removes the activities above an existing MainActivity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent createIntentWithFlags(Context context, int flags) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(flags);
        return intent;
    }

    public static Intent createIntentForTab(Context context, String tab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("selected_tab", tab);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Saved state wins over the Intent. For a deep link, the route type picks the tab: POST and
     * FEEDFILTER go to "feed", SUBMIT to "create_article", and any other route uses its type name.
     * FEEDFILTER also posts a sticky FeedFiltersSelectEvent with the route id, which a subscriber
     * that registers later still receives. Without a deep link, the selected_tab extra is used and
     * then removed, so another pass over the same Intent does not apply it again. A null tab
     * leaves the current selection.
     */
    public final void handleIntent(Bundle savedInstanceState, Intent intent) {
        String selectedTab = null;
        if(savedInstanceState !=null){
            selectedTab = savedInstanceState.getString("selected_tab");
        } else {
            boolean isDeepLink = intent.getBooleanExtra("is_deep_link_flag", false);
            if (isDeepLink) {
                Route route = RouteHelper.resolveRoute(intent.getStringExtra("deep_link_uri"));
                if(route.getType() == Route.RouteType.POST) {
                    selectedTab = "feed";
                } else if (route.getType() == Route.RouteType.SUBMIT){
                    selectedTab = "create_article";
                } else if(route.getType() == Route.RouteType.FEEDFILTER) {
                    selectedTab = "feed";
                    EventBus.getDefault().postSticky(new FeedFiltersSelectEvent(route.getRouteId()));
                } else {
                    selectedTab = route.getTypeName();
                }
                // Runs for every deep link, whichever route type matched.
                viewModel.bottomNavigation.refresh();

            } else {
                selectedTab = intent.getStringExtra("selected_tab");
                intent.removeExtra("selected_tab");
            }

        }
        if (selectedTab != null) {
            bottomNavigationManager.selectTab(selectedTab);
        }
    }


    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchProgramUpdateUIEvent switchProgramEven) {

        loadProgramBackground();
        if(bottomNavigationManager != null) {
            bottomNavigationManager.selectTab("feed");
            bottomNavigationManager.refreshBottomNav();
        }

        // The snackbar appears only when the event asks for it and names the program now current
        // in StateManager.
        if (switchProgramEven.showProgramSwitchSnackbar) {
            SnackBarUtils.showSnackbar(this, getString(R.string.swtiched_community_to, StateManager.getProgramName(this)), false);
        }
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEvent(ProgramDataUpdatedEvent switchProgramEven) {
        loadProgramBackground();
    }

    /**
     * Has no thread mode, so it runs on the posting thread; loadProgramBackground still applies
     * the drawable on the main thread.
     */
    @Subscribe
    public void onEvent(AssetsUpdatedEvent event) {
        loadProgramBackground();
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEvent(FeedScrollEvent event) {
        // Same null guard as the program-switch handler, for events that arrive before the manager
        // exists.
        if(bottomNavigationManager!= null) {
            bottomNavigationManager.setBottomNavHidden(event.shouldHideBottomNav());
        }
    }

   @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEvent(ProgramMembershipDataChanged membershipDataChanged) {
        // Push registration is re-evaluated only when membership actually changed and the session
        // is active.
        if (membershipDataChanged.isMembershipChanged() && SessionManager.isActive(MainActivity.this)) {
            updatePushRegistration();
        }
    }


}
