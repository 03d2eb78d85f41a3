/*
 * Runs the device-level authentication screen. On creation it reads whether enabling the guard was
 * requested, checks that a fingerprint or a secure keyguard still exists, and then either prompts
 * to enable the session guard or starts a login through the fingerprint fragment, the system
 * keyguard prompt or the password fragment. Progress comes back as EventBus events and activity
 * results, which switch fragments, update the bound SessionGuardModel's login type and keyguard
 * stage, or leave for MainActivity. The app-wide isDeviceAuthActive flag is raised only for a
 * login, and returnToMainActivity, onDestroy and successful logins clear it.
 */
package com.weldatra.advodroid.devicesessionguardmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.analytics.tracking.BiometricAnalytics;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.SessionGuardViewModel;
import com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel;
import com.weldatra.advodroid.devicesessionguardmanager.datamodelInitializers.SessionGuardInitializer;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.DeviceFingerprintIdentityFragment;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment;
import com.weldatra.advodroid.events.DeviceSessionGuardEvent;
import com.weldatra.advodroid.events.FingerprintVerificationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.KeyboardVisibilityEvent;
import com.weldatra.advodroid.events.LoginSuccessfulEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.security.SkipSecureCheckActivity;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.text.KeyboardObserver;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Device authentication manager activity.  This is the "launch ramp" to initialize and show
 * the device authentication prompts.
 */
public class DeviceSessionGuardActivity extends AppCompatActivity implements BaseFragment.FragmentBackHandlerInterface, SkipSecureCheckActivity {

    /**
     * Set in onCreate from session_guard_activity; it holds the views toggled on keyboard changes
     * and receives the model in setupSessionGuard.
     */
    public SessionGuardViewModel binding;
    public DeviceSessionGuardManager sessionGuardManager;
    /**
     * True when the screen was opened to enable the guard rather than to log in; read back from
     * saved state before the intent, so it survives recreation.
     */
    public boolean startRegistration;
    /**
     * Built from startRegistration in onCreate; its login type text and keyguard stage flag change
     * as the user moves between fingerprint, keyguard and password.
     */
    public SessionGuardModel sessionGuardModel;

    /**
     * Filled in by injection at the start of onCreate; its job manager is passed to the model
     * initializer.
     */
    @Inject
    public transient ApiJobManagerHandler mApiJobManagerHandler;

    /**
     * Used here only to test whether a user id is stored, which decides between
     * returnToMainActivity and the plain finish or main-activity launch paths.
     */
    @Inject
    public CacheManager mCacheManager;

    /**
     * Created lazily and reused, so repeated shows put the same instance back into the container.
     */
    public DeviceFingerprintIdentityFragment fingerprintFragment;
    public PasswordLoginIdentityFragment passwordFragment;

    /**
     * Set by fragments through registerFragment and given the first chance to handle back presses.
     */
    public BaseFragment currentFragment;
    public KeyboardObserver keyboardObserver;



    /**
     * Launch the keyguard credential prompt for setup
     */
    public final void launchKeyguardSetup() {
        // Request code 1101 routes the result to the setup branch of onActivityResult; if the
        // manager gives no intent nothing happens, whereas the login variant finishes.
        if (sessionGuardManager != null) {
            Intent intent = sessionGuardManager.createCredentialIntent(null);
            if (intent != null) {
                // The app-wide skip flag is raised before the system prompt opens; onBackPressed
                // clears it when the activity closes from an empty back stack.
                WeldaTraApplication.getInstance().skipKeyguardLogin = true;
                startActivityForResult(intent, 1101);
            }
        }
    }


    public final void launchKeyguardLogin() {
        if (sessionGuardManager != null) {

            // Email sessions get a cancel label offering the password and all other sessions one
            // offering logout; the 1102 cancel branch of onActivityResult matches this, showing
            // the password fragment or logging out.
            String strCancel = StringUtils.equals(StateManager.getSessionType(this), "email") ?
                    getResources().getString(R.string.cancel_to_use_password) :
                    getResources().getString(R.string.cancel_to_logout);

            Intent intent = sessionGuardManager.createCredentialIntent(strCancel);
            // Request code 1102 routes the result to the login branch; with no intent there is
            // nothing to prompt, so the activity finishes.
            if (intent != null) {
                WeldaTraApplication.getInstance().skipKeyguardLogin = true;
                startActivityForResult(intent, 1102);
            } else {
                // No credential intent available, close the activity.
                finish();
            }
        }
    }


    /**
     * Check if fingerprint or keyguard security is still available.  If neither is and the session guard
     * is on, show a message and log out the user.
     * @return false if the user was logged out.
     */
    public final boolean enforceDeviceSecurity() {
        boolean ok = true;

        // Logout happens only when both fingerprint and secure keyguard are gone and the guard was
        // on; with the guard off the method returns true even with no security.
        if (!sessionGuardManager.isFingerprintReady() && !sessionGuardManager.isKeyguardSecure()) {
            if (StateManager.isSessionGuardEnabled(this)) {
                ok = false;
                AccountUtils.logout(this);
                ToastUtil.showToast(this, R.string.security_setting_off_logout, Toast.LENGTH_LONG);
            }
        }
        return ok;
    }


    @Override
    public void registerFragment(BaseFragment currentFragment) {
        this.currentFragment = currentFragment;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the two request codes started here are handled, and within them only OK and
        // CANCELED; any other result code falls through with no action.
        switch (requestCode) {
            case 1101:
                if (resultCode == RESULT_OK) {
                    sessionGuardManager.retryHandshake(true);
                } else if (resultCode == RESULT_CANCELED){
                    // A cancelled setup counts as a failure: it is tracked and the user goes back
                    // to MainActivity without the guard being enabled.
                    ToastUtil.showShortToast(R.string.authentication_fail);
                    BiometricAnalytics.trackBiometricEvent("ADV:BiometricEnable:cancel", "in_app");
                    returnToMainActivity();
                }
                break;

            case 1102:
                if (resultCode == RESULT_OK) {
                    // The keyboard is hidden from the bound root when there is one; without a
                    // binding it falls back to a toggle on the application.
                    if (binding != null) {
                        UIUtil.hideKeyboardFromView(binding.getRoot());
                    } else {
                        UIUtil.toggleKeyboard(getApplication());
                    }
                    // looks like the activation worked!
                    StateManager.setSessionGuardEnabled(getApplication(), true);
                    WeldaTraApplication.getInstance().isDeviceAuthActive = false;
                    // A stored user id leads to the MainActivity return, which clears the task;
                    // without one this activity just finishes.
                    if (StringUtils.isNotBlank(mCacheManager.getUserId())) {
                        returnToMainActivity();
                    } else {
                        finish();
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    if (StringUtils.equals(StateManager.getSessionType(this), "email")) {
                        showPasswordIdentity();
                    } else {
                        AccountUtils.logout(this);
                    }
                }
                break;
        }
    }




    @Override
    public void onBackPressed() {
        // The registered fragment may consume the press; only when there is none or it declines
        // does the normal back handling pop a fragment or finish.
        if (currentFragment == null || !currentFragment.onBackPressed()) {
            super.onBackPressed();

            // Checked after super has popped: an empty back stack clears the skip flag and closes
            // every activity in the affinity, otherwise the login type text goes back to the
            // password option.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                WeldaTraApplication.getInstance().skipKeyguardLogin = false;
                finish();
                finishAffinity();
            } else {
                sessionGuardModel.setLoginType(getString(R.string.use_password));
            }
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before createModel, which reads mApiJobManagerHandler.
        WeldaTraApplication.from(WeldaTraApplication.getInstance()).getGraph().injectDeviceSessionGuardActivity(this);

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        // Saved state takes priority over the intent extra, so the mode is kept after recreation;
        // a missing extra means false.
        if (savedInstanceState != null) {
            startRegistration = savedInstanceState.getBoolean("start_registration");
        } else {
            startRegistration = getIntent().getBooleanExtra("start_registration", false);
        }

        sessionGuardManager = new DeviceSessionGuardManager(this);

        binding = DataBindingUtil.setContentView(this, R.layout.session_guard_activity);

        // The model's starting state depends on the registration flag; the keyboard observer and
        // guard setup both use binding, so they follow setContentView.
        sessionGuardModel = SessionGuardInitializer.createModel(startRegistration, mApiJobManagerHandler.getJobManager());
        setupKeyboardObserver();
        setupSessionGuard();
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Clearing the flag here also covers exits that bypass returnToMainActivity, such as the
        // plain finish calls.
        WeldaTraApplication.getInstance().isDeviceAuthActive = false;
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceSessionGuardEvent event) {

        // Keyguard login and setup stages launch the matching system prompt, declining or
        // deferring closes the screen, and fingerprint setup is only tracked; every stage is
        // tracked once more afterward.
        if (event.mCurrentStage.equals(ApplicationConstants.DeviceSessionManagerStage.KEYGUARD_LOGIN)) {
            launchKeyguardLogin();
        } else if (event.mCurrentStage.equals(ApplicationConstants.DeviceSessionManagerStage.KEYGUARD_LOGIN_SETUP)) {
            launchKeyguardSetup();
        } else if (event.mCurrentStage.equals(ApplicationConstants.DeviceSessionManagerStage.SESSION_GUARD_NO_THANKS)
                || event.mCurrentStage.equals(ApplicationConstants.DeviceSessionManagerStage.SESSION_GUARD_REMIND_LATER)) {
            finish();
        } else if (event.mCurrentStage.equals(ApplicationConstants.DeviceSessionManagerStage.FINGERPRINT_LOGIN_SETUP)) {
            BiometricAnalytics.trackBiometricEvent("ADV:BiometricEnable:display", "in_app");
        }

        BiometricAnalytics.trackSessionGuardStage(event, "in_app");

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so security turned off in device settings while the screen was in
        // the background logs the user out on return; on first start it also runs after the check
        // in setupSessionGuard.
        enforceDeviceSecurity();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back in onCreate so that recreation keeps the same mode.
        outState.putBoolean("start_registration", startRegistration);
        super.onSaveInstanceState(outState);
    }


    public final void setupSessionGuard() {
        // When the security check fails, nothing is set up, not even the model binding.
        if (enforceDeviceSecurity()) {
            if (startRegistration) {    // Registration requested, prompt to enable the session guard
                sessionGuardManager.promptSessionGuard();
            } else {
                // Marked active only on the login path, not during registration.
                WeldaTraApplication.getInstance().isDeviceAuthActive = true;

                /*
                 * 1. Launch fingerprint OR 2. launch KeyGuard 3. or fall back to password (separate launch)
                 */
                if (sessionGuardManager.isFingerprintHardwareDetected() && sessionGuardManager.isFingerprintReady()
                        && !StateManager.isFingerprintLockout(this)) {
                    // Fingerprint is tried first only with hardware present, a fingerprint ready
                    // and no stored lockout; a lockout saved by the FingerprintVerificationEvent
                    // handler moves later setups to the keyguard branch.
                    showFingerprintIdentity();
                    sessionGuardModel.setLoginType(getString(R.string.use_password));
                    sessionGuardModel.setKeyGuardAuthStage(false);
                } else {
                    // Without fingerprint the keyguard prompt opens only if it is available and
                    // secure; otherwise nothing is launched and the model keeps its initial
                    // values.
                    if (sessionGuardManager.isKeyguardAvailable() && (sessionGuardManager.isKeyguardSecure())) {
                        sessionGuardModel.setKeyGuardAuthStage(true);
                        sessionGuardModel.setLoginType(getString(R.string.use_keyguard));
                        launchKeyguardLogin();
                    }
                }
            }
            binding.setData(sessionGuardModel);
        }
    }


    public final void returnToMainActivity() {
        WeldaTraApplication.getInstance().isDeviceAuthActive = false;
        // NEW_TASK with CLEAR_TASK starts MainActivity on a fresh task, dropping the activities
        // beneath it, and finish closes this one explicitly.
        startActivity(MainActivity.createIntentWithFlags(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    public final void showFingerprintIdentity() {
        if (fingerprintFragment == null) {
            fingerprintFragment = new DeviceFingerprintIdentityFragment();
        }

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_from_right,  // enter
                R.anim.slide_out_to_left,  // exit
                R.anim.slide_in_from_left,  // popEnter
                R.anim.slide_out_to_right); // popExit
        // Each show adds a back stack entry, so going back pops to the previous screen with the
        // reverse slide animations.
        transaction.replace(R.id.root_container, fingerprintFragment, "fingerprint");
        transaction.addToBackStack(null);
        transaction.commit();
    }


    public final void showPasswordIdentity() {
        if (passwordFragment == null) {
            passwordFragment = new PasswordLoginIdentityFragment();
        }
        // Skipped while the password fragment is already visible, so a second entry for it is not
        // stacked.
        if (!passwordFragment.isVisible()) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_from_right,  // enter
                    R.anim.slide_out_to_left,  // exit
                    R.anim.slide_in_from_left,  // popEnter
                    R.anim.slide_out_to_right); // popExit
            transaction.replace(R.id.root_container, passwordFragment, "password");
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }



    public final void setupKeyboardObserver() {
        keyboardObserver = new KeyboardObserver(binding.getRoot(),
                binding.getRoot().getViewTreeObserver(),this);

        keyboardObserver.startListening();
    }



    public final void hideFingerprintIdentity() {
        if (fingerprintFragment != null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // Hides the fragment without popping it, so the back stack count stays the same;
            // commitAllowingStateLoss commits even after state has been saved instead of throwing.
            transaction.hide(fingerprintFragment);
            transaction.commitAllowingStateLoss();
        }
    }


    /**
     * The boolean becomes the start_registration extra, where true means the enable-guard flow;
     * NEW_TASK lets a context that is not an activity start it.
     */
    public static Intent createIntent(Context context, boolean finishViewProgram) {
        Intent intent = new Intent(context, DeviceSessionGuardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("start_registration", finishViewProgram);
        return intent;
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginSuccessfulEvent event) {
        // A successful password login also switches the guard on, then leaves the same way as a
        // keyguard login success.
        StateManager.setSessionGuardEnabled(getApplication(), true);
        if (StringUtils.isNotBlank(mCacheManager.getUserId())) {
            returnToMainActivity();
        } else {
            UIUtil.launchMainActivity(this);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FingerprintVerificationEvent event) {
        if (event.mCurrentStage.equals(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_SUCCESS)) {
            // During registration a fingerprint success only retries the handshake and the screen
            // stays open; during login it clears the active flag and leaves.
            if (startRegistration) {
                sessionGuardManager.retryHandshake(true);
            } else {
                WeldaTraApplication.getInstance().isDeviceAuthActive = false;
                if (StringUtils.isNotBlank(mCacheManager.getUserId())) {
                    returnToMainActivity();
                } else {
                    UIUtil.launchMainActivity(this);
                    finish();
                }
            }

        } else  if (event.mCurrentStage.equals(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_CANCEL)) {
            if (startRegistration) {    // Only show if user was forced to enable.
                ToastUtil.showShortToast(R.string.authentication_fail);
                returnToMainActivity();
            }
        } else  if (event.mCurrentStage.equals(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_LOCKOUT)) {
            // The lockout is stored so that setupSessionGuard skips fingerprint later, and the
            // posted event reaches this activity's own DeviceSessionGuardEvent handler, which
            // opens keyguard setup or login to suit the mode.
            StateManager.setFingerprintLockout(this, true);
            EventBus.getDefault().post(new DeviceSessionGuardEvent(startRegistration
                    ? ApplicationConstants.DeviceSessionManagerStage.KEYGUARD_LOGIN_SETUP
                    : ApplicationConstants.DeviceSessionManagerStage.KEYGUARD_LOGIN));
        }

        BiometricAnalytics.trackFingerprintStage(event, "in_app");

    }




    @Subscribe(sticky = true)
    public void onEvent(FlowNavigationEvent event) {
        // Removed at once so the same sticky event is not delivered again on a later registration.
        EventBus.getDefault().removeStickyEvent(event);

        if (StringUtils.equals(event.mLookupCode, "flow_launch_keyguard")) {
            launchKeyguardLogin();
        } else if (StringUtils.equals(event.mLookupCode, "flow_handshake_success")) {
            StateManager.setSessionGuardEnabled(getApplication(), true);
            ToastUtil.showShortToast(R.string.device_auth_success);
            BiometricAnalytics.trackBiometricEvent("ADV:BiometricEnable:success", "in_app");
            returnToMainActivity();
        } else if  (StringUtils.equals(event.mLookupCode, "flow_handshake_error")) {
            BiometricAnalytics.trackBiometricEventFull("ADV:BiometricEnable:error", "in_app",
                    "handshake_error", event.mErrorCode);
        } else if (StringUtils.equals(event.mLookupCode, "flow_handshake_cancel")) {
            BiometricAnalytics.trackBiometricEventFull("ADV:BiometricEnable:error", "in_app",
                    "handshake_cancel", -1);
            returnToMainActivity();
        } else if (StringUtils.equals(event.mLookupCode, "flow_launch_keyguard_clear_fingerprint")) {
            hideFingerprintIdentity();
            sessionGuardModel.setLoginType(getString(R.string.use_keyguard));
            sessionGuardModel.setKeyGuardAuthStage(true);
            launchKeyguardLogin();
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 2) {    // Are we back to the device fingerprint screen?
            onBackPressed();
            sessionGuardModel.setLoginType(getString(R.string.use_password));
        } else if (StringUtils.equals(event.mLookupCode, "flow_device_settings")) {
            setupSessionGuard();
        } else {    // User clicked on password
            // Any other code is treated as the password choice: the password fragment is shown and
            // the link text offers fingerprint instead.
            showPasswordIdentity();
            sessionGuardModel.setLoginType(getString(R.string.use_fingerprint));
        }
    }




    /**
     * Without a thread mode this runs on the posting thread, as the FlowNavigationEvent handler
     * does.
     */
    @Subscribe
    public void onEvent(KeyboardVisibilityEvent event) {
        // With the keyboard open the image shows and the titles and other-account link turn
        // INVISIBLE, keeping their space; when it closes the image leaves the layout, the titles
        // return only if the program-title flag is off, and the link always returns.
        if (event.isOpened) {
            binding.image.setVisibility(View.VISIBLE);
            binding.title.setVisibility(View.INVISIBLE);
            binding.titleSecondary.setVisibility(View.INVISIBLE);
            binding.anotherAccount.setVisibility(View.INVISIBLE);
        } else {
            binding.image.setVisibility(View.GONE);
            binding.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (!StateManager.isDisplayProgramTitleLogin()) {
                binding.title.setVisibility(View.VISIBLE);
                binding.titleSecondary.setVisibility(View.VISIBLE);
            }

            binding.anotherAccount.setVisibility(View.VISIBLE);
        }
    }
}
