package com.weldatra.advodroid.util.helpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;


import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ProgramRefreshTest extends BackendTest {

    @Test
    public void openingMainPicksUpTheProgramsNewNameAndTheme() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startProcessLifecycle(); // the program refresh waits for the process to be started
        signIn();
        Thread.sleep(2000); // the refresh the sign-in's resume started has come back
        // Runs what that refresh posted to the main thread before the program is changed.
        shadowOf(Looper.getMainLooper()).idle();

        // meanwhile an administrator renames the program and changes its colour; the next Main picks it up
        server.store().updateProgram(PROGRAM_ID, "name", "Weldatra Welders Guild");
        server.store().updateProgram(PROGRAM_ID, "theme.theme_color", "#8B0000");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> "Weldatra Welders Guild".equals(StateManager.getProgramName(app)));
        // The colour is checked once the name arrived, so both must come in with the same refresh.
        assertEquals("#8B0000", StateManager.getThemeColor());
    }
}
