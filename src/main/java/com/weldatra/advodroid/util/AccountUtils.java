/*
 * Handles logging out, switching between programs, and copying server program and membership data
 * into local state. Logout takes one of two paths. In a multitenant install with several stored
 * program states, logoutAndRoute wipes only the current program and routes to the program list, or
 * to the launcher if none remain. Otherwise clearSessionData wipes every state, then resetSession
 * drops cookies and the app database before optionally restarting at the launcher. switchProgram,
 * storeProgram and storeMembership write into StateManager and AppStateManger and post events on
 * the default EventBus so subscribers can refresh.
 */
package com.weldatra.advodroid.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;
import android.widget.Toast;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.api.network.RequestQueueManager;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.events.AssetsUpdatedEvent;
import com.weldatra.advodroid.events.ProgramDataUpdatedEvent;
import com.weldatra.advodroid.events.ProgramMembershipDataChanged;
import com.weldatra.advodroid.events.SwitchProgramEvent;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramMembership;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class AccountUtils {

    /**
     * Pending requests are cancelled first, so no response from the old session arrives after its
     * state is cleared. The current program id is then set to the empty string, so no program
     * stays selected until the user picks one again.
     */
    public static void logoutAndRoute(Context context, String currentAppKey) {
        String nextAppKey = "";
        RequestQueueManager.getInstance(context).cancelAllRequests();

        // wipe currently selected program data
        StateManager.clearPreferencesByName(currentAppKey);
        AppStateManger.removeAppState(currentAppKey);
        AppStateManger.setCurrentProgramId(nextAppKey);

        WeldaTraApplication.getInstance().clearUserData(currentAppKey);

        // This check runs after the current state was removed. If other programs remain, the whole
        // task is replaced by the program list; if none remain, it is replaced by the launcher.
        if (AppStateManger.hasAppStates()) {
            Intent refreshIntent = MultitenantProgamListActivity.createIntent(context, true);
            // CLEAR_TASK together with NEW_TASK replaces the whole back stack, so Back cannot
            // return to screens of the program that was just logged out.
            refreshIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            refreshIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(refreshIntent);
        } else {
            startLauncher(context);
        }
    }

    public static void logout(Context context) {
        // Only a multitenant install holding more than one program state logs out of just the
        // current program. A single program, or a non-multitenant install, gets the full wipe and
        // a relaunch.
        if(AppStateManger.isMultitenant() && AppStateManger.getAppStates().size() > 1) {
            String currentAppKey = StateManager.getAppStateKeyFromContext(context);
            logoutAndRoute(context, currentAppKey);
        } else {
            clearSessionData(context, true);
        }
    }

    public static void handleSessionExpired(Context context){
        ToastUtil.showToast(context, R.string.session_expired, Toast.LENGTH_SHORT);
        logout(context);
    }

    /**
     * Passes the given key straight to logoutAndRoute as the key whose state is wiped.
     */
    public static void logoutWithRoute(Context context, String nextAppStateManagerKey) {
        logoutAndRoute(context, nextAppStateManagerKey);
    }

    /**
     * The order matters. Requests are cancelled before any state is cleared, and cache listeners
     * are notified only after the app states and preferences are gone. resetSession runs last.
     */
    public static void clearSessionData(Context context, boolean withLaunch) {
        RequestQueueManager.getInstance(context).cancelAllRequests();
        AppStateManger.clearAppStates();
        StateManager.clearPreferences(context);
        CacheManager.notifyInstanceListeners();
        resetSession(context, withLaunch);
    }

    /**
     * The null callback means cookie removal runs without any completion notice. With withLaunch
     * false, the caller stays on its current screen.
     */
    public static void resetSession(Context context, boolean withLaunch) {
        CookieManager.getInstance().removeAllCookies(null);
        WeldaTraApplication.getInstance().clearAppDatabase();
        if (withLaunch) {
            startLauncher(context);
        }
    }

    public static void startLauncher(Context context) {
        Intent refreshIntent = new Intent(context, LauncherActivity.class);
        refreshIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        refreshIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(refreshIntent);
    }

    /**
     * The new program id is set before the cache is refreshed and before SwitchProgramEvent is
     * posted, so subscribers see the new program. The session guard screen wins when both guard
     * checks pass. Otherwise MainActivity is started only when this activity is the task root;
     * when it is not, the activities beneath it remain and no new screen is started.
     */
    public static void switchProgram(Activity activity, String programId, boolean finishCurrentActivity, String userId) {
        AppStateManger.setCurrentProgramId(programId);
        CacheManager.refreshInstance();
        CacheManager.getInstance().removeUserData(userId);
        EventBus.getDefault().post(new SwitchProgramEvent(programId, userId));
        if (DeviceSessionGuardManager.shouldShowSessionGuard() && StateManager.isSessionGuardEnabled(activity)) {
            Intent refreshIntent = new Intent(activity, DeviceSessionGuardActivity.class);
            refreshIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(refreshIntent);
        } else if (activity.isTaskRoot()) {
            Intent intent = MainActivity.createIntent(activity);
            activity.startActivity(intent);
        }

        // Finishing happens after any new activity was started, so the task is never left empty in
        // between.
        if (finishCurrentActivity)
            activity.finish();
    }

    /**
     * Uses an empty user id for the cache removal and for the posted SwitchProgramEvent.
     */
    public static void switchProgram(Activity activity, String appKey, boolean finishCurrentActivity) {
        switchProgram(activity, appKey, finishCurrentActivity, "");
    }

    public static void storeProgram(Context context, Program program) {
        // Passing false makes the stored program the current program.
        storeProgram(context, program, false);
    }

    public static void storeProgram(Context context, Program program, boolean storingBaseProgram) {
        // A null program changes nothing and posts no events. With storingBaseProgram true, the
        // current program id stays as it was, but every stored program setting below is still
        // overwritten.
        if (program != null) {
            if(!storingBaseProgram)
                AppStateManger.setCurrentProgramId(program.getId());

            StateManager.setProgramName(context, program.getName());
            StateManager.setProgramIcon(context, program.getIconImageUrl());
            // Appending "" turns the value into a String; a null value becomes the text "null".
            StateManager.setBrandId(context, program.getBrandId() + "");
            StateManager.setBrandName(WeldaTraApplication.getInstance(), program.getBrandName() + "");
            StateManager.setHomeChannelId(context, program.getDefaultContentChannelId());
            StateManager.setAllowSubmitContent(context, program.getAllowMobileContentSubmission());
            StateManager.setNativeLoginEnabled(context, program.getNativeLogin());
            StateManager.setContentViewedServerStatus(context, program.getContentViewedEnabled());
            StateManager.setBiometricAuth(context, program.getBiometricLoginEnabled());

            StateManager.setProgramThemeColors(program.getTheme(), context);
            StateManager.setNavMenuUrl(context, program.getNavMenuUrl());
            StateManager.setTitleImageUrl(context, program.getIconImageUrl());
            StateManager.setProfileHiddenFields(context, program.getHiddenProfileFields());
            StateManager.setGdprEnabled(context, program.getGdprComplianceEnabled());
            StateManager.setCommentsRootUrl(context, program.getRootUrl());
            StateManager.setEmailPreferenceUrl(context, program.getEmailPreferenceUrl());
            StateManager.setNoteCardColors(program.getNoteCardColors());
            StateManager.setLoginThemeColors(program.getTheme(), context);
            StateManager.setGdprContactEmails(program.getGDPRContacts());
            StateManager.setResourcesEnabled(context, program.isResourcesEnabled());
            StateManager.setProgramHeaderImageUrl(context, program.getTheme().getProgramHeaderImageUrl());
            StateManager.setTranslationEnabled(program.isContentTranslationEnabled());
            StateManager.setSharingEnabled(program.isContentSharingEnabled());
            StateManager.setCommentsEnabled(program.isCommentingEnabled());
            StateManager.setCommentingOnDefault(program.isCommentingOnDefault());
            StateManager.setMaxVideoUploadSizeInBytes(program.getMaxVideoUploadSizeInBytes());
            // The old flag is read before it is overwritten so a change can be detected.
            // AssetsUpdatedEvent is posted only when the flag actually flips, while
            // ProgramDataUpdatedEvent is posted on every store.
            boolean oldValueDisplayProgramTitle = StateManager.isDisplayProgramTitleLogin();
            boolean newValueDisplayProgramTitle = program.getHideProgramNameOnLogin();
            StateManager.setDisplayProgramTitleLogin(program.getHideProgramNameOnLogin());
            if (oldValueDisplayProgramTitle != newValueDisplayProgramTitle) {
                EventBus.getDefault().post(new AssetsUpdatedEvent(program.getId()));
            }
            EventBus.getDefault().post(new ProgramDataUpdatedEvent(true));
        }
    }

    public static void storeMembership(ProgramMembership membership) {
        final WeldaTraApplication application = WeldaTraApplication.getInstance();
        StateManager.setProgramMembershipId(application, membership.getId());
        // The old status is compared before it is overwritten. StringUtils.equals counts two nulls
        // as equal, so null to null reports no change. The event is posted every time, carrying
        // this flag.
        boolean dataChanged = !StringUtils.equals(StateManager.getProgramMembershipStatus(application), membership.getstatus());
        StateManager.setProgramMembershipStatus(application, membership.getstatus());
        StateManager.setPrivateUserDialogHidden(application, membership.getPrivateProfileWarning());
        StateManager.setProfileId(application, membership.getAdvocateId());
        StateManager.setFeedFilters(membership.getFeedFilters());
        EventBus.getDefault().post(new ProgramMembershipDataChanged(dataChanged));
    }

    public static boolean isLoggedOut() {
        // True only when the session is neither a guest nor registering.
        return (!SessionManager.isGuest(WeldaTraApplication.getInstance())
                && !(SessionManager.isRegistering(WeldaTraApplication.getInstance())));
    }
}
