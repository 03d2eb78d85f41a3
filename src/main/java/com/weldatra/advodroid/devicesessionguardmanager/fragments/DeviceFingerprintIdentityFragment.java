/*
 * Runs the fingerprint unlock screen. It binds a FingerprintIdentityModel, starts a scan through
 * FingerprintUiHelper on every resume, and turns the FingerprintVerificationEvents the helper
 * posts back into help text. Lifecycle order matters: onResume registers with EventBus before
 * starting the scan, and onPause cancels the scan before unregistering. A temporary lockout pauses
 * scanning behind a 30-second CountDownTimer that restarts the scan when it ends, while a
 * permanent lockout stores a flag in StateManager.
 */
package com.weldatra.advodroid.devicesessionguardmanager.fragments;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.databinding.FingerPrintViewModel;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.devicesessionguardmanager.biometric.FingerprintUiHelper;
import com.weldatra.advodroid.devicesessionguardmanager.datamodel.FingerprintIdentityModel;
import com.weldatra.advodroid.events.FingerprintVerificationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.dh.android.googleplay.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceFingerprintIdentityFragment extends BaseFragment {

    public FingerprintIdentityModel identityModel;
    public FingerPrintViewModel binding;

    public FingerprintUiHelper uiHelper;
    public DeviceSessionGuardManager guardManager;

    /**
     * Created on the first temporary lockout and reused afterwards; cancelled in onDestroy.
     */
    public CountDownTimer timer;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.session_guard_fragment, container, false);

        //set data in viewModel
        identityModel = new FingerprintIdentityModel();
        identityModel.setHelpText(getResources().getString(R.string.continue_with_fingerprint));
        binding.setData(identityModel);
        // Built from the hosting activity; onResume uses it to check the hardware, and uiHelper
        // uses it to authenticate.
        guardManager = new DeviceSessionGuardManager(getActivity());

        // init fingerprint ui context
        uiHelper = new FingerprintUiHelper(guardManager);

        return binding.getRoot();
    }

    @Override public void onDestroy() {
        if (timer != null) {
            // Stops pending ticks so they no longer write to the model after the fragment is
            // destroyed.
            timer.cancel();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FingerprintVerificationEvent fingerprintVerificationEvent) {
        // HELP and FAIL share the same read-failed text, which is also announced for
        // accessibility; SUCCESS and CANCEL are not handled here.
        if (fingerprintVerificationEvent.mCurrentStage.equals(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_HELP) || fingerprintVerificationEvent.mCurrentStage.equals(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_FAIL)) {
            identityModel.setHelpText(getString(R.string.fingerprint_read_failed));
            binding.helpText.announceForAccessibility(identityModel.getHelpText());
        } else if (fingerprintVerificationEvent.mCurrentStage.equals(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_TIMEOUT)) {
            startLockoutCountdown();
        } else if (fingerprintVerificationEvent.mCurrentStage.equals(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_LOCKOUT)) {
            identityModel.setHelpText(getString(R.string.to_many_failed_attempts_disabled));
            // Unlike a temporary lockout, nothing here restarts the scan afterwards.
            StateManager.setFingerprintLockout(getActivity(), true);
        }
    }

    public final void startLockoutCountdown() {
        if (timer == null) {
            // Runs 30 000 ms with 1 000 ms ticks; onTick shows whole seconds by integer division,
            // so 12 500 ms left reads as 12.
            timer = new CountDownTimer(30000, 1000) {
                public void onTick(long millisUntilFinished) {
                    identityModel.setHelpText(getString(R.string.to_many_failed_attempts, millisUntilFinished / 1000));
                }

                public void onFinish() {
                    identityModel.setHelpText(getString(R.string.use_fingerprint_to_verify));
                    // Starts a new scan with a null crypto object, as onResume does.
                    uiHelper.startAuthentication(null);
                }
            };
        }

        timer.start();

        // Ends the locked-out scan and sets the helper's flag, so the error callback that follows
        // posts no CANCEL event; onFinish starts the next scan.
        uiHelper.cancelAuthentication();
    }

    @Override public void onPause() {
        if (uiHelper != null) {
            // Stops the scan while the screen is hidden; onResume starts a fresh one.
            uiHelper.cancelAuthentication();
        }
        // Paired with the register call in onResume; EventBus rejects registering the same
        // subscriber twice, so the two calls must stay balanced.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);

        // Both checks must pass; otherwise no scan starts and the flow moves on through
        // flow_launch_keyguard_clear_fingerprint.
        if (guardManager.isFingerprintHardwareDetected() && guardManager.isFingerprintReady()) {
            uiHelper.startAuthentication(null);
        } else {
            EventBus.getDefault().post(new FlowNavigationEvent("flow_launch_keyguard_clear_fingerprint"));
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
