/*
 * Shows the main menu as a preference list loaded from XML, with one entry each for search,
 * explore, resources, bookmarks, profile, settings, invite, switch community, sign out and
 * feedback. onActivityCreated looks up the entries by key and calls updatePreferences, which sets
 * each entry's visibility and attaches a click listener. That same method runs again whenever a
 * program switch or program-data update is posted on EventBus. Each listener first asks the shared
 * EventQueue whether a click may fire, then opens an activity or dialog. Sign-out confirms in a
 * dialog, then cancels queued API jobs, queues a LogoutJob, logs out and finishes the host
 * activity.
 */
package com.weldatra.advodroid.preferences;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.birbit.android.jobqueue.TagConstraint;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.deeplinking.router.Route;
import com.weldatra.advodroid.deeplinking.router.RouteHelper;
import com.weldatra.advodroid.events.ProgramDataUpdatedEvent;
import com.weldatra.advodroid.events.SwitchProgramEvent;
import com.weldatra.advodroid.explore.ExploreActivity;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.adminactions.LogoutJob;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginViewController;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.userprofile.UserProfileActivity;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.IntentUtils;
import com.weldatra.advodroid.util.Util;
import com.weldatra.dh.android.googleplay.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrimarySettingsFragment extends PreferenceFragmentCompat
{
    /**
     * These are null until onActivityCreated looks them up, so updatePreferences must not run
     * before that.
     */
    public Preference searchPreference;
    public Preference explorePreference;
    public Preference resourcesPreference;
    public Preference bookmarksPreference;
    public Preference profilePreference;
    public Preference settingsPreference;
    public Preference invitePreference;
    public Preference signOutPreference;
    public Preference switchCommunityPreference;
    public Preference sendFeedbackPreference;
    /**
     * Set by the application graph in onCreate and needed only by signOut.
     */
    @Inject
    public transient ApiJobManagerHandler mApiJobManagerHandler;

    /**
     * Fragments are recreated by the framework through this no-argument constructor, so it must
     * stay public and empty.
     */
    public PrimarySettingsFragment(){
    }


    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The keys in main_preferences must match the strings passed to findPreference below; a
        // missing key leaves that field null.
        setPreferencesFromResource(R.xml.main_preferences, rootKey);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getView().setBackgroundColor(getResources().getColor(R.color.default_bg_color));
        // The key is spelled "serch_view" and must match the XML exactly as written.
        searchPreference = findPreference("serch_view");
        explorePreference = findPreference("explore");
        resourcesPreference = findPreference("resources");
        bookmarksPreference = findPreference("bookmarks");
        profilePreference = findPreference("profile");
        settingsPreference = findPreference("settings");
        invitePreference = findPreference("invite");
        signOutPreference = findPreference("signout");
        switchCommunityPreference = findPreference("switch_community");
        sendFeedbackPreference = findPreference("send_feedback");

        // Runs once before subscribing, so the list is correct even if no event ever arrives.
        updatePreferences();

        EventBus.getDefault().register(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchProgramEvent ev) {
        updatePreferences();
    }


    public static PrimarySettingsFragment newInstance() {
        return new PrimarySettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate so mApiJobManagerHandler is set before the user can reach
        // signOut.
        WeldaTraApplication.from(WeldaTraApplication.getInstance()).getGraph().injectPrimarySettingsFragment(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgramDataUpdatedEvent ev) {
        updatePreferences();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        // The divider is cleared and its height set to zero before super.onViewCreated runs.
        setDivider(new ColorDrawable(Color.TRANSPARENT));
        setDividerHeight(0);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Safe to call many times: each call resets visibility and replaces every listener, so
     * repeated events leave one listener per entry.
     */
    public final void updatePreferences() {
        // Search is offered only to logged-out users; otherwise the entry is hidden and its old
        // listener, if any, is left unused.
        if(AccountUtils.isLoggedOut()) {
            searchPreference.setVisible(true);
            searchPreference.setOnPreferenceClickListener((Preference.OnPreferenceClickListener) preference -> {
                // Every click goes through the shared EventQueue CLICK gate. When the gate
                // refuses, the listener returns false (click not handled) and nothing opens.
                boolean ret = EventQueue.getInstance().shouldFire(EventQueue.CLICK);
                if(!ret){
                    return false;
                }
                openSearch();

                return true;
            });
        } else {
            searchPreference.setVisible(false);
        }

        settingsPreference.setOnPreferenceClickListener((Preference.OnPreferenceClickListener) preference -> {
            boolean ret = EventQueue.getInstance().shouldFire(EventQueue.CLICK);
            if (!ret) {
                return false;
            }
            openSettings();
            return true;
        });

        explorePreference.setOnPreferenceClickListener((Preference.OnPreferenceClickListener) preference -> {
            boolean ret = EventQueue.getInstance().shouldFire(EventQueue.CLICK);
            if (!ret) {
                return false;
            }
            openExplore();
            return true;
        });

        // Resources appears only when StateManager reports the feature enabled for this context.
        if(StateManager.isResourcesEnabled(getContext())){
            resourcesPreference.setVisible(true);
            resourcesPreference.setOnPreferenceClickListener((Preference.OnPreferenceClickListener) preference -> {
                boolean ret = EventQueue.getInstance().shouldFire(EventQueue.CLICK);
                if (!ret) {
                    return false;
                }

                openResources();

                return true;
            });
        } else {
            resourcesPreference.setVisible(false);
        }

        bookmarksPreference.setOnPreferenceClickListener((Preference.OnPreferenceClickListener) preference -> {
            boolean ret = EventQueue.getInstance().shouldFire(EventQueue.CLICK);
            if (!ret) {
                return false;
            }
            openBookmarks();
            return true;
        });

        profilePreference.setOnPreferenceClickListener((Preference.OnPreferenceClickListener) preference -> {
            boolean ret = EventQueue.getInstance().shouldFire(EventQueue.CLICK);
            if (!ret) {
                return false;
            }

            openProfile();

            return true;
        });

        invitePreference.setOnPreferenceClickListener((Preference.OnPreferenceClickListener) preference -> {
            boolean ret = EventQueue.getInstance().shouldFire(EventQueue.CLICK);
            if (!ret) {
                return false;
            }
            openInviteFriends();
            return true;
        });

        // Switching communities is offered only when AppStateManger enables it.
        if(AppStateManger.isSwitchCommunityEnabled()){
            switchCommunityPreference.setVisible(true);
            switchCommunityPreference.setOnPreferenceClickListener((Preference.OnPreferenceClickListener) preference -> {
                boolean ret = EventQueue.getInstance().shouldFire(EventQueue.CLICK);
                if (!ret) {
                    return false;
                }
                openCommunitySwitcher();
                return true;
            });
        } else {
            switchCommunityPreference.setVisible(false);
        }

        signOutPreference.setOnPreferenceClickListener((Preference.OnPreferenceClickListener) preference -> {
            boolean ret = EventQueue.getInstance().shouldFire(EventQueue.CLICK);
            if (!ret) {
                return false;
            }

            showSignOutDialog();

            return true;
        });

        sendFeedbackPreference.setOnPreferenceClickListener((Preference.OnPreferenceClickListener) preference -> {
            boolean ret = EventQueue.getInstance().shouldFire(EventQueue.CLICK);
            if (!ret) {
                return false;
            }

            sendFeedback();

            return true;
        });



    }

    public final void openSearch() {
        // Builds the deeplink intent for the SEARCH route with category=search; tracking fires
        // after startActivity returns.
        Intent intent = DeeplinkHandler.getDeeplinkIntent(getContext());
        Map<String,String> data = new HashMap<>();
        data.put("category", "search");
        intent.setData(Uri.parse(RouteHelper.buildRouteLink(Route.RouteType.SEARCH, data)));
        startActivity(intent);

        AssistantAnalytics.trackLocationEvent("search", "ADV:Search:tap");
    }

    public final void openExplore() {
        startActivity(new Intent(getActivity(), ExploreActivity.class));

    }

    public final void openResources() {
        CommonTrackingUtil.trackOrganizationMenu("ADV:Resources:tap");

        Intent intent = DeeplinkHandler.getDeeplinkIntent(getActivity());
        // The RESOURCES route is built with null data, so the link carries no extra parameters.
        intent.setData(Uri.parse(RouteHelper.buildRouteLink(Route.RouteType.RESOURCES, null)));

        startActivity(intent);
    }

    public final void openBookmarks() {
        // Opens the bookmark content list for the signed-in profile id taken from StateManager.
        startActivity(ContentListActivity.createIntent(getContext(), ApplicationConstants.ContentListType.BOOKMARK,
                StateManager.getProfileId(getContext())));
    }

    public final void openProfile() {
        Intent intent = UserProfileActivity.createIntent(getContext(), StateManager.getProfileId(getContext()));
        // setFlags replaces any flags createIntent may have set, leaving only
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public final void openInviteFriends() {
        // Opens a blank share activity that shows the invite-friends bottom sheet.
        startActivity(ShareIntentBlankActivity.createDialogIntent(
                getActivity(),
                ApplicationConstants.BottomSheetDialogType.INVITE_FRIENDS
        ));
    }

    /**
     * Opens the login screen only when no program list is available and the identifiers are null
     * or not exactly three long. For example, no list with null ids leads to login, while no list
     * with three ids leads to the program list.
     */
    public final void openCommunitySwitcher() {
        String programids[] = AppStateManger.getProgramIdentifiers();

        if(!AppStateManger.isProgramListAvailable() && (programids == null || programids.length != 3)) {
            startActivity(MultiTenantLoginActivity.createIntent(getContext(), LoginViewController.CODE_DEFAULT,""));
        } else {
            startActivity(MultitenantProgamListActivity.createIntent(getContext(), true));
        }
    }

    public final void openSettings() {
        CommonTrackingUtil.trackOrganizationMenu("ADV:Settings:tap");
        // Opens SCPreferencesFragmentActivity, which hosts the detailed settings screen.
        startActivity(new Intent(getActivity(), SCPreferencesFragmentActivity.class));
    }


    public final void sendFeedback() {
        // Delegates building and sending the feedback email to IntentUtils.
        IntentUtils.sendFeedbackEmail(getActivity());
    }


    /**
     * Confirming calls signOut with the dialog so it can dismiss it; cancelling only records the
     * cancel and closes the dialog.
     */
    public final void showSignOutDialog() {
        CommonTrackingUtil.trackOrganizationMenu("ADV:Settings:SignOut:tap");
        new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme)
                .setTitle(null)
                .setMessage(R.string.signout_confirm)
                .setPositiveButton(R.string.signout, (dialog,id ) -> {
                    signOut(dialog);
                })
                .setNegativeButton(R.string.cancel,(dialog,id ) -> {
                    CommonTrackingUtil.trackOrganizationMenu("ADV:Settings:SignOut:cancel");
                    dialog.dismiss();
                }).create().show();

    }

    /**
     * A missing network is only recorded as an error event; the sign-out still goes ahead.
     */
    public final void signOut(final DialogInterface dialog) {
        try {
            if(!Util.isNetworkAvailable(WeldaTraApplication.getInstance())) {
                CommonTrackingUtil.trackErrorEvent("ADV:Settings:SignOut:error","organization_menu","-1","No Network Error");
            }
            // The session token and landing route are read before jobs are cancelled and logout
            // runs, so LogoutJob receives the values current at the tap.
            String accessToken =  StateManager.getSessionIdFromContext(getActivity());
            String landingRoute = StateManager.getAppStateKeyFromContext(getActivity());
            // The cancel request is issued before LogoutJob is added, so the logout job is queued
            // after the cancel rather than ahead of it.
            mApiJobManagerHandler.getJobManager().cancelJobsInBackground(null, TagConstraint.ALL);
            mApiJobManagerHandler.getJobManager().addJobInBackground(new LogoutJob(accessToken, landingRoute));
            // Logs out locally with the same landing route given to the job, then closes the
            // dialog and finishes the hosting activity.
            AccountUtils.logoutWithRoute(getActivity(),landingRoute);
            dialog.dismiss();
            getActivity().finish();
        } catch (Exception ex) {
            CommonTrackingUtil.trackErrorEvent("ADV:Settings:SignOut:error","organization_menu","-1",ex.getMessage());
        }
    }
}
