/*
 * Covers the two ways a session ends here: the sign-out entry in the menu tab's settings,
 * confirmed in a dialog, and a refusal from the backend when the app returns to the foreground
 * after the server ended the session. Both must leave the app without a session id and on the
 * launcher.
 */
package com.weldatra.advodroid.account;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.preferences.PrimarySettingsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Signing out from the menu, and being signed out when the backend refuses the session. */
public class SignOutTest extends AccountTest {


    /**
     * Searches one level of child fragments under each top-level fragment of MainActivity and
     * returns the first PrimarySettingsFragment. It returns null until the menu tab has built that
     * fragment, which is why callers wait on it.
     */
    static PrimarySettingsFragment settings(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                if (child instanceof PrimarySettingsFragment) return (PrimarySettingsFragment) child;
            }
        }
        return null;
    }

    @Test
    public void menuSignOutEndsTheSessionAndReturnsToTheStart() throws Exception {
        String session = signInTo("2");
        Application app = RuntimeEnvironment.getApplication();
        // createIntentForTab with "menu" opens the main screen on the tab that holds the settings.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntentForTab(app, "menu")).setup().get();
        waitFor(() -> settings(main) != null);
        Preference signOut = ((PreferenceFragmentCompat) settings(main)).findPreference("signout");
        signOut.performClick();
        // Clicking the "signout" preference shows a confirmation dialog, and only its positive
        // button goes on with the sign-out.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The sign-out reaches the server asynchronously. The local session id and the launcher
        // are checked once the server no longer maps the session to a user.
        waitFor(() -> server.store().sessionUser(session) == null);
        assertNull(StateManager.getSessionId());
        assertTrue(opened(main, LauncherActivity.class));
    }

    @Test
    public void sessionRefusedByTheBackendSignsOut() throws Exception {
        String session = signInTo("2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The session ends only on the server, so the app still holds its id until the membership
        // refresh below.
        server.store().endSession(session);
        // Earlier starts recorded on the application are cleared before the resume.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // the app comes back to the foreground and refreshes the membership: the backend answers 401
        WeldaTraApplication.getInstance().onActivityResumed();
        waitFor(() -> opened(main, LauncherActivity.class));
        assertNull(StateManager.getSessionId());
        assertNull(server.store().sessionUser(session));
    }
}
