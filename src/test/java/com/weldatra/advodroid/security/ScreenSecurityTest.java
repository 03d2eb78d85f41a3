/*
 * Covers two screen guards. The first test opens the settings activity after sign-in and checks
 * that its window carries FLAG_SECURE. The second marks the build tags with test-keys and shows
 * that DeviceSessionGuardActivity leaves the session in place. The next ordinary activity then
 * clears the session, shows the security logout toast and starts LauncherActivity.
 */
package com.weldatra.advodroid.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.WindowManager;

import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity;
import com.weldatra.advodroid.preferences.SCPreferencesFragmentActivity;

import org.apache.commons.lang3.StringUtils;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

public class ScreenSecurityTest extends BackendTest {

    @Test
    public void everyScreenBlocksScreenshots() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // drop Main, which the sign-in opened
        Activity settings = Robolectric.buildActivity(SCPreferencesFragmentActivity.class).setup().get();
        // FLAG_SECURE is one bit of the window flags, so masking with it and comparing to zero
        // tests that bit alone.
        assertNotEquals(0, settings.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Test
    public void aRootedDeviceIsSignedOutExceptOnTheSessionGuard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String session = signIn();
        shadowOf(app).clearNextStartedActivities(); // drop Main, which the sign-in opened
        // Adding test-keys to the build tags is what makes the device count as rooted in this
        // test.
        ShadowBuild.setTags("release-keys,test-keys");

        Robolectric.buildActivity(DeviceSessionGuardActivity.class, DeviceSessionGuardActivity.createIntent(app, false)).setup();
        // The session id must be unchanged after the guard screen starts on the rooted build.
        assertEquals(session, StateManager.getSessionId());

        Robolectric.buildActivity(SCPreferencesFragmentActivity.class).setup();
        assertTrue(StringUtils.isBlank(StateManager.getSessionId()));
        assertEquals(app.getString(com.weldatra.dh.android.googleplay.R.string.error_security_logout), ShadowToast.getTextOfLatestToast());
        // Sign-out may record several starts, so every queued start is drained and the test passes
        // if any of them is LauncherActivity.
        Intent next;
        boolean launcher = false;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            launcher |= LauncherActivity.class.getName().equals(next.getComponent().getClassName());
        }
        assertTrue(launcher);
    }
}
