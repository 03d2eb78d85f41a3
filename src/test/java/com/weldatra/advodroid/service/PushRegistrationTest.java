/*
 * Checks that Main registers the device with the backend for push, and that turning notifications
 * off removes it. After sign-in, Main is started and the test waits for one device record holding
 * the program id and package name. Notifications are then disabled, and a pause and resume makes
 * Main schedule a RegistrationIntentService job. The test runs that work by hand with
 * service_action false and waits for both the record and the registered flag to clear.
 */
package com.weldatra.advodroid.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class PushRegistrationTest extends BackendTest {

    @Test
    public void mainRegistersThisDeviceAndUnregistersItWhenNotificationsAreOff() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // drop Main, which the sign-in opened
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Registration reaches the test backend off the main thread, so the device count is polled
        // until it reaches one.
        waitFor(() -> server.store().devices(EMAIL).size() == 1);
        JsonObject device = server.store().devices(EMAIL).get(0).getAsJsonObject();
        assertEquals(PROGRAM_ID, device.get("program_id").getAsString());
        assertEquals(app.getPackageName(), device.get("app_identifier").getAsString());
        waitFor(StateManager::isRegisteredPushNotification);

        // the user turns notifications off: on the next resume Main hands the removal to the registration service
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // Main checks whether notifications are enabled on resume, so a pause followed by a resume
        // is the trigger.
        main.pause().resume();
        // The first pending job must be one whose service is RegistrationIntentService.
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().get(0);
        assertEquals(RegistrationIntentService.class.getName(), job.getService().getClassName());
        // the job runs the work Main enqueued
        Robolectric.buildService(RegistrationIntentService.class).create().get()
                .onHandleWork(new Intent().putExtra("service_action", false));
        // The work is handed straight to onHandleWork with service_action false, and the device
        // record must then disappear from the backend.
        waitFor(() -> server.store().devices(EMAIL).size() == 0);
        waitFor(() -> !StateManager.isRegisteredPushNotification());
        assertFalse(StateManager.isRegisteredPushNotification());
    }
}
