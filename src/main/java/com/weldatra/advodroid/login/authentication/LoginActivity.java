/*
 * Runs a server-defined login flow. On create it fetches an authentication flow for the current
 * program id. From the response it builds a FlowManager, a LoginViewController and a
 * LoginFragmentManager, then shows the first screen in root_container. After that, navigation is
 * driven by EventBus events, which are handled only between onResume and onPause: they pick a
 * fragment by lookup code, refresh pill and tile data through applyFlow, or submit credentials.
 * The controller and fragment manager stay null until the flow request succeeds, so each
 * navigation method falls back to the error view while they are missing. A successful sign-up
 * stores the session and hands over to AuthorizationActivity.
 */
package com.weldatra.advodroid.login.authentication;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.google.android.material.snackbar.Snackbar;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.WelcomeActivity;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.api.model.AuthenticationResponse;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.LoginViewModel;
import com.weldatra.advodroid.events.ConnectivityChangeEvent;
import com.weldatra.advodroid.events.ExternalNavigationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.KeyboardVisibilityEvent;
import com.weldatra.advodroid.events.PillNavigationEvent;
import com.weldatra.advodroid.events.SubmissionErrorEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel;
import com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment;
import com.weldatra.advodroid.login.authentication.viewcontroller.FlowManager;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginFragmentManager;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginViewController;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.text.KeyboardObserver;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements FragmentBackHandlerInterface so shown fragments can register themselves through
 * registerFragment and get first refusal on back presses.
 */
public class LoginActivity extends AppCompatActivity implements BaseFragment.FragmentBackHandlerInterface {

    /**
     * Filled by the dependency graph in onCreate; loadAuthenticationFlow needs it, so injection
     * has to happen before the first request.
     */
    @Inject
    public AuthenticationService mAuthenticationService;

    /**
     * Used only when the back stack empties, to clear cached user data before finishing.
     */
    @Inject
    public CacheManager mCacheManager;

    /**
     * Binding for login_multi_state_view; the code sets view state 3 while a flow request is
     * pending, 0 when the first screen is shown and 1 for the error view.
     */
    public LoginViewModel loginViewModel;

    /**
     * Parsed from the "program_payload" JSON; while null, getProgramId falls back to the app state
     * key.
     */
    public Program program;

    /**
     * When non-blank, showInitialScreen opens the fragment for this code instead of the default
     * view.
     */
    public String defaultCode;

    public ProgressDialog progressDialog;

    /**
     * Set by registerFragment and recomputed on every back stack change; null means no flow screen
     * has been shown yet, which the reconnect handler uses as its cue to retry loading.
     */
    public BaseFragment currentFragment;

    public LoginViewController viewController;

    public LoginFragmentManager loginFragmentManager;

    public String email;

    public Snackbar snackbar;

    public KeyboardObserver keyboardObserver;

    /**
     * Starts at -1 so the first pill navigation slides in from the right, e.g. position 0 gives 0
     * - (-1) = 1, which is greater than 0.
     */
    public int lastPillPosition = -1;

    public static Intent createIntent(Context ctx){
        Intent intent = new Intent(ctx, LoginActivity.class);
        return intent;
    }

    public static Intent createIntentWithProgram(Context ctx, Program program){
        Intent intent = new Intent(ctx, LoginActivity.class);
        // Serialized under the same key that readInitialArguments and onSaveInstanceState use.
        intent.putExtra("program_payload", JsonUtil.toJson(program));
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.from(WeldaTraApplication.getInstance()).getGraph().injectLoginActivity(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.awaiting_awesomeness));

        // Queues a pop for each back stack entry restored from a previous instance, so the flow
        // restarts from its first screen.
        clearBackStack();
        // The binding must exist before readInitialArguments, which may change the title's
        // visibility.
        loginViewModel = (LoginViewModel) DataBindingUtil.setContentView(this, R.layout.login_multi_state_view);
        loginViewModel.multiState.setViewState(3);

        // A saved state takes priority over the intent extras for both the default code and the
        // program.
        readInitialArguments(savedInstanceState, getIntent());
        setupBackStackListener();

        loadAuthenticationFlow();
    }

    @Subscribe
    public void onEvent(ConnectivityChangeEvent event) {
        // On reconnect, the offline snackbar is removed, and the flow is reloaded only if no
        // screen has been shown yet.
        if (event.isReconnected()) {
            if (snackbar != null) {
                snackbar.dismiss();
            }

            if (currentFragment == null) {
                loadAuthenticationFlow();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            if (intent.hasExtra("program_payload")) {
                // Passing a null bundle makes the extras of the new intent win; this also replaces
                // defaultCode with whatever the new intent carries, possibly null.
                readInitialArguments(null, intent);
            }

            // The old screens are discarded before reloading, so the new program's flow starts
            // clean.
            clearBackStack();
            loadAuthenticationFlow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so events only reach the activity while it is
        // in the foreground.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved so a recreated activity resumes with the same default code and program.
        outState.putString("code_default", defaultCode);
        if (program != null) {
            outState.putString("program_payload", JsonUtil.toJson(program));
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Give the visible fragment the first chance to handle the back press
        if(currentFragment == null  || !currentFragment.onBackPressed()){
            // Not handled by a fragment. fall through to the base class implementation
            super.onBackPressed();

            // Run this when the user have cleared the entire fragmentStack
            if(getSupportFragmentManager().getBackStackEntryCount() == 0) {
                // An empty back stack means the user has backed out of the first screen, so cached
                // user data is cleared and the activity closes instead of leaving an empty
                // container.
                mCacheManager.removeUserData(null);
                finish();
            }
        }
    }
    @Override
    public void registerFragment(BaseFragment fragment){
        this.currentFragment = fragment;
    }

    public final void readInitialArguments(Bundle savedInstanceState, Intent intent) {
        // Email is always re-read from app state, even when a saved state is present.
        email = AppStateManger.getEmail();

        defaultCode = (savedInstanceState == null) ?
                intent.getStringExtra("code_default") :
                savedInstanceState.getString("code_default");

        String programPayload = (savedInstanceState == null) ? intent.getStringExtra("program_payload") :
                savedInstanceState.getString("program_payload");
        // program is replaced only by a non-blank payload, so an earlier program is kept when the
        // payload is missing.
        if (StringUtils.isNotBlank(programPayload)) {
            program = JsonUtil.fromJson(programPayload, Program.class);
        }
        // The title is made visible only when a program is known and does not ask to hide its
        // name.
        if (program != null && !program.getHideProgramNameOnLogin()) {
            loginViewModel.title.setVisibility(View.VISIBLE);
        }
    }

    public final void loadAuthenticationFlow() {
        String programId = getProgramId();

        mAuthenticationService.requestAuthentication(this,
                programId,
                new Response.Listener<AuthenticationFlowResponse>() {
                    @Override
                    public void onResponse(AuthenticationFlowResponse data) {
                        // Responses that arrive after the activity started finishing are dropped,
                        // so no fragment is committed on a dying activity.
                        if (isFinishing()) {
                            return;
                        }
                        progressDialog.dismiss();
                        // A new controller and fragment manager replace any earlier ones, so a
                        // reload always starts from the freshly fetched flow.
                        FlowManager flowManager = new FlowManager(data.getFlow(), data.getCanvas());
                        viewController = new LoginViewController(flowManager);
                        loginFragmentManager = new LoginFragmentManager();
                        // Once the flow manager is parsed, display the initial screen
                        showInitialScreen();

                    }
                },
                new ApiErrorListener() {
                    @Override
                    public void onNoConnection(ApiErrorResponse response) {
                        super.onNoConnection(response);
                        progressDialog.dismiss();
                        // Kept in snackbar so the reconnect handler can dismiss it.
                        snackbar = SnackBarUtils.showOfflineSnackbar(LoginActivity.this, true);
                    }

                    @Override
                    public void handleApiErrorResponse(ApiErrorResponse response) {
                        super.handleApiErrorResponse(response);
                        progressDialog.dismiss();
                        // For any other API error the error view is shown; the snackbar action
                        // sets the loading state again and repeats the whole request.
                        showErrorView();
                        snackbar = SnackBarUtils.showTimeoutSnackbar(LoginActivity.this,
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        loginViewModel.multiState.setViewState(3);
                                        loadAuthenticationFlow();
                                    }
                                });
                    }
                });
    }

    public final String getProgramId() {
        return (this.program != null) ? this.program.getId() : StateManager.getAppStateKeyFromContext(LoginActivity.this);
    }

    public final void setupBackStackListener() {
        // hookup the keyboard visibility listener
        setupKeyboardObserver();

        // After each back stack change, currentFragment is read back from the container; the cast
        // assumes the container only holds BaseFragment instances.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.root_container);

                // Fragments that expose their flow have it reapplied, so the pills and tile match
                // the screen the user returned to.
                if (currentFragment instanceof LoginActivityDataInterface) {
                    AuthenticationFlowResponse.Flow flow = ((LoginActivityDataInterface) currentFragment).getFlow();
                    applyFlow(flow);
                }
            }
        });
    }

    public final void showErrorView() {
        loginViewModel.multiState.setViewState(1);
        clearBackStack();
    }

    public final void clearBackStack() {
        // The count is read once and popBackStack is called that many times, each call queuing one
        // pop.
        int totalFrags =getSupportFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < totalFrags; i++) {
            getSupportFragmentManager().popBackStack();
        }
    }

    public final void showInitialScreen() {
        // Without a parsed flow there is nothing to show, so the error view is used.
        if (loginFragmentManager == null || viewController == null) {
            showErrorView();
            return;
        }
        loginViewModel.multiState.setViewState(0);
        Fragment fragment;
        // In case we get a code first, lets display that instead.
        if (StringUtils.isBlank(defaultCode)) {
            // With no default code, the controller's default view type is shown together with the
            // CODE_DEFAULT flow's pill data, built with the current lastPillPosition.
            fragment = loginFragmentManager.createFragment(viewController.getDefaultViewType());
            if (fragment == null) {
                showErrorView();
            } else {
                // Populate the Tile/pill details.
                AuthenticationFlowResponse.Flow flow = viewController.getFlowByCode(LoginViewController.CODE_DEFAULT);
                LoginViewDataModel data = new LoginViewDataModel();
                data.mProgramId = getProgramId();
                viewController.populateModel(data, flow, lastPillPosition);
                loginViewModel.setData(data);
                // Populate the initial fragment with the flow data.
                Bundle bundle = new Bundle();
                bundle.putSerializable("flow_data", flow);
                bundle.putString("email_data", email);
                fragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_right,
                        R.anim.slide_out_to_left, R.anim.slide_in_from_left,
                        R.anim.slide_out_to_right);
                // Added rather than replaced, under the CODE_DEFAULT tag, as the first screen.
                fragmentTransaction.add(R.id.root_container,
                        fragment, LoginViewController.CODE_DEFAULT);
                // Putting the first screen on the back stack lets a back press pop it, bringing
                // the count to 0, which makes onBackPressed clear user data and finish.
                fragmentTransaction.addToBackStack((String) null);
                fragmentTransaction.commit();
            }
        } else {
            showFragmentForCode(defaultCode, false);
        }
    }

    public final void setupKeyboardObserver() {
        // Watches the layout of the binding's root view; it is started once, from
        // setupBackStackListener.
        keyboardObserver = new KeyboardObserver(
                loginViewModel.getRoot(),
                loginViewModel.getRoot().getViewTreeObserver(),
                this);
        keyboardObserver.startListening();
    }

    @Subscribe
    public void onEvent(PillNavigationEvent event) {
        // Only a tap on a pill that is not already selected and has type "navigation" changes
        // screen.
        if (event.isSelected == false && event.selectedPill.getType().equals("navigation")) {
            navigateToCode(event.selectedPill.getDestinationCode(), event.pillPosition);
        }
    }

    public final void applyTransitionAnimation(FragmentTransaction transaction, int pillPosition) {
        // For example, moving from pill 1 to pill 3 gives 2, so the new screen slides in from the
        // right; moving to pill 0 gives -1, and staying on 1 gives 0, both sliding in from the
        // left.
        int positionDiff = pillPosition - lastPillPosition;
        if (positionDiff > 0) {
            // user selected a pill positioned on the right side
            transaction.setCustomAnimations(R.anim.slide_in_from_right,
                    R.anim.slide_out_to_left, R.anim.slide_in_from_left,
                    R.anim.slide_out_to_right);
        } else {
            // user selected a pill positioned on the left side (or same)
            transaction.setCustomAnimations(R.anim.slide_in_from_left,
                    R.anim.slide_out_to_right, R.anim.slide_in_from_right,
                    R.anim.slide_out_to_left);
        }

        // remember the position for the next transition
        lastPillPosition = pillPosition;
    }

    public final void navigateToCode(String code, int pillPosition) {
        if (loginFragmentManager == null || viewController == null) {
            showErrorView();
            return;
        }
        Fragment fragment = loginFragmentManager.createFragment(viewController.getViewTypeForCode(code));
        if (fragment == null) {
            showErrorView();
            return;
        }
        AuthenticationFlowResponse.Flow flow = viewController.getFlowByCode(code);
        Bundle bundle = new Bundle();
        bundle.putSerializable("flow_data", flow);
        bundle.putString("email_data", email);
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        applyTransitionAnimation(fragmentTransaction, pillPosition);
        applyFlow(flow);
        // Pill switches replace the screen without adding to the back stack, so back does not step
        // through earlier pill choices.
        fragmentTransaction.replace(R.id.root_container, fragment, code);
        fragmentTransaction.commit();
    }

    public final void applyFlow(AuthenticationFlowResponse.Flow flow) {
        // A flow without canvas elements leaves the current pills and tile as they are.
        if ((flow == null) || (flow.getCanvasElements() == null)) {
            return;
        }
        // Populate the Tile/pill details.
        LoginViewDataModel data = loginViewModel.getData();
        // The existing data model is reused when present; a new one only needs the program id.
        if (data == null) {
            data = new LoginViewDataModel();
            data.mProgramId = getProgramId();
        }
        // Old pills are cleared so populateModel rebuilds them from this flow alone.
        data.setPills(null);
        viewController.populateModel(data, flow, lastPillPosition);
        loginViewModel.setData(data);
    }

    @Subscribe
    public void onEvent(FlowNavigationEvent event) {
        // A blank email in the event keeps the one already known.
        if (StringUtils.isNotBlank(event.mEmail)) {
            email = event.mEmail;
        }
        showFragmentForCode(event.mLookupCode, false);
    }

    @Subscribe
    public void onEvent(SubmissionEvent event) {
        if (StringUtils.isNotBlank(event.mEmail)) {
            email = event.mEmail;
        }

        String stage = event.mStage;
        submitCredentials(event);
    }

    public interface LoginActivityDataInterface {
        /**
         * Lets the back stack listener recover the flow behind a restored fragment.
         */
        public AuthenticationFlowResponse.Flow getFlow();
    }

    public final void showFragmentForCode(String code, boolean replace) {
        if (loginFragmentManager == null || viewController == null) {
            showErrorView();
            return;
        }
        Fragment fragment = loginFragmentManager.createFragment(viewController.getViewTypeForCode(code));
        if (fragment == null) {
            showErrorView();
            return;
        }
        // The keyboard is hidden before the screen changes.
        UIUtil.hideKeyboard(this);
        AuthenticationFlowResponse.Flow flow = viewController.getFlowByCode(code);
        Bundle bundle = new Bundle();
        bundle.putSerializable("flow_data", flow);
        bundle.putString("email_data", email);
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Notification screens fade so the background stays visible; all other screens slide in
        // from the right.
        if (fragment instanceof LoginNotificationFragment) {
            // let the background show up.
            fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out,
                    R.anim.fade_in, R.anim.fade_out);
            fragmentTransaction.replace(R.id.root_container, fragment, code);
        } else {
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_right,
                    R.anim.slide_out_to_left, R.anim.slide_in_from_left,
                    R.anim.slide_out_to_right);
            fragmentTransaction.replace(R.id.root_container, fragment, code);
        }
        // Every screen shown this way is added to the back stack, so back returns to the previous
        // step.
        fragmentTransaction.addToBackStack((String) null);
        fragmentTransaction.commit();
    }

    @Subscribe
    public void onEvent(ExternalNavigationEvent event) {
        // Opens WelcomeActivity for the event's endpoint with the current program; this activity
        // stays open.
        startActivity(WelcomeActivity.createIntent(this, event.endPoint, program));
    }

    @Subscribe
    public void onEvent(KeyboardVisibilityEvent keyboardVisibilityEvent) {
        // While the keyboard is open, the title, guest login and pills are hidden and the image is
        // shown; closing it reverses this.
        if (keyboardVisibilityEvent.isOpened) {
            loginViewModel.image.setVisibility(View.VISIBLE);
            loginViewModel.guestLogin.setVisibility(View.GONE);
            loginViewModel.title.setVisibility(View.GONE);
            loginViewModel.pillcontainer.setVisibility(View.GONE);

        } else {
            loginViewModel.image.setVisibility(View.GONE);
            loginViewModel.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            loginViewModel.guestLogin.setVisibility(View.VISIBLE);
            // On close, the title is restored only when StateManager.isDisplayProgramTitleLogin()
            // is false.
            if(!StateManager.isDisplayProgramTitleLogin()) {
                loginViewModel.title.setVisibility(View.VISIBLE);
            }
            loginViewModel.pillcontainer.setVisibility(View.VISIBLE);
        }
    }

    public final void submitCredentials(SubmissionEvent event) {
        // Shown for the length of the request; each callback path below dismisses it unless the
        // activity is finishing.
        progressDialog.show();
        mAuthenticationService.signUp(getProgramId(),
                event.mEmail,
                event.mPassword,
                true,
                event.endPoint,
                new Response.Listener<AuthenticationResponse>() {
                    @Override
                    public void onResponse(AuthenticationResponse response) {
                        if (isFinishing()) {
                            return;
                        }
                        progressDialog.dismiss();
                        // A response code means the server needs another step, and that code is
                        // used as the lookup code for the next screen.
                        if (response.getCode() != null) {
                            // User needs to take some action.
                            String nextCode = response.getCode().toString();
                            showFragmentForCode(nextCode, true);
                        } else if (response.getData() != null) {
                            // Login successful - proceed with authorization
                            AccountUtils.storeProgram(getApplication(), program);
                            StateManager.setSessionId(getApplication(), response.getData().getSessionId());
                            StateManager.setSessionType(getApplication(), "email");
                            startActivity(AuthorizationActivity.createIntent(LoginActivity.this));
                            finish();
                        }
                    }
                },
                new ApiErrorListener() {
                    @Override
                    public void onNoConnection(ApiErrorResponse response) {
                        super.onNoConnection(response);
                        progressDialog.dismiss();
                        snackbar = SnackBarUtils.showOfflineSnackbar(LoginActivity.this, false);
                    }

                    @Override
                    public void handleApiErrorResponse(ApiErrorResponse response) {
                        if (isFinishing()) {
                            return;
                        }
                        progressDialog.dismiss();
                        int errorCode = response.errorCode;
                        // Only 400, 401, 403 and 404 are handled; other status codes just dismiss
                        // the dialog.
                        if ((errorCode == 400) || (errorCode == 401) || (errorCode == 403) || (errorCode == 404)) {
                            if (response.hasErrors()) {
                                ApiErrorResponse.Error error = response.getErrors().get(0);
                                String code = error.getCode();
                                // Only the first error is read. Code "1" posts its title as a
                                // SubmissionErrorEvent for the visible form, and any other code is
                                // treated as a flow lookup code and its screen is shown.
                                if (StringUtils.equals(code, "1")) {
                                    EventBus.getDefault().post(new SubmissionErrorEvent(error.getTitle()));
                                } else {
                                    // User needs to take some action.
                                    showFragmentForCode(code, false);
                                }
                            } else {
                                // When no error details are present, an empty message is posted.
                                EventBus.getDefault().post(new SubmissionErrorEvent(""));
                            }
                        }
                    }
                });
    }

}
