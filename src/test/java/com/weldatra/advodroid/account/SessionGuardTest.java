/*
 * Exercises the device session guard that the app starts on a return to the foreground, and the
 * offer to turn it on at sign-in. resumeWithGuard and enableAtSignIn set up the session, the guard
 * settings and the fingerprint and keyguard shadows, then trigger the resume or the sign-in offer.
 * The tests then unlock by fingerprint, by password or by the device screen lock. Other tests
 * expect a sign-out after five wrong passwords, or when no secure lock exists. Checks on the
 * server store confirm whether the session is marked protected or ended.
 */
package com.weldatra.advodroid.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.dh.android.googleplay.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowToast;

/** The device session guard the app puts on top when it comes back to the foreground. */
public class SessionGuardTest extends AccountTest {

    /**
     * Signs in to a program that asks for the guard (biometric_login_enabled, as the stored program says), with the
     * guard turned on earlier or only its reminder on; the device has an enrolled fingerprint or not. The app then
     * comes back to the foreground (the process lifecycle's ON_RESUME): returns the guard screen it opens.
     */
    static DeviceSessionGuardActivity resumeWithGuard(boolean guardOn, boolean fingerprint) throws Exception {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        // Biometric auth is set on in every case, so guardOn alone decides whether the guard is
        // fully on or only its reminder is.
        StateManager.setBiometricAuth(app, true);
        StateManager.setSessionGuardEnabled(app, guardOn);
        // The fingerprint feature, the detected hardware and the enrolled count all follow one
        // flag. The device either fully supports fingerprint unlock or not at all.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, fingerprint);
        ShadowFingerprintManager sensor = sensor();
        sensor.setIsHardwareDetected(fingerprint);
        // One enrolled fingerprint when the flag is set, none otherwise.
        sensor.setDefaultFingerprints(fingerprint ? 1 : 0);
        // Pending starts left over from signIn are cleared, so the next intent read is the one the
        // resume starts.
        shadowOf(app).clearNextStartedActivities();
        WeldaTraApplication.getInstance().onActivityResumed();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DeviceSessionGuardActivity.class.getName(), next.getComponent().getClassName());
        // The default passed is guardOn, which can never equal !guardOn, so the check fails when
        // the extra is missing. With guardOn true the extra must be false; with guardOn false it
        // must be true.
        assertEquals(!guardOn, next.getBooleanExtra("start_registration", guardOn));
        return Robolectric.buildActivity(DeviceSessionGuardActivity.class, next).setup().get();
    }

    static ShadowFingerprintManager sensor() {
        // Fetched afresh on each call from the application's FingerprintManager service, so every
        // caller in one test drives the same shadow sensor.
        return Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
    }

    @Test
    public void guardOnResumeUnlocksWithEnrolledFingerprint() throws Exception {
        DeviceSessionGuardActivity guard = resumeWithGuard(true, true);
        // A successful fingerprint scan is enough to reach the main screen, and the guard finishes
        // as it hands over.
        sensor().authenticationSucceeds();
        waitFor(() -> opened(guard, MainActivity.class));
        assertTrue(guard.isFinishing());
    }

    @Test
    public void passwordUnlockRefusesWrongPasswordAndAcceptsTheRightOne() throws Exception {
        DeviceSessionGuardActivity guard = resumeWithGuard(true, true);
        // With a fingerprint enrolled the guard opens on fingerprint unlock, and its switch button
        // offers the password instead.
        assertEquals(guard.getString(R.string.use_password), guard.binding.loginType.getText().toString());
        guard.binding.loginType.performClick();
        waitFor(() -> guard.getSupportFragmentManager().findFragmentByTag("password") != null);
        PasswordLoginIdentityFragment password = (PasswordLoginIdentityFragment)
                guard.getSupportFragmentManager().findFragmentByTag("password");

        password.binding.password.setText("NotMyPassword1");
        password.binding.emailSignInButton.performClick();
        // The wrong password is rejected through the fragment's error text, and the guard stays on
        // screen.
        waitFor(() -> "That password is not right".equals(password.identityModel.getErrorText()));
        assertFalse(guard.isFinishing());

        password.binding.password.setText("Welder2024!");
        password.binding.emailSignInButton.performClick();
        waitFor(() -> opened(guard, MainActivity.class));
        // A password unlock leaves the guard enabled.
        assertTrue(StateManager.isSessionGuardEnabled(guard));
    }

    @Test
    public void tooManyWrongPasswordsSignOut() throws Exception {
        DeviceSessionGuardActivity guard = resumeWithGuard(true, true);
        String session = StateManager.getSessionId();
        guard.binding.loginType.performClick();
        waitFor(() -> guard.getSupportFragmentManager().findFragmentByTag("password") != null);
        PasswordLoginIdentityFragment password = (PasswordLoginIdentityFragment)
                guard.getSupportFragmentManager().findFragmentByTag("password");
        // Five wrong passwords in a row. tries is an effectively final copy of i + 1 for the
        // lambda. On tries 1 to 4 the test waits for the wrong-password error; on try 5 it waits
        // for the launcher instead.
        for (int i = 0; i < 5; i++) {
            password.binding.password.setText("Wrong" + i + "Password");
            password.binding.emailSignInButton.performClick();
            int tries = i + 1;
            waitFor(() -> tries == 5 ? opened(guard, LauncherActivity.class)
                    : "That password is not right".equals(password.identityModel.getErrorText()));
        }
        // After the fifth failure the app shows the too-many-attempts toast and clears its session
        // id, and the server no longer knows the session.
        assertEquals("Too many attempts. Please sign in again.", ShadowToast.getTextOfLatestToast());
        assertNull(StateManager.getSessionId());
        assertNull(server.store().sessionUser(session));
    }

    @Test
    public void reminderOnlyOffersSetupAndFingerprintTurnsTheGuardOn() throws Exception {
        // guardOn false means only the reminder is on, so the guard opens with start_registration
        // true and shows the setup offer.
        DeviceSessionGuardActivity guard = resumeWithGuard(false, true);
        String session = StateManager.getSessionId();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the tasks the positive button posted before the fingerprint scan is simulated.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        sensor().authenticationSucceeds();
        waitFor(() -> opened(guard, MainActivity.class));
        assertTrue(StateManager.isSessionGuardEnabled(guard));
        // Turning the guard on also reaches the server, which marks the current session protected.
        // This arrives later and is waited for.
        waitFor(() -> server.store().isProtected(session));
    }

    /** Signs in to a program that asks for the guard, on a device with an enrolled fingerprint or not: Enable at the offer. */
    static AuthorizationActivity enableAtSignIn(boolean fingerprint) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The program asks for the guard on the server side. signIn on the store opens a session
        // without going through the login screens.
        server.store().setBiometricLogin(PROGRAM_ID, true);
        String session = server.store().signIn(EMAIL, PROGRAM_ID);
        // The program is parsed from the server's own JSON and stored locally, so the app sees the
        // same biometric_login_enabled value as the server.
        AccountUtils.storeProgram(app, new Gson().fromJson(server.store().programJsonById(PROGRAM_ID), Program.class));
        StateManager.setSessionId(app, session);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, fingerprint);
        sensor().setIsHardwareDetected(fingerprint);
        sensor().setDefaultFingerprints(fingerprint ? 1 : 0);
        AuthorizationActivity authorization = Robolectric.buildActivity(AuthorizationActivity.class).setup().get();
        // Waits for the setup offer dialog, presses its positive button, then drains the main
        // looper so the chosen unlock method has started before the caller continues.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return authorization;
    }

    @Test
    public void signInToGuardedProgramOffersSetupAndFingerprintProtectsTheSession() throws Exception {
        AuthorizationActivity authorization = enableAtSignIn(true);
        sensor().authenticationSucceeds();
        waitFor(() -> opened(authorization, MainActivity.class));
        assertTrue(StateManager.isSessionGuardEnabled(authorization));
        waitFor(() -> server.store().isProtected(StateManager.getSessionId()));
    }

    @Test
    public void screenLockSetUpAtSignInLocksTheNextReturn() throws Exception {
        secureScreenLock();
        AuthorizationActivity authorization = enableAtSignIn(false);
        // No fingerprint is enrolled, so Enable starts the system's confirm-credential screen for
        // a result. Answering RESULT_OK plays the part of the user passing the screen lock.
        Intent confirm = shadowOf(authorization).getNextStartedActivityForResult().intent;
        shadowOf(authorization).receiveResult(confirm, Activity.RESULT_OK, null);
        WeldaTraApplication.getInstance().onActivityResumed(); // back from the system's confirm screen
        waitFor(() -> opened(authorization, MainActivity.class));
        assertTrue(server.store().isProtected(StateManager.getSessionId()));

        // The second resume must start the guard again, now in unlock mode. getBooleanExtra
        // defaults to true here, so the false check also proves start_registration is present.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        WeldaTraApplication.getInstance().onActivityResumed(); // the next return
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DeviceSessionGuardActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("start_registration", true));
    }

    /**
     * Sets the keyguard-secure and device-secure flags, the latter also for user 0, so each of
     * these queries reports a secure lock.
     */
    static void secureScreenLock() {
        ShadowKeyguardManager keyguard = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class));
        keyguard.setIsKeyguardSecure(true);
        keyguard.setIsDeviceSecure(true);
        keyguard.setIsDeviceSecure(0, true);
    }

    @Test
    public void deviceScreenLockUnlocksWhenNoFingerprintIsEnrolled() throws Exception {
        secureScreenLock();
        DeviceSessionGuardActivity guard = resumeWithGuard(true, false);
        // The confirm screen appears both as a started activity and as one started for a result.
        // receiveResult then sends RESULT_OK back to the guard as a successful unlock.
        Intent confirm = shadowOf(guard).getNextStartedActivity();
        assertEquals(confirm, shadowOf(guard).getNextStartedActivityForResult().intent);
        shadowOf(guard).receiveResult(confirm, Activity.RESULT_OK, null);
        // unlocked: the guard leaves the screen it covered
        waitFor(guard::isFinishing);
        // An unlock through the screen lock leaves the guard enabled.
        assertTrue(StateManager.isSessionGuardEnabled(guard));
    }

    @Test
    public void guardWithoutAnySecureLockSignsOut() throws Exception {
        // No secure lock is set up in this test and no fingerprint is enrolled, so the guard has
        // no way to unlock. It shows the logout toast, opens the launcher and clears the session
        // id.
        DeviceSessionGuardActivity guard = resumeWithGuard(true, false);
        assertEquals(guard.getString(R.string.security_setting_off_logout), ShadowToast.getTextOfLatestToast());
        assertTrue(opened(guard, LauncherActivity.class));
        assertNull(StateManager.getSessionId());
    }
}
