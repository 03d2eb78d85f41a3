/*
 * Starts a fingerprint scan through the FingerprintManager held by DeviceSessionGuardManager and
 * turns each framework callback into a FingerprintVerificationEvent posted on the default
 * EventBus, so screens react by subscribing rather than by holding this callback.
 * startAuthentication must run before any callback arrives, and cancelAuthentication ends the
 * scan. The cancelledByError flag is shared by both paths: once a lockout error or a deliberate
 * cancel sets it, onAuthenticationError does not also post a CANCEL event.
 */
package com.weldatra.advodroid.devicesessionguardmanager.biometric;

import android.annotation.TargetApi;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.annotation.Nullable;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.events.FingerprintVerificationEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Relays fingerprint authentication callbacks as FingerprintVerificationEvents.
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintUiHelper extends FingerprintManager.AuthenticationCallback {

    public final DeviceSessionGuardManager guardManager;
    /**
     * Replaced on every start and set to null on cancel; a null value means there is no scan this
     * helper can stop.
     */
    public CancellationSignal cancellationSignal;
    /**
     * True once the current scan ended through a lockout or through cancelAuthentication; reset to
     * false at each start.
     */
    public boolean cancelledByError;

    public FingerprintUiHelper(DeviceSessionGuardManager guardManager) {
        this.guardManager = guardManager;
    }
    /**
     * Begin listening for fingerprint authentication
     * @param cryptoObject The CryptoObject to attach to the fingerprint authentication attempt, may be null.
     */
    public void startAuthentication(@Nullable FingerprintManager.CryptoObject cryptoObject) {
        cancellationSignal = new CancellationSignal();
        cancelledByError = false;
        guardManager.getFingerprintManager().authenticate(cryptoObject,  cancellationSignal, 0, this, null);
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // A temporary lockout maps to TIMEOUT and a permanent lockout to LOCKOUT; any other error
        // code falls through to a CANCEL event unless a cancel was requested here.
        if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
            EventBus.getDefault().post(new FingerprintVerificationEvent(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_TIMEOUT));
            cancelledByError = true;
        } else if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT) {
            EventBus.getDefault().post(new FingerprintVerificationEvent(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_LOCKOUT));
            cancelledByError = true;
        }

        // A deliberate cancelAuthentication has already set the flag, so the error callback that
        // follows it posts nothing.
        if (!cancelledByError) {
            EventBus.getDefault().post(new FingerprintVerificationEvent(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_CANCEL));
        }
    }

    @Override
    public void onAuthenticationFailed() {
        // Raised for a finger that was read but not recognised; the scan keeps running, so several
        // FAIL events can follow one start.
        EventBus.getDefault().post(new FingerprintVerificationEvent(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_FAIL));
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        // helpMsgId and helpString are dropped; subscribers receive only the HELP stage.
        EventBus.getDefault().post(new FingerprintVerificationEvent(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_HELP));
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        EventBus.getDefault().post(new FingerprintVerificationEvent(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_SUCCESS));
    }

    public void cancelAuthentication() {
        if (cancellationSignal != null) {
            // Set before cancel() so the error callback that the cancel triggers is not reported
            // as a CANCEL event.
            cancelledByError = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }
}
