/*
 * Handles the password flows for one program: fetching the reset flow, resetting with a token,
 * changing a password using the old one, and submitting credentials through sign-up. Requests
 * start either from direct calls or from EventBus events. Events reach this manager only between
 * ON_RESUME and ON_PAUSE of the owning lifecycle, because it registers with the bus on resume and
 * unregisters on pause. Each request goes to the authentication service with a success callback
 * and an ApiErrorListener. Offline and error cases dismiss the progress dialog where one was
 * shown, then report through the notification UI, a snackbar or the event bus.
 */
package com.weldatra.advodroid.login.authorization.authorizationManager;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.volley.Response;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.api.model.AuthenticationResponse;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.events.LoginSuccessfulEvent;
import com.weldatra.advodroid.events.ResetPasswordEvent;
import com.weldatra.advodroid.events.SubmissionErrorEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.login.ProgramsCacheUtil;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginViewController;
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ResetPasswordManager extends BaseAuthorizationManager implements LifecycleObserver {

    /**
     * Set only when a password change fails with an error code other than "1". Nothing in this
     * class resets it.
     */
    public boolean mIsUserLockedOut;

    public ResetPasswordManager( AppCompatActivity activity, LifecycleOwner callingActivity, Uri data , DeviceSessionGuardManager deviceSessionGuardManager) {
        super(activity, data,deviceSessionGuardManager);

        // Observing the lifecycle delivers resume and pause to the two handlers below, which
        // subscribe this manager to the event bus and unsubscribe it.
        callingActivity.getLifecycle().addObserver(this);
        String dataPath = data.toString();
        // For a link whose text contains "update_password" anywhere, the program is looked up in
        // the cache by the stored app-state key, replacing what the base constructor set. If that
        // lookup finds nothing, no error is shown here; updatePassword reports it later. Any other
        // link reports a missing program at once.
        if(StringUtils.contains(dataPath, "update_password")){
            mProgramData = ProgramsCacheUtil.findProgramById(StateManager.getAppStateKeyFromContext(activity));
        }else {
            if(mProgramData == null){
                mNotificationUIInterface.showApiError(null);
            }
        }

    }

    /**
     * Unregistering on pause pairs with registering on resume. The bus therefore never gets a
     * second register call for the same subscriber, which EventBus rejects, and no events reach a
     * paused screen.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPaused() {
        EventBus.getDefault().unregister(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResumed() {
        EventBus.getDefault().register(this);
    }


    @Subscribe
    public void onEvent(ResetPasswordEvent event) {
        // A non-blank token selects the token reset. A null, empty or whitespace-only token, such
        // as "  ", selects the in-app change that sends the old password.
        if (StringUtils.isNotBlank(event.mToken)) {
            resetPassword(event);
        }else {
            updatePassword(event);
        }


    }


    /**
     * Unlike fetchAuthenticationFlow, this sends no program id or endpoint. It also does nothing,
     * not even report an error, when program data is missing.
     */
    public void requestAuthentication() {
        if (mProgramData != null) {
            mAuthenticationService.requestCurrentPasswordReset(response -> {
                        mNotificationUIInterface.showAuthenticationFlow(response);
                    }
                    ,new ApiErrorListener(){

                        @Override
                        public void onNoConnection(ApiErrorResponse errorResponse) {
                            SnackBarUtils.showOfflineSnackbar(mActivity, true);
                        }

                    });
        }
    }


    @Subscribe
    public void onEvent(SubmissionEvent event) {
            submitCredentials(event);
    }


    /**
     * Success and API errors both end in finishAfterSubmission, so the screen closes either way.
     * Timeout and offline only dismiss the dialog and keep the screen open.
     */
    public final void submitCredentials(SubmissionEvent submissionEvent) {
        mProgressDialog.show();
        mAuthenticationService.signUp(StateManager.getAppStateKeyFromContext(mActivity),
                submissionEvent.mEmail, submissionEvent.mPassword,true, submissionEvent.endPoint,
                response -> {
                    finishAfterSubmission(submissionEvent);
                }, new ApiErrorListener() {


                    @Override
                    public void handleApiErrorResponse(ApiErrorResponse errorResponse) {
                        finishAfterSubmission(submissionEvent);
                    }

                    @Override
                    public void onTimeout(ApiErrorResponse errorResponse) {
                        super.onTimeout(errorResponse);
                        mProgressDialog.dismiss();
                        // The retry calls this method again with the same event, which shows the
                        // dialog again.
                        SnackBarUtils.showTimeoutSnackbar(mActivity, () -> {
                            submitCredentials(submissionEvent);
                        });
                    }

                    @Override
                    public void onNoConnection(ApiErrorResponse errorResponse) {
                        super.onNoConnection(errorResponse);
                        mProgressDialog.dismiss();
                        SnackBarUtils.showOfflineSnackbar(mActivity, false);
                    }

                });
    }

    public final void finishAfterSubmission(SubmissionEvent submissionEvent) {
        if(mProgressDialog!=null) {
            mProgressDialog.dismiss();
        }
        // A "locked" stage logs the user out before the activity finishes. The null checks let
        // this step run even when the dialog or activity reference is missing.
        if (StringUtils.equals(submissionEvent.mStage,"locked")) {
            AccountUtils.logout(WeldaTraApplication.getInstance());
        }
        if(mActivity!=null) {
            mActivity.finish();
        }

    }

    public final void updatePassword(ResetPasswordEvent resetPasswordEvent){
        mProgressDialog.show();
        if(mProgramData!=null){
            // Sends the new password together with the old one for the stored program. On success
            // it dismisses the dialog, shows a toast and closes the screen.
            mAuthenticationService.changePassword(mProgramData.getId(), resetPasswordEvent.mPassword, resetPasswordEvent.mOldPassword, resetPasswordEvent.endPoint,
                    response -> {
                        mProgressDialog.dismiss();
                        ToastUtil.showLongToast(R.string.password_update_success);
                        mActivity.finish();
                    }, new ApiErrorListener(){
                        @Override
                        public void handleApiErrorResponse(ApiErrorResponse errorResponse) {

                            mProgressDialog.dismiss();
                            // Only the first error is examined. Code "1" is sent to the form as a
                            // SubmissionErrorEvent carrying the error title. Any other code, for
                            // example "2", sets mIsUserLockedOut and shows the code itself as the
                            // message. An error response that lists no errors only dismisses the
                            // dialog.
                            if (errorResponse.hasErrors()) {
                                ApiErrorResponse.Error error = errorResponse.getErrors().get(0);
                                String errorString = error.getCode();
                                if (StringUtils.equals(errorString,"1") ) {
                                    EventBus.getDefault().post(new SubmissionErrorEvent(error.getTitle()));
                                } else {
                                    mIsUserLockedOut=true;
                                    mNotificationUIInterface.showMessage(errorString);
                                }
                            }

                        }

                        @Override
                        public void onTimeout(ApiErrorResponse errorResponse) {
                            super.onTimeout(errorResponse);
                            mProgressDialog.dismiss();
                            SnackBarUtils.showTimeoutSnackbar(mActivity, () -> {
                                updatePassword(resetPasswordEvent);
                            });
                        }

                        @Override
                        public void onNoConnection(ApiErrorResponse errorResponse) {
                            super.onNoConnection(errorResponse);
                            mProgressDialog.dismiss();
                            SnackBarUtils.showOfflineSnackbar(mActivity, true);
                        }
                    });


        }else{
            mNotificationUIInterface.showApiError(null);
        }

    }

    /**
     * Asks the service for the reset flow of the current program at the given endpoint and hands
     * the result to the notification UI. No progress dialog is shown for this request.
     */
    public void fetchAuthenticationFlow(String endPoint){
        if(mProgramData!=null) {
            mAuthenticationService.requestPasswordReset(endPoint,mProgramData.getId(), new Response.Listener<AuthenticationFlowResponse>() {


                @Override
                public void onResponse(AuthenticationFlowResponse authenticationFlowResponse) {

                    mNotificationUIInterface.showAuthenticationFlow(authenticationFlowResponse);
                }
            }, new ApiErrorListener() {
                @Override
                public void onNoConnection(ApiErrorResponse errorResponse) {
                    super.onNoConnection(errorResponse);
                    SnackBarUtils.showOfflineSnackbar(mActivity, true);
                }

                @Override
                public void handleApiErrorResponse(ApiErrorResponse errorResponse) {
                    super.handleApiErrorResponse(errorResponse);
                    mNotificationUIInterface.showApiError(errorResponse);
                }
            });
        }else{
            mNotificationUIInterface.showApiError(null);
        }
    }

    public final void resetPassword(ResetPasswordEvent resetPasswordEvent){
        mProgressDialog.show();
        if(mProgramData!=null) {
           mAuthenticationService.resetPasswordWithToken(mProgramData.getId(), resetPasswordEvent.mToken, resetPasswordEvent.mPassword, resetPasswordEvent.endPoint,
                    new Response.Listener<AuthenticationResponse>() {
                        @Override
                        public void onResponse(AuthenticationResponse response) {
                            mProgressDialog.dismiss();
                            // A code in the response means there was no automatic login, so the
                            // program list opens and this screen closes. With no code but with
                            // data, the session is saved and the same steps as email login follow.
                            // A response with neither only dismisses the dialog.
                            if (response.getCode() != null) {
                                // show program listing screen
                                mActivity.startActivity(new Intent(mActivity, ProgramListActivity.class));
                                mActivity.finish();
                            } else if (response.getData() != null) { //auto login is successful.

                                StateManager.setSessionId(mActivity, response.getData().getSessionId());
                                EventBus.getDefault().postSticky(new LoginSuccessfulEvent());

                                AccountUtils.storeProgram(mActivity, mProgramData);
                                loadProgramMembership();

                            }
                        }
                    }, new ApiErrorListener(){
                        @Override
                        public void onNoConnection(ApiErrorResponse errorResponse) {
                            super.onNoConnection(errorResponse);
                            mProgressDialog.dismiss();
                            SnackBarUtils.showOfflineSnackbar(mActivity, true);
                        }

                        @Override
                        public void handleApiErrorResponse(ApiErrorResponse errorResponse) {
                            super.handleApiErrorResponse(errorResponse);
                            mProgressDialog.dismiss();
                            // Error code "1" on the first error goes to the form, and the early
                            // return keeps the screen open so the input can be corrected. Every
                            // other error closes the screen.
                            if (errorResponse.hasErrors()) {

                                    ApiErrorResponse.Error errorMessage = errorResponse.getErrors().get(0);
                                    if (StringUtils.equals(errorMessage.getCode(), "1")) {
                                        EventBus.getDefault().post(new SubmissionErrorEvent(errorMessage.getTitle()));
                                        return;
                                    }

                            }
                            // A user without a session first gets a login entry point: the
                            // multi-tenant login with the default code and empty text, or the
                            // program list otherwise. A logged-in user only sees the screen close.
                            if(!SessionManager.isLoggedIn(mActivity)) {

                                if (AppStateManger.isMultiTenant()) {
                                    mActivity.startActivity(MultiTenantLoginActivity.createIntent(mActivity,
                                            LoginViewController.CODE_DEFAULT, ""));
                                } else {
                                    mActivity.startActivity(new Intent(mActivity, ProgramListActivity.class));
                                }
                            }

                                mActivity.finish();
                        }
                    });
        }else{
            mNotificationUIInterface.showApiError(null);
        }
    }
}
