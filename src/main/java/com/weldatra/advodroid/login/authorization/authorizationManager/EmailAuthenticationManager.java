/*
 * Redeems an emailed confirmation for the current program and, on success, saves the returned
 * session, announces the login and loads the program membership. The constructor reports an error
 * with no details as soon as program data is missing. authenticateByEmail checks again before
 * calling the service, so a request is never sent without a program id.
 */
package com.weldatra.advodroid.login.authorization.authorizationManager;

import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.AuthenticationResponse;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.events.LoginSuccessfulEvent;
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.ui.UIUtil;

import org.greenrobot.eventbus.EventBus;

public class EmailAuthenticationManager extends BaseAuthorizationManager {


    public EmailAuthenticationManager(AppCompatActivity activity, Uri data , DeviceSessionGuardManager deviceSessionGuardManager) {
        super(activity, data,deviceSessionGuardManager);
        if(mProgramData == null){
            mNotificationUIInterface.showApiError(null);
        }

    }

    public void authenticateByEmail(String email) {
      if(mProgramData!=null){
         
          mAuthenticationService.redeemEmailConfirmation(mProgramData.getId(), email ,new Response.Listener<AuthenticationResponse>() {
              @Override
              public void onResponse(AuthenticationResponse response) {
                  // A non-null code in the response counts as a failure and is reported without
                  // error details. Only a response with no code and with data counts as a login,
                  // and a response with neither is ignored.
                  if (response.getCode() != null) {
                      mNotificationUIInterface.showApiError(null);
                  }
                  else if (response.getData() != null) {
                      StateManager.setSessionId(mActivity, response.getData().getSessionId());
                      // The event is posted sticky, so subscribers that register after this point
                      // still receive the login.
                      EventBus.getDefault().postSticky(new LoginSuccessfulEvent());

                      // The program is stored before the inherited membership load starts.
                      AccountUtils.storeProgram(mActivity, mProgramData);
                      loadProgramMembership();
                  }
              }
          }, new ApiErrorListener() {
              @Override
              public void handleApiErrorResponse(ApiErrorResponse errorResponse) {
                  super.handleApiErrorResponse(errorResponse);
                  mNotificationUIInterface.showApiError(errorResponse);

              }

              @Override
              public void onNoConnection(ApiErrorResponse errorResponse) {
                  super.onNoConnection(errorResponse);
                  // When offline, the network dialog is shown instead of the API error.
                  UIUtil.showNetworkOfflineDialog(mActivity, true);
              }
          });
      }else {
          mNotificationUIInterface.showApiError(null);
      }


    }
}
