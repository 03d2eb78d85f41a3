/*
 * Gates the login flow on a bootstrap payload. Each resume checks whether bootstrap JSON is
 * already stored in AppStateManger, and if not, fetches it through the injected AdminService. A
 * response is persisted at once and unlocks tap-to-continue, unless a privacy policy must first be
 * answered, in which case it waits in bootStrapResponse until onPolicyDecision. A validation-token
 * mismatch logs out and closes the task. Connectivity events, received only while resumed, and the
 * timeout snackbar's retry both re-enter checkLoginState.
 */
package com.weldatra.advodroid.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.BootStrapResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.baidu.PrivacyPolicyDialogFragment;
import com.weldatra.advodroid.databinding.LoginBootStrapViewModel;
import com.weldatra.advodroid.events.ConnectivityChangeEvent;
import com.weldatra.advodroid.login.authentication.datamodels.LoginBootstrapDataModel;
import com.weldatra.advodroid.restrictions.RestrictionHandler;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.dh.android.googleplay.R;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginBootStrapActivity extends AppCompatActivity implements PrivacyPolicyDialogFragment.PolicySelectionEventListener {
    public LoginBootStrapViewModel viewModel;

    public LoginBootstrapDataModel dataModel;
    /**
     * Taken from the launching intent and written to saved state, so it survives recreation and
     * always reaches the data model once loading ends.
     */
    public String linkData;
    /**
     * Set only while the privacy dialog is pending; onPolicyDecision serializes it if the user
     * accepts.
     */
    public BootStrapResponse bootStrapResponse;

    @Inject public AdminService mAdminService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onResume, because checkLoginState can call fetchBootStrap, which uses
        // mAdminService.
        WeldaTraApplication.from(WeldaTraApplication.getInstance()).getGraph().injectLoginBootStrapActivity(this);

        Intent intent = this.getIntent();
        // On recreation the saved copy wins over the intent extra.
        linkData = savedInstanceState == null
                ? intent.getStringExtra("extra_link_data") : savedInstanceState.getString("extra_link_data");

        viewModel = DataBindingUtil.setContentView(this, R.layout.login_bootstrap);
        dataModel = new LoginBootstrapDataModel();
        viewModel.setData(dataModel);
    }

    /**
     * Delivered only between the register in onResume and the unregister in onPause.
     */
    @Subscribe
    public void onEvent(ConnectivityChangeEvent event) {
        if (event.isReconnected()) {
            checkLoginState();
        }
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        checkLoginState();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("extra_link_data", linkData);
        super.onSaveInstanceState(outState);
    }

    /**
     * A blank stored JSON means bootstrap has not completed, so it is fetched. Otherwise the
     * screen is unlocked directly from the stored state.
     */
    public final void checkLoginState() {
        if(StringUtils.isBlank(AppStateManger.getBootStrapJson())) {
            fetchBootStrap();
        } else {
            dataModel.setEnableTapToContinue(true);
            dataModel.setHideProgressBar(true);
            dataModel.setLinkData(linkData);
        }
    }

    public final void fetchBootStrap() {
        mAdminService.detectBootstrap(
                getPackageName(),
                getString(R.string.platform),
                this,
                response -> {
                    // A mismatch counts only when a non-empty token is present. A null response or
                    // a missing token falls through to the normal path.
                    if (response != null
                            && response.mobileApp != null
                            && StringUtils.isNotEmpty(response.mobileApp.validationToken)
                            && !RestrictionHandler.isValidationTokenMatching(LoginBootStrapActivity.this, response.mobileApp.validationToken)) {
                        ToastUtil.showLongToast(R.string.authentication_fail);
                        AccountUtils.logout(LoginBootStrapActivity.this);
                        LoginBootStrapActivity.this.finishAffinity();
                    } else {
                        // Here the response is not stored yet, so a later checkLoginState would
                        // fetch again. Tap-to-continue stays off until the policy is accepted.
                        if (Util.shouldShowPrivacyPolicy()) {
                            bootStrapResponse = response;
                            showPrivacyPolicy();
                        } else {
                            AppStateManger.setBootStrapJson(JsonUtil.toJson(response));

                            dataModel.setEnableTapToContinue(true);
                        }
                        // Runs on both branches so the spinner stops even while the dialog is
                        // open.
                        dataModel.setHideProgressBar(true);
                        dataModel.setLinkData(linkData);
                    }
                },
                new ApiErrorListener() {
                    @Override
                    public void onNoConnection(ApiErrorResponse error) {
                        // The progress bar stays visible. The retry comes from the
                        // ConnectivityChangeEvent handler on reconnect.
                        SnackBarUtils.showOfflineSnackbar(LoginBootStrapActivity.this, false, true);
                    }

                    @Override
                    public void handleApiErrorResponse(ApiErrorResponse error) {
                        super.handleApiErrorResponse(error);
                        dataModel.setHideProgressBar(true);
                        // The snackbar action re-runs checkLoginState, which fetches again while
                        // nothing is stored.
                        SnackBarUtils.showTimeoutSnackbar(LoginBootStrapActivity.this, new Runnable() {
                            @Override
                            public void run() {
                                checkLoginState();
                            }
                        });
                    }
                }
        );
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, LoginBootStrapActivity.class);
        // CLEAR_TOP removes activities above an existing instance of this screen in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }

    public static Intent createIntent(Context context, String linkData) {
        Intent intent = new Intent(context, LoginBootStrapActivity.class);
        intent.putExtra("extra_link_data", linkData);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }

    public final void showPrivacyPolicy() {
        DialogFragment dialogFragment = PrivacyPolicyDialogFragment.newInstance(this);
        dialogFragment.show(getSupportFragmentManager(), "privacyPolicyPicker");
        // The dialog cannot be dismissed without a choice, so onPolicyDecision is always reached.
        dialogFragment.setCancelable(false);
    }

    @Override
    public void onPolicyDecision(boolean shouldShowBaiduPush) {
        // Rejecting stores no bootstrap JSON and clears the session, so the next visit fetches
        // again and asks again if the policy is still required.
        if (shouldShowBaiduPush) {
            AppStateManger.setBootStrapJson(JsonUtil.toJson(bootStrapResponse));

            dataModel.setEnableTapToContinue(true);
        } else {
            StateManager.setSessionId(this, null);
            finish();
        }
    }
}
