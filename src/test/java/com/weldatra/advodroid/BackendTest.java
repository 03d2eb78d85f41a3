package com.weldatra.advodroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.gson.Gson;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.util.AccountUtils;

import com.weldatra.stubserver.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/** The app against the backend stand-in on the port its string resources name. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Static and started only once, so every test class in the JVM shares one server.
        if (server == null) {
            server = new BackendServer(BackendServer.DEFAULT_PORT).start();
        }
    }

    @Before
    public void resetServer() {
        // Store cleared before each test so tests never see each other's data.
        server.reset();
    }

    public static final String EMAIL = "alex.morgan@weldatra.example";
    public static final String PROGRAM_ID = "1";

    /**
     * Signs the seed user in to program 1 as a log in leaves the app: the program and session stored, then the app's
     * AuthorizationActivity loads membership and profile and opens Main. Returns the session id.
     */
    protected static String signIn() throws Exception {
        // The program comes from the stub store's JSON, parsed the way the app parses it.
        Program program = new Gson().fromJson(server.store().programJsonById(PROGRAM_ID), Program.class);
        AccountUtils.storeProgram(RuntimeEnvironment.getApplication(), program);
        return authorize(PROGRAM_ID);
    }

    /**
     * Signs the seed user in to a program chosen in a program list: the app's loading screen for it, which opens its
     * login, then as signIn() does. Returns the session id.
     */
    protected static String signInTo(String programId) throws Exception {
        Program program = new Gson().fromJson(server.store().programJsonById(programId), Program.class);
        Activity loading = Robolectric.buildActivity(AssetsLoadingActivity.class, AssetsLoadingActivity
                .newIntentWithProgramSwitch(RuntimeEnvironment.getApplication(), program, true)).setup().get();
        // getNextStartedActivity removes the intent it returns. The wait ends once the loading
        // screen has launched its next screen.
        waitFor(() -> shadowOf(loading).getNextStartedActivity() != null);
        return authorize(programId);
    }

    static String authorize(String programId) throws Exception {
        String sessionId = server.store().signIn(EMAIL, programId);
        // Session stored before the activity is built so it is in place when setup runs the
        // activity's lifecycle.
        StateManager.setSessionId(RuntimeEnvironment.getApplication(), sessionId);
        Activity authorization = Robolectric.buildActivity(AuthorizationActivity.class).setup().get();
        waitFor(() -> {
            // Peek leaves the intent queued for the test to inspect.
            Intent next = shadowOf(authorization).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        return sessionId;
    }

    /**
     * Creates the manifest's lifecycle-process provider, which a device creates before the application (Robolectric does
     * not); as each test has a new application, the process state is first put back to a fresh start.
     */
    protected static void startProcessLifecycle() {
        // Cleared so the provider registers its activity callbacks on this test's new application.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(BackendTest.class.getClassLoader(), "androidx.lifecycle.LifecycleDispatcher"),
                "sInitialized", new AtomicBoolean(false));
        Object process = ProcessLifecycleOwner.get();
        // Zero counters with pause and stop marked as sent is the state of a process with no
        // started activity.
        ReflectionHelpers.setField(process, "mStartedCounter", 0);
        ReflectionHelpers.setField(process, "mResumedCounter", 0);
        ReflectionHelpers.setField(process, "mPauseSent", true);
        ReflectionHelpers.setField(process, "mStopSent", true);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    /** Runs the main looper until the condition holds, as Volley answers arrive from its threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten-second limit. Each pass runs queued main-looper tasks, then sleeps 20 ms so Volley
        // threads can post their answers.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
