/*
 * Checks what the first start after an upgrade does with stored state. OldInstall writes an old
 * session into the SCSTATE preferences before the app's own onCreate runs. With no readable
 * bootstrap, that start must empty those preferences, clear the session, show the security logout
 * toast and start LauncherActivity, and the rest of startup must still run. The second test leaves
 * a readable bootstrap and a program_lookup entry in place, runs UpgradeHandler.upgrade and
 * expects the session to survive.
 */
package com.weldatra.advodroid.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;

import com.segment.analytics.Analytics;
import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.TestWeldaTraApplication;
import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.statemanagers.AppStateManger;

import org.apache.commons.lang3.StringUtils;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

public class UpgradeTest extends BackendTest {

    /** A device with an older install: its session in the old preferences, and no bootstrap the new version can read. */
    public static class OldInstall extends TestWeldaTraApplication {
        @Override
        public void onCreate() {
            // commit writes the values synchronously, so they are stored before super.onCreate
            // runs.
            getSharedPreferences("SCSTATE", Context.MODE_PRIVATE).edit()
                    .putString("program_id", PROGRAM_ID).putString("session_id", "old-session").commit();
            super.onCreate();
        }
    }

    @Test
    @Config(application = OldInstall.class)
    public void firstStartAfterUpgradeWithoutReadableBootstrapSignsOutSilently() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The whole SCSTATE file must be empty, so the old entries are gone, not just the session
        // id.
        assertTrue(app.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE).getAll().isEmpty());
        assertTrue(StringUtils.isBlank(StateManager.getSessionId()));
        assertEquals(app.getString(com.weldatra.dh.android.googleplay.R.string.error_security_logout), ShadowToast.getTextOfLatestToast());
        assertEquals(LauncherActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The field is polled rather than asserted, since it is set after the sign-out steps
        // checked above.
        waitFor(() -> ReflectionHelpers.getStaticField(Analytics.class, "singleton") != null); // the rest of the start
    }

    @Test
    public void upgradeWithReadableBootstrapKeepsTheSession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String session = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // drop Main, which the sign-in opened
        AppStateManger.setBootstrapJson("{\"mobile_app\":{\"is_multitenant\":false}}");
        // Adds a program_lookup entry to SCSTATE, so upgrade runs with that key present while the
        // session must still survive.
        app.getSharedPreferences("SCSTATE", Context.MODE_PRIVATE).edit().putString("program_lookup", "x").commit();
        UpgradeHandler.upgrade(app);
        assertEquals(session, StateManager.getSessionId());
    }
}
