/*
 * Runs the password re-entry screen. It binds a PasswordIdentityModel, shows the login button only
 * while the keyboard is open, and checks the typed password against the current session through
 * the injected AuthenticationService. A login starts either from the keyboard's Done action or
 * from the bound login handler, and both paths go through login, which ignores blank input. While
 * a request runs, a non-cancellable ProgressDialog is shown, and each response callback below
 * dismisses it. Success posts a LoginSuccessfulEvent, certain error codes show an inline error or
 * force a logout, and a timeout offers a retry.
 */
package com.weldatra.advodroid.devicesessionguardmanager.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Response;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.databinding.PasswordLoginViewModel;
import com.weldatra.advodroid.devicesessionguardmanager.datamodel.PasswordIdentityModel;
import com.weldatra.advodroid.events.KeyboardVisibilityEvent;
import com.weldatra.advodroid.events.LoginSuccessfulEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import java.net.HttpURLConnection;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PasswordLoginIdentityFragment extends BaseFragment {
    public PasswordIdentityModel identityModel;
    public PasswordLoginViewModel binding;
    /**
     * Created once per view and made non-cancellable, so only a response callback or onDestroyView
     * closes it.
     */
    public ProgressDialog progressDialog;

    @Inject
    public transient AuthenticationService mAuthenticationService;

    public final void setupTouchToHideKeyboard() {
        binding.body.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                UIUtil.hideKeyboard(getActivity());
                // Returning false lets the body's own touch handling still run after the keyboard
                // is hidden.
                return false;
            }
        });
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Injection runs first, so mAuthenticationService is present before the binding can
        // trigger a login.
        WeldaTraApplication.from(WeldaTraApplication.getInstance()).getGraph().injectPasswordLoginIdentityFragment(this);

        binding = DataBindingUtil.inflate(inflater, R.layout.session_guard_password_fragment, container, false);

        //set data in viewModel
        identityModel = new PasswordIdentityModel();
        identityModel.setHelpText(getString(R.string.continue_with_password));
        // The button stays hidden until a KeyboardVisibilityEvent reports that the keyboard is
        // open.
        identityModel.setDisplayButton(false);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.awaiting_awesomeness));

        binding.setData(identityModel);
        // Exposes this fragment to the layout as the login button handler.
        binding.setLoginButtonHandler(this);

        setupTouchToHideKeyboard();

        return binding.getRoot();
    }

    @Subscribe public void onEvent(KeyboardVisibilityEvent event) {
        // The button shows only while the keyboard is open; the null checks skip any event that
        // arrives before the model exists.
        if (event.isOpened) {
            if (identityModel != null) {
                identityModel.setDisplayButton(true);
            }
        } else {
            if (identityModel != null) {
                identityModel.setDisplayButton(false);
            }
        }
    }

    @Override public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
        // Registered only while resumed, so keyboard events sent during a pause are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Dismissing here stops a dialog that a pending request left showing from outliving its
        // window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action triggers a login; returning false in every case leaves the editor's
        // default handling in place.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            UIUtil.hideKeyboard(getActivity());
            // binding.getData() returns the identityModel set in onCreateView.
            if (StringUtils.isNotBlank(binding.getData().getPasswordText())) {
                login(binding.getData());
            }
        }
        return false;
    }


    public void login(final PasswordIdentityModel model) {

        // Checked again here because login can be called without passing through onEditorAction.
        if (StringUtils.isNotBlank(model.getPasswordText())) {
            progressDialog.show();
            identityModel.setErrorText("");

            // Sends the session id, the app-state key and the password; on success the response
            // body is not read.
            mAuthenticationService.validateSession(StateManager.getSessionIdFromContext(getActivity()),
                    StateManager.getAppStateKeyFromContext(getActivity()), model.getPasswordText(),
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    progressDialog.dismiss();

                                    EventBus.getDefault().post(new LoginSuccessfulEvent());
                                }
                            },
                            new ApiErrorListener() {
                                @Override
                                public void onNoConnection(ApiErrorResponse errorResponse) {
                                    super.onNoConnection(errorResponse);
                                    progressDialog.dismiss();
                                    // No retry is offered here, unlike in the timeout case.
                                    SnackBarUtils.showOfflineSnackbar(getActivity(), false, true);
                                }

                                @Override
                                public void handleApiErrorResponse(ApiErrorResponse response) {
                                    progressDialog.dismiss();

                                    // Only 403, 401 and 404 are examined; any other status code,
                                    // or one of these without an error list, only closes the
                                    // dialog.
                                    switch (response.errorCode) {
                                        case HttpURLConnection.HTTP_FORBIDDEN:
                                        case HttpURLConnection.HTTP_UNAUTHORIZED:
                                        case HttpURLConnection.HTTP_NOT_FOUND:
                                            if (response.hasErrors()) {
                                                List<ApiErrorResponse.Error> errors = response.getErrors();
                                                // Only the first error is used: code "1" shows its
                                                // title inline, and code "5" shows it as a long
                                                // toast and then logs out; other codes do nothing
                                                // further.
                                                ApiErrorResponse.Error  error = errors.get(0);
                                                String code = error.getCode();
                                                if (StringUtils.equals(code, "1")) {
                                                   identityModel.setErrorText(errors.get(0).getTitle());
                                              } else if (StringUtils.equals(code, "5")) {
                                                    ToastUtil.showToast(getActivity(), error.getTitle(),  Toast.LENGTH_LONG);
                                                    AccountUtils.logout(getActivity());
                                                }
                                            }
                                            break;
                                    }

                                }

                                @Override public void onTimeout(ApiErrorResponse errorResponse) {
                                    super.onTimeout(errorResponse);
                                    progressDialog.dismiss();

                                    // The retry runs login again with identityModel, the same
                                    // object the binding holds, so it uses whatever password is
                                    // typed at retry time.
                                    SnackBarUtils.showTimeoutSnackbar(getActivity(), new Runnable() {
                                        @Override
                                        public void run() {
                                             login(identityModel);
                                        }
                                    });
                                }
                            }
                    );

        }
    }

}
