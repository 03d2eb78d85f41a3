/*
 * onCreate builds one DeviceSessionGuardManager, registers for EventBus events and hands the
 * intent's link, or its absence, to an authorization manager, which reports back through
 * showMessage, showAuthenticationFlow and showApiError. Once showAuthenticationFlow has loaded the
 * server's flow, each FlowNavigationEvent code picks the screen that showFragmentForCode puts in
 * the container, until flow_handshake_success opens the main screen. Session-guard, screen-lock
 * and fingerprint outcomes either retry the handshake or open the main screen directly. An API
 * error or an unknown link shows a toast and finishes.
 */
package com.weldatra.advodroid.login.authorization;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.events.DeviceSessionGuardEvent;
import com.weldatra.advodroid.events.FingerprintVerificationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.login.authentication.viewcontroller.FlowManager;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginFragmentManager;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginViewController;
import com.weldatra.advodroid.login.authorization.authorizationManager.EmailAuthenticationManager;
import com.weldatra.advodroid.login.authorization.authorizationManager.InivtesAuthenticationManager;
import com.weldatra.advodroid.login.authorization.authorizationManager.ResetPasswordManager;
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager;
import com.weldatra.advodroid.login.deeplink.LoginDeepLinkHelper;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Finishes a sign-in: loads the membership and profile of a freshly stored session and opens the main screen.
 * Opened with an e-mail link (confirmation, password reset, invite) or sc://update_password, it runs the matching
 * authorization manager and shows the server's flow screens.
 */
public class AuthorizationActivity extends AppCompatActivity implements
        BaseAuthorizationManager.AuthorizationNotificationUIInterface, BaseFragment.FragmentBackHandlerInterface {

    /**
     * Shared by every manager built in onCreate and reused later for the screen-lock intent and
     * handshake retries.
     */
    public DeviceSessionGuardManager sessionGuardManager;
    public BaseAuthorizationManager authorizationManager;
    /**
     * Null until showAuthenticationFlow sets it together with loginFragmentManager;
     * showFragmentForCode uses both, so every caller other than that method first checks
     * viewController for null.
     */
    public LoginViewController viewController;
    public LoginFragmentManager loginFragmentManager;
    /**
     * Set through registerFragment; onBackPressed asks it first.
     */
    public BaseFragment currentFragment;

    public static Intent createIntent(Context context) {
        return new Intent(context, AuthorizationActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorization);
        sessionGuardManager = new DeviceSessionGuardManager(this);
        // Paired with unregister in onDestroy; the three onEvent methods receive nothing before
        // this line.
        EventBus.getDefault().register(this);

        Uri data = getIntent().getData();
        // createIntent adds no data, so an activity started through it always takes this branch.
        if (data == null) {
            // A session was just stored: load membership and profile
            authorizationManager = new BaseAuthorizationManager(this, null, sessionGuardManager);
            authorizationManager.loadProgramMembership();
            return;
        }
        String link = data.toString();
        // Any target other than the four handled cases, including an unrecognized link, shows
        // invalid_link and closes the activity.
        switch (LoginDeepLinkHelper.getDeepLinkTarget(link)) {
            case EMAIL_CONFIRMATION:
                EmailAuthenticationManager emailManager = new EmailAuthenticationManager(this, data, sessionGuardManager);
                authorizationManager = emailManager;
                emailManager.authenticateByEmail(LoginDeepLinkHelper.getEmailConfirmationToken(link));
                break;
            case PASSWORD_RESET:
                ResetPasswordManager resetManager = new ResetPasswordManager(this, this, data, sessionGuardManager);
                authorizationManager = resetManager;
                resetManager.fetchAuthenticationFlow(LoginDeepLinkHelper.getPasswordResetToken(link));
                break;
            case PASSWORD_UPDATE:
                ResetPasswordManager updateManager = new ResetPasswordManager(this, this, data, sessionGuardManager);
                authorizationManager = updateManager;
                // Unlike a reset link, an update needs no token from the link; the manager starts
                // authentication directly.
                updateManager.requestAuthentication();
                break;
            case INVITES:
                InivtesAuthenticationManager invitesManager = new InivtesAuthenticationManager(this, data, sessionGuardManager);
                authorizationManager = invitesManager;
                invitesManager.validateInvitation(LoginDeepLinkHelper.getInviteToken(link));
                break;
            default:
                ToastUtil.showLongToast(R.string.invalid_link);
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Closes the activity when no fragment is registered or the fragment does not consume the
        // back press.
        if (currentFragment == null || !currentFragment.onBackPressed()) {
            finish();
        }
    }

    @Override
    public void registerFragment(BaseFragment fragment) {
        this.currentFragment = fragment;
    }

    @Override
    public void showMessage(String message) {
        // The message is a flow code when the flow knows it, plain text otherwise
        if (viewController != null && viewController.getFlowByCode(message) != null) {
            showFragmentForCode(message);
        } else {
            ToastUtil.showToast(this, message, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void showAuthenticationFlow(AuthenticationFlowResponse flowResponse) {
        // A flow that arrives once the activity is finishing is ignored, so no fragment
        // transaction is started on it.
        if (isFinishing()) {
            return;
        }
        // Replacing both objects restarts the flow at the default code, even if a screen was
        // already showing.
        viewController = new LoginViewController(new FlowManager(flowResponse.getFlow(), flowResponse.getCanvas()));
        loginFragmentManager = new LoginFragmentManager();
        showFragmentForCode(LoginViewController.CODE_DEFAULT);
    }

    @Override
    public void showApiError(ApiErrorResponse errorResponse) {
        if (isFinishing()) {
            return;
        }
        String message = getString(R.string.login_error_screen);
        // The first error's title is used only if it is non-blank; for example, a first title of
        // spaces falls back to login_error_screen. Every API error ends the activity.
        if (errorResponse != null && errorResponse.hasErrors()
                && StringUtils.isNotBlank(errorResponse.getErrors().get(0).getTitle())) {
            message = errorResponse.getErrors().get(0).getTitle();
        }
        ToastUtil.showToast(this, message, Toast.LENGTH_LONG);
        finish();
    }

    public final void showFragmentForCode(String code) {
        Fragment fragment = loginFragmentManager.createFragment(viewController.getViewTypeForCode(code));
        // An unknown view type yields no fragment and is handled as a generic API error: the
        // default toast, then finish.
        if (fragment == null) {
            showApiError(null);
            return;
        }
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        Bundle bundle = new Bundle();
        // The fragment finds its flow under flow_data; the code doubles as the fragment tag, and
        // the same fade pair is used for push and pop.
        bundle.putSerializable("flow_data", viewController.getFlowByCode(code));
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out,
                R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.replace(R.id.root_container, fragment, code);
        fragmentTransaction.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlowNavigationEvent event) {
        if (StringUtils.equals(event.mLookupCode, "flow_handshake_success")) {
            // Removing the sticky copy keeps the success event from being delivered again to a
            // later subscriber.
            EventBus.getDefault().removeStickyEvent(event);
            // Turns the session guard on and clears its reminder before leaving for the main
            // screen.
            StateManager.setSessionGuardEnabled(this, true);
            StateManager.setSessionGuardRemind(this, false);
            openMain();
        } else if (viewController != null) {
            // Before the flow is loaded, other codes are ignored.
            showFragmentForCode(event.mLookupCode);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceSessionGuardEvent event) {
        if (event.mCurrentStage.equals(ApplicationConstants.DeviceSessionManagerStage.KEYGUARD_LOGIN_SETUP)) {
            Intent intent = sessionGuardManager.createCredentialIntent(null);
            // When the manager supplies no credential intent, nothing happens and the activity
            // stays open. The request code 1101 must match the check in onActivityResult.
            if (intent != null) {
                WeldaTraApplication.getInstance().skipKeyguardLogin = true;
                startActivityForResult(intent, 1101);
            }
        } else if (event.mCurrentStage.equals(ApplicationConstants.DeviceSessionManagerStage.SESSION_GUARD_NO_THANKS)
                || event.mCurrentStage.equals(ApplicationConstants.DeviceSessionManagerStage.SESSION_GUARD_REMIND_LATER)) {
            openMain();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FingerprintVerificationEvent event) {
        // the fingerprint set up from the sign-in prompt: protect the session, as after the screen lock set-up
        if (event.mCurrentStage.equals(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_SUCCESS)) {
            // Same retry as after a successful screen-lock set-up in onActivityResult.
            sessionGuardManager.retryHandshake(true);
        } else if (event.mCurrentStage.equals(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_CANCEL)) {
            ToastUtil.showShortToast(R.string.authentication_fail);
            openMain();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are left to the superclass call above.
        if (requestCode == 1101) {
            if (resultCode == RESULT_OK) {
                sessionGuardManager.retryHandshake(true);
            } else {
                ToastUtil.showShortToast(R.string.authentication_fail);
                openMain();
            }
        }
    }

    public final void openMain() {
        // Clearing the task removes this activity and anything under it, so going back from the
        // main screen does not return to sign-in.
        startActivity(MainActivity.createIntentWithFlags(this,
                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }
}
