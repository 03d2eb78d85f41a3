/*
 * Checks where the launcher routes at start: with no stored session it starts
 * LoginBootStrapActivity, and with a session id in StateManager it starts MainActivity.
 */
package com.weldatra.advodroid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.login.LoginBootStrapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LauncherActivityTest extends BackendTest {

    @Test
    public void withoutSessionOpensLoginBootstrap() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The intent is taken right after setup with no waiting, so the launcher must start its
        // next screen during setup.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // Prints which screen was chosen, to the test output.
        System.out.println("Start without a session: LauncherActivity -> " + next.getComponent().getShortClassName());
        assertEquals(LoginBootStrapActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withStoredSessionOpensMain() {
        // The id is only stored in the app; no session for it is made at the server.
        StateManager.setSessionId(RuntimeEnvironment.getApplication(), "s-1");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        System.out.println("Start with a stored session: LauncherActivity -> " + next.getComponent().getShortClassName());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
