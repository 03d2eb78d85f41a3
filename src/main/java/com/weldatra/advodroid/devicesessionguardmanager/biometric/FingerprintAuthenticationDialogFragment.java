/*
 * Drives one fingerprint check inside a dialog that cannot be cancelled. onResume registers for
 * FingerprintVerificationEvent and starts a fresh FingerprintUiHelper, and onPause unregisters and
 * cancels it. onEvent turns the reported stage into a state change or a dismissal. Success enables
 * the session guard and clears its reminder, while a failed or help stage only changes the
 * message, so the user can try again.
 */
package com.weldatra.advodroid.devicesessionguardmanager.biometric;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.events.FingerprintVerificationEvent;
import com.weldatra.dh.android.googleplay.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fingerprint step of setting up the device session guard: asks for a fingerprint and, once one is
 * recognised, turns the guard on. Cancelling leaves the guard off.
 */
public class FingerprintAuthenticationDialogFragment extends DialogFragment {

    public FingerprintUiHelper uiHelper;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses and outside taps do nothing, so the dialog ends only through Cancel or
        // onEvent.
        setCancelable(false);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.use_fingerprint)
                .setMessage(R.string.use_fingerprint_to_verify)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dismiss())
                .create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregister in onPause; EventBus rejects registering the same subscriber
        // twice, so both calls must stay in these two callbacks.
        EventBus.getDefault().register(this);
        Activity activity = getActivity();
        uiHelper = new FingerprintUiHelper(new DeviceSessionGuardManager(activity));
        uiHelper.startAuthentication(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        if (uiHelper != null) {
            uiHelper.cancelAuthentication();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FingerprintVerificationEvent event) {
        if (ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_SUCCESS.equals(event.mCurrentStage)) {
            StateManager.setSessionGuardEnabled(getActivity(), true);
            StateManager.setSessionGuardRemind(getActivity(), false);
            dismiss();
        } else if (ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_FAIL.equals(event.mCurrentStage)
                || ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_HELP.equals(event.mCurrentStage)) {
            ((AlertDialog) getDialog()).setMessage(getString(R.string.fingerprint_read_failed));
        } else {
            // Any other stage closes the dialog without enabling the guard.
            dismiss();
        }
    }
}
