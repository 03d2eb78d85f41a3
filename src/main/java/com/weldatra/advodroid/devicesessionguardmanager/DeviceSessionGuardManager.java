/*
 * Decides how a logged-in, non-guest user with biometric auth enabled protects the session with
 * the device's own lock, and drives the dialogs for that choice. The constructor injects the
 * AdminService and fetches the keyguard and fingerprint system services. promptSessionGuard and
 * startSetupFlow then choose fingerprint when the sensor responds, fingerprints are enrolled and
 * no lockout is stored, and fall back to the keyguard otherwise. Progress is reported as
 * DeviceSessionGuardEvent and FlowNavigationEvent posts on the default EventBus rather than as
 * return values. The setupPending flag, set when a setup actually starts, decides whether
 * retryHandshake calls the server or reports success at once.
 */
package com.weldatra.advodroid.devicesessionguardmanager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.devicesessionguardmanager.biometric.FingerprintAuthenticationDialogFragment;
import com.weldatra.advodroid.events.DeviceSessionGuardEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.Util;
import com.weldatra.dh.android.googleplay.R;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * This class manages the device session guard module. It uses the
 * {@link android.hardware.fingerprint.FingerprintManager} when the device has fingerprint hardware
 * with enrolled fingerprints, and the {@link KeyguardManager} otherwise.
 * If no screen lock is set up, it prompts the user to set one up first.
 */
public class DeviceSessionGuardManager {
    /**
     * Filled by the members injector during the constructor; retryHandshake depends on it being
     * set.
     */
    @Inject
    public AdminService adminService;
    public KeyguardManager keyguardManager;
    /**
     * Stays null below API 23, and every fingerprint check treats null as no fingerprint support.
     */
    public FingerprintManager fingerprintManager;
    /**
     * Holds the dialog from buildScreenLockDialog or either setup prompt; each of those builders
     * cancels the previous one first, so at most one of them is shown at a time. The handshake
     * error dialog is not tracked here.
     */
    public AlertDialog alertDialog;
    public Activity activity;
    /**
     * This class only ever sets it to true, when a keyguard or fingerprint setup starts;
     * retryHandshake contacts the server only while it is true.
     */
    public boolean setupPending;

    /**
     * Injection runs before the system services are fetched. The activity is kept for dialogs,
     * resources, the fragment manager and StateManager calls, so it must be a live activity.
     */
    public DeviceSessionGuardManager(Activity activity){
        WeldaTraApplication.getInstance().getGraph().injectDeviceSessionGuardManager(this);
        this.activity = activity;
        initKeyguardManager();
        initFingerprintManager();
    }

    /**
     * Static so it can be checked before an instance exists; all three checks use the application
     * context, e.g. a logged-in guest gets false even with biometric auth enabled.
     */
    public static boolean shouldShowSessionGuard(){
        return SessionManager.isLoggedIn(WeldaTraApplication.getInstance()) && !SessionManager.isGuest(WeldaTraApplication.getInstance()) && StateManager.isBiometricAuthEnabled(WeldaTraApplication.getInstance());
    }

    /**
     * Fingerprint is chosen only when the sensor responds, fingerprints are enrolled and no
     * lockout is stored; otherwise keyguard setup runs if the service exists. If neither holds,
     * nothing happens and no event is posted.
     */
    public void startSetupFlow(){
        if (
                isFingerprintHardwareDetected() &&
                        isFingerprintReady() && !StateManager.isFingerprintLockout(activity)
                ) {
            startFingerprintSetup();
        }
        else if(isKeyguardAvailable()){
            startKeyguardSetup();
        }
    }

    /**
     * With a secure lock screen already set, it posts KEYGUARD_LOGIN_SETUP for a listener to carry
     * on; without one, the user gets the screen lock dialog instead.
     */
    public final void startKeyguardSetup(){
        if(hasSecureKeyguard()) {
            setupPending = true;
            EventBus.getDefault().post(new DeviceSessionGuardEvent(ApplicationConstants.DeviceSessionManagerStage.KEYGUARD_LOGIN_SETUP));
        }
        else{
            buildScreenLockDialog().show();
        }
    }

    /**
     * Checks readiness again because the prompt's Enable button can call this after the state has
     * changed; on success the event is posted before the fingerprint dialog is shown.
     */
    public final void startFingerprintSetup(){
        if(isFingerprintReady()) {
            setupPending = true;
            EventBus.getDefault().post(new DeviceSessionGuardEvent(ApplicationConstants.DeviceSessionManagerStage.FINGERPRINT_LOGIN_SETUP));
            showFingerprintDialog();
        }
        else{
            buildScreenLockDialog().show();
        }
    }

    /**
     * Uses the framework FragmentManager, which matches the framework DialogFragment style
     * constant; the tag names the fragment inside that manager.
     */
    public final void showFingerprintDialog() {
        FingerprintAuthenticationDialogFragment fingerprintAuthenticationDialogFragment = new FingerprintAuthenticationDialogFragment();
        FragmentManager fragmentManager = activity.getFragmentManager();
        fingerprintAuthenticationDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, com.google.android.material.R.style.Theme_AppCompat_Light_Dialog_Alert);
        fingerprintAuthenticationDialogFragment.show(fragmentManager,
                "fingerprint_helper_fragment");
    }

    public FingerprintManager getFingerprintManager(){
        return fingerprintManager;
    }

    /**
     * Not cancelable, so the user must pick a button. Going to settings posts
     * flow_device_settings; Not now posts SESSION_GUARD_REMIND_LATER but leaves the stored remind
     * flag unchanged, unlike Remind me later in the prompts.
     */
    public final AlertDialog buildScreenLockDialog(){
        if(alertDialog != null)
            alertDialog.cancel();
        alertDialog =  new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setCancelable(false)
                .setTitle(activity.getString(R.string.setup_screen_lock_title))
                .setMessage(activity.getString(R.string.setup_screen_lock_body))
                .setPositiveButton(R.string.goto_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The action comes from getSettingsAction, so some brands land on the main
                        // settings page instead of security settings.
                        activity.startActivity(new Intent(getSettingsAction()));
                        EventBus.getDefault().post(new FlowNavigationEvent("flow_device_settings"));
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.not_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        EventBus.getDefault().post(new DeviceSessionGuardEvent(ApplicationConstants.DeviceSessionManagerStage.SESSION_GUARD_REMIND_LATER));
                    }
                }).create();
        return alertDialog;
    }

    public final String getSettingsAction() {
        String manufacturer = Build.BRAND.toLowerCase(Locale.US);
        switch (manufacturer) {
            case "xiaomi":
            case "huawei":
            case "meizu":
                return Settings.ACTION_SETTINGS;
            default:
                return Settings.ACTION_SECURITY_SETTINGS;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean isFingerprintReady() {
        return fingerprintManager != null && fingerprintManager.isHardwareDetected()
                && fingerprintManager.hasEnrolledFingerprints();
    }

    @TargetApi(Build.VERSION_CODES.M)
    public final void initFingerprintManager(){
        if (Util.isMarshmallowOrAbove()) {
            fingerprintManager = activity.getSystemService(FingerprintManager.class);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void initKeyguardManager(){
        keyguardManager = (KeyguardManager)activity.getSystemService(Context.KEYGUARD_SERVICE);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean isFingerprintHardwareDetected() {
        boolean fingerPrintDetected = fingerprintManager != null && fingerprintManager.isHardwareDetected();
        if (fingerPrintDetected){
            try{
                fingerprintManager.hasEnrolledFingerprints();
            }
            catch (Exception e){
                return false;
            }
        }
        return fingerPrintDetected;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean isKeyguardAvailable(){
        // Only checks that the service was obtained, not that a lock is set; hasSecureKeyguard
        // adds that check.
        return keyguardManager != null;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean hasSecureKeyguard(){
        return keyguardManager != null && keyguardManager.isKeyguardSecure();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean isKeyguardSecure() {
        return keyguardManager.isKeyguardSecure();
    }

    /**
     * Makes the same choice as startSetupFlow but shows a confirmation dialog first, and the
     * keyguard prompt is shown even when the keyguard service is missing.
     */
    public void promptSessionGuard() {
        if(isFingerprintHardwareDetected() && isFingerprintReady() && !StateManager.isFingerprintLockout(activity)){
            showFingerprintSetupPrompt();
        }
        else{
            showKeyguardSetupPrompt();
        }
    }

    /**
     * Posts SESSION_GUARD_PROMPT_DISPLAY before building the dialog. Remind me later stores true
     * and No thanks stores false in the remind flag, each followed by its own event.
     */
    public final void showFingerprintSetupPrompt() {
        EventBus.getDefault().post(new DeviceSessionGuardEvent(ApplicationConstants.DeviceSessionManagerStage.SESSION_GUARD_PROMPT_DISPLAY));
        if(alertDialog != null)
            alertDialog.cancel();
        alertDialog = new AlertDialog.Builder(activity, R.style.AlertDialogTheme).setTitle(null)
                .setMessage(activity.getString(R.string.device_auth_message))
                .setCancelable(false)
                .setPositiveButton(R.string.enable, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Any exception thrown while starting setup is caught and ignored, so the
                        // explicit dismiss is skipped in that case.
                        try{
                            startFingerprintSetup();
                            dialog.dismiss();
                        }
                        catch (Exception e){
                            // ignore.
                        }
                    }
                })
                .setNeutralButton(R.string.no_thanks, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No thanks
                        StateManager.setSessionGuardRemind(activity, false);
                        EventBus.getDefault().post(new DeviceSessionGuardEvent(ApplicationConstants.DeviceSessionManagerStage.SESSION_GUARD_NO_THANKS));
                    }
                })
                .setNegativeButton(R.string.remind_me_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //Remind me later
                        StateManager.setSessionGuardRemind(activity, true);
                        EventBus.getDefault().post(new DeviceSessionGuardEvent(ApplicationConstants.DeviceSessionManagerStage.SESSION_GUARD_REMIND_LATER));
                        dialog.dismiss();

                    }
                }).create();
        alertDialog.show();
    }

    /**
     * Same dialog and choices as showFingerprintSetupPrompt, except that Enable starts keyguard
     * setup and no exception is caught.
     */
    public final void showKeyguardSetupPrompt(){
        EventBus.getDefault().post(new DeviceSessionGuardEvent(ApplicationConstants.DeviceSessionManagerStage.SESSION_GUARD_PROMPT_DISPLAY));
        if(alertDialog != null)
            alertDialog.cancel();
        alertDialog = new AlertDialog.Builder(activity, R.style.AlertDialogTheme).setTitle(null)
                .setMessage(activity.getString(R.string.device_auth_message))
                .setCancelable(false)
                .setPositiveButton(R.string.enable, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startKeyguardSetup();
                        dialog.dismiss();
                    }
                })
                .setNeutralButton(R.string.no_thanks, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No thanks
                        StateManager.setSessionGuardRemind(activity, false);
                        EventBus.getDefault().post(new DeviceSessionGuardEvent(ApplicationConstants.DeviceSessionManagerStage.SESSION_GUARD_NO_THANKS));
                    }
                })
                .setNegativeButton(R.string.remind_me_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //Remind me later
                        StateManager.setSessionGuardRemind(activity, true);
                        EventBus.getDefault().post(new DeviceSessionGuardEvent(ApplicationConstants.DeviceSessionManagerStage.SESSION_GUARD_REMIND_LATER));
                        dialog.dismiss();

                    }
                }).create();
        alertDialog.show();
    }

    /**
     * Returns early when the activity is gone or finishing, since a dialog cannot be shown on it.
     * This dialog is not stored in alertDialog, so the prompt builders do not cancel it.
     */
    public final void showHandshakeError(final boolean isFocusLogin) {
        if(activity == null || activity.isFinishing())
            return;

        new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setTitle(R.string.common_error)
                .setMessage(R.string.handshake_error_message)
                .setCancelable(false)
                .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A failed retry shows this dialog again, so the loop ends only on success
                        // or Cancel.
                        retryHandshake(isFocusLogin);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears skipKeyguardLogin and the stored enabled, remind and lockout
                        // flags before posting the sticky cancel event.
                        resetSessionGuardState();
                        dialog.dismiss();
                        EventBus.getDefault().postSticky(new FlowNavigationEvent("flow_handshake_cancel"));
                    }
                })
                .show();
    }

    /**
     * With no pending setup there is no session to create, so success is posted straight away.
     */
    public void retryHandshake(final boolean isFocusLogin){
        if(!setupPending) {
            EventBus.getDefault().postSticky(new FlowNavigationEvent("flow_handshake_success"));
            return;
        }
        // Both outcomes are posted as sticky events, so a subscriber that registers later still
        // receives the latest one.
        adminService.createSession(isFocusLogin, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                EventBus.getDefault().postSticky(new FlowNavigationEvent("flow_handshake_success"));
            }
        }, new ApiErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The status code is -1 when the error carries no network response; the error
                // dialog then offers another retry.
                EventBus.getDefault().postSticky(new FlowNavigationEvent("flow_handshake_error", volleyError.networkResponse != null ? volleyError.networkResponse.statusCode : -1));
                showHandshakeError(isFocusLogin);
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Intent createCredentialIntent(String message) {
        Intent intent = null;
        if (keyguardManager != null) {
            intent = keyguardManager.createConfirmDeviceCredentialIntent(activity.getResources().
                    getString(R.string.app_name), message);
        }
        return intent;
    }

    /**
     * Clears the in-memory skipKeyguardLogin flag and the three stored flags; setupPending is left
     * unchanged.
     */
    public void resetSessionGuardState() {
        WeldaTraApplication.getInstance().skipKeyguardLogin = false;
        StateManager.setSessionGuardEnabled(activity, false);
        StateManager.setSessionGuardRemind(activity, false);
        StateManager.setFingerprintLockout(activity, false);
    }
}
