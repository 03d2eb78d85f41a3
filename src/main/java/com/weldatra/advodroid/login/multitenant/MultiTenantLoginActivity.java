/*
 * Shows a login flow fetched from the server. onCreate restores a code and stage from saved state
 * or intent extras, then calls loadAuthenticationFlow, whose response builds a LoginViewController
 * and a LoginFragmentManager that later map codes to fragments. A non-blank stage is translated
 * into a code through the controller, and the chosen flow is passed to each fragment under
 * "flow_data". While resumed, the activity takes EventBus events to move between flow steps,
 * submit user input and retry after reconnecting. Submission looks up programs by email or org
 * slug, stores them in AppStateManger and opens the program list; failures become snackbars, an
 * error view state or a SubmissionErrorEvent.
 */
package com.weldatra.advodroid.login.multitenant;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.google.android.material.snackbar.Snackbar;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.databinding.LoginMultitenantViewModel;
import com.weldatra.advodroid.events.ConnectivityChangeEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.SubmissionErrorEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.login.authentication.viewcontroller.FlowManager;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginFragmentManager;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginViewController;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.network.UrlUtil;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.dh.android.googleplay.R;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;

/**
 * Class responsible for handling the dynamic launch of the login screen varieties
 * based on server side configuration details.  Also handles submission of the
 * initial form based on user input.
 */

public class MultiTenantLoginActivity extends AppCompatActivity
        implements BaseFragment.FragmentBackHandlerInterface {

    /**
     * Set by the injection call at the start of onCreate; loadAuthenticationFlow uses
     * mAuthenticationService immediately afterwards, so injection must stay first.
     */
    @Inject
    public AuthenticationService mAuthenticationService;
    @Inject
    public AdminService mAdminService;

    public static final String TAG = MultiTenantLoginActivity.class.getSimpleName();

    public ProgressDialog progressDialog;
    public LoginMultitenantViewModel viewModel;
    /**
     * Replaced in onCreate by the saved or intent value, which can be null when the extra is
     * absent.
     */
    public String currentCode = LoginViewController.CODE_DEFAULT;
    /**
     * Both stay null until discovery succeeds; showFlowFragment and showFragmentForCode check them
     * before building any fragment.
     */
    public LoginViewController loginViewController;
    public LoginFragmentManager loginFragmentManager;
    /**
     * The fragment that last called registerFragment; back presses go to it first, and a non-null
     * value keeps reconnects from reloading the flow.
     */
    public BaseFragment currentFragment;
    /**
     * Holds the last offline or retry snackbar so that a reconnect can dismiss it.
     */
    public Snackbar snackBar;
    /**
     * When non-blank, the stage takes precedence over currentCode: it is converted to a code
     * through the controller before a fragment is shown.
     */
    public String currentStage = StringUtils.EMPTY;

    @Override
    public void onBackPressed() {
        if (currentFragment == null || !currentFragment.onBackPressed()) {
            // currentFragment is not used OR did not handle the 'back' event
            super.onBackPressed();
            // if the back stack is empty close activity
            if(getSupportFragmentManager().getBackStackEntryCount() == 0) {
                // Without this the activity would stay open with nothing in its container after
                // its last fragment is popped.
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WeldaTraApplication
                .from(WeldaTraApplication.getInstance())
                .getGraph()
                .injectMultiTenantLoginActivity(this);

        progressDialog = new ProgressDialog(MultiTenantLoginActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.awaiting_awesomeness));

        //Clear back stack entries
        clearBackStack();

        viewModel = DataBindingUtil.setContentView(this, R.layout.login_multitenant_view);
        // The container starts in multiState 3; showFlowFragment later switches it to 0 when a
        // flow fragment is added, or to 1 for the error state.
        viewModel.multiState.setViewState(3);

        // Saved state wins over the intent, so after recreation the screen returns to the code and
        // stage it had; createIntent and onSaveInstanceState use the same keys.
        currentCode = savedInstanceState == null ? getIntent().getStringExtra("code_default")
                : savedInstanceState.getString("code_default");
        currentStage = savedInstanceState == null ? getIntent().getStringExtra("stage_default")
                : savedInstanceState.getString("stage_default");

        loadAuthenticationFlow();
    }

    @Subscribe
    public void onEvent(FlowNavigationEvent eventData) {
        // Replaces the current fragment with the one for the event's lookup code, or shows the
        // error state if that code yields no fragment.
        showFragmentForCode(eventData.mLookupCode, false);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New extras replace both values, with null when an extra is missing; a null intent keeps
        // the old values.
        if (intent != null) {
            currentCode = intent.getStringExtra("code_default");
            currentStage = intent.getStringExtra("stage_default");
        }
        // With the flow already loaded, the fragment is shown at once; otherwise the flow is
        // fetched again and showFlowFragment picks up the new code and stage.
        if (loginViewController != null) {
            if (StringUtils.isNotBlank(currentStage)) {
                currentCode = loginViewController.getCodeForStage(currentStage);
            }
            showFragmentForCode(currentCode, false);
        } else {
            loadAuthenticationFlow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering in onPause and registering in onResume keep events from reaching the
        // activity while it is not in the foreground; the two calls must stay paired, because
        // EventBus throws on a second register of the same subscriber.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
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
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("code_default", currentCode);
        outState.putString("stage_default", currentStage);
        super.onSaveInstanceState(outState);
    }

    /**
     * Clear back stack
     */
    public final void clearBackStack() {
        // The count is read once because popBackStack only queues each pop, so the count would not
        // drop inside the loop; with 3 entries, 3 pops are queued.
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < backStackEntryCount; i++) {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Load the authentication flow
     */
    public final void loadAuthenticationFlow() {
        // Success dismisses the dialog, builds the controller from the response's flow and canvas
        // and shows the first fragment; no connection shows an offline snackbar, and an API error
        // shows the error state with a snackbar whose action calls this method again.
        mAuthenticationService.fetchDiscovery(this, new Response.Listener<AuthenticationFlowResponse>() {
            @Override
            public void onResponse(AuthenticationFlowResponse response) {
                progressDialog.dismiss();
                //Replace the fragment
                final FlowManager flowManager = new FlowManager(response.getFlow(), response.getCanvas());
                loginViewController = new LoginViewController(flowManager);
                loginFragmentManager = new LoginFragmentManager();
                showFlowFragment();
            }
        }, new ApiErrorListener() {

            @Override
            public void onNoConnection(ApiErrorResponse error) {
                super.onNoConnection(error);
                progressDialog.dismiss();
                snackBar = SnackBarUtils.showOfflineSnackbar(MultiTenantLoginActivity.this,true);
            }

            @Override
            public void handleApiErrorResponse(ApiErrorResponse error) {
                super.handleApiErrorResponse(error);
                progressDialog.dismiss();
                showErrorState();
                snackBar = SnackBarUtils.showTimeoutSnackbar(MultiTenantLoginActivity.this,()->loadAuthenticationFlow());
            }
        });
    }

    /**
     * Show the login flow screen
     */
    public final void showFlowFragment() {
        // Does nothing until both the controller and the fragment manager exist.
        if(loginFragmentManager != null && loginViewController != null){
            if (StringUtils.isNotBlank(currentStage)) {
                currentCode = loginViewController.getCodeForStage(currentStage);
            }
            // The fragment type comes from the controller's default view type, while its flow data
            // comes from currentCode.
            final Fragment fragment = loginFragmentManager.createFragment(loginViewController.getDefaultViewType());
            // A blank or null code, or no fragment for the default type, leads to view state 1
            // instead of adding anything.
            if (StringUtils.isNotBlank(currentCode) && fragment != null) {
                viewModel.multiState.setViewState(0);
                AuthenticationFlowResponse.Flow flow = loginViewController.getFlowByCode(currentCode);
                final Bundle bundle = new Bundle();
                bundle.putSerializable("flow_data", flow);
                fragment.setArguments(bundle);
                final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left, R.anim.slide_out_to_right);
                // Uses add rather than replace, tagged with the default code, and puts the
                // fragment on the back stack so that onBackPressed can pop it.
                fragmentTransaction.add(R.id.root_container, fragment, LoginViewController.CODE_DEFAULT);
                fragmentTransaction.addToBackStack((String) null);
                fragmentTransaction.commit();
            } else {
                viewModel.multiState.setViewState(1);
            }
        }
    }

    /**
     * show error state
     */
    public final void showErrorState() {
        // Switching to view state 1 and popping every back stack entry leaves no flow fragment on
        // screen.
        viewModel.multiState.setViewState(1);
        //Clear back stack entries
        clearBackStack();
    }

    @Subscribe
    public void onEvent(SubmissionEvent eventData) {
        submitEvent(eventData);
    }

    /**
     * handles connectivity change
     *
     * @param event ConnectivityChangeEvent object
     */
    @Subscribe
    public void onEvent(ConnectivityChangeEvent event) {
        // Only a reconnect acts: the last snackbar is dismissed, and the flow is reloaded only
        // when no fragment has registered yet, so an active flow step is left alone.
        if (event.isReconnected()) {
            if(snackBar != null) {
                snackBar.dismiss();
            }
            if(currentFragment == null) {
                loadAuthenticationFlow();
            }
        }
    }


    /**
     * Static method to build explicit intent to start this activity, clearing the activities above it
     *
     * @param context
     * @param code
     * @param stage
     * @return intent for this activity
     */
    public static Intent createIntent(Context context, String code, String stage) {
        Intent intent = new Intent(context, MultiTenantLoginActivity.class);
        intent.putExtra("code_default", code);
        intent.putExtra("stage_default", stage);
        // CLEAR_TOP removes any activities above an existing instance of this activity in the
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }


    @Override
    public void registerFragment(BaseFragment fragment) {
        currentFragment = fragment;
    }

    /**
     * Show the fragment for the given code, if it does not exist show the error state
     *
     * @param code String code of the fragment to be shown
     * @param addToBackStack not used, the fragment is always added to the back stack
     */
    public final void showFragmentForCode(final String code, final boolean addToBackStack) {
        if(loginFragmentManager != null && loginViewController != null) {
            // The view type for the code picks the fragment class; a code with no matching
            // fragment ends in the error state, which also clears the back stack.
            final Fragment fragment = loginFragmentManager.createFragment(loginViewController.getViewTypeForCode(code));
            if (fragment == null) {
                // handle error
                showErrorState();
            } else {
                AuthenticationFlowResponse.Flow flow = loginViewController.getFlowByCode(code);
                final Bundle bundle = new Bundle();
                bundle.putSerializable("flow_data", flow);
                fragment.setArguments(bundle);
                final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left, R.anim.slide_out_to_right);
                // Replace swaps out whatever is in the container and tags the new fragment with
                // its code; the back stack entry lets back return to the previous step.
                fragmentTransaction.replace(R.id.root_container, fragment, code);
                fragmentTransaction.addToBackStack((String) null);
                fragmentTransaction.commit();
            }
        }else{
            showErrorState();
        }
    }


    /**
     * Submits the event
     *
     * @param eventData SubmissionEvent object
     */
    public final void submitEvent(SubmissionEvent eventData) {
        // Shows the dialog, then queries the programs: a stage of multitenant_landing sends the
        // URL-encoded mEmail value as email, and any other stage sends it as org_slugs; each
        // result path below dismisses the dialog unless the activity is already finishing.
        progressDialog.show();
        // look up the programs for the submitted value, then open the program list
        mAdminService.getProgramByParam(eventData.endPoint,
                StringUtils.equals("multitenant_landing", eventData.mStage) ? "email" : "org_slugs",
                UrlUtil.encodeUrl(eventData.mEmail, TAG),
                this,
                (programResponse) -> {
                    // Skips all work once the activity is finishing, so the dialog is left alone
                    // and no program list is opened from a closing screen.
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                        // Programs are stored in AppStateManger both as objects and as JSON before
                        // the program list is started.
                        AppStateManger.setPrograms(programResponse.getPrograms());
                        AppStateManger.setProgramsJson(JsonUtil.toJson(programResponse));
                        startActivity(MultitenantProgamListActivity.createIntent(getApplication(), false));
                    }
                },
                new ApiErrorListener() {
                    @Override
                    public void onNoConnection(ApiErrorResponse error) {
                        super.onNoConnection(error);
                        progressDialog.dismiss();
                        snackBar = SnackBarUtils.showOfflineSnackbar(MultiTenantLoginActivity.this,false);
                    }

                    @Override
                    public void handleApiErrorResponse(ApiErrorResponse error) {
                        if (!isFinishing()) {
                            progressDialog.dismiss();
                            // Only 401, 403 and 404 post a SubmissionErrorEvent, carrying the
                            // first error's title, or an empty string when the response has no
                            // errors; any other code just closes the dialog.
                            if (error.errorCode == 401 || error.errorCode == 403 || error.errorCode == 404) {
                                // show error message received from the server
                                if (error.hasErrors()) {
                                    ApiErrorResponse.Error errorItem = error.getErrors().get(0);
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new SubmissionErrorEvent(errorItem.getTitle()));
                                } else {
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new SubmissionErrorEvent(StringUtils.EMPTY));
                                }
                            }
                        }
                    }
                });
    }
}
