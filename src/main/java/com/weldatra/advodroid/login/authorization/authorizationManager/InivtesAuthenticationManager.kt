/*
 * Handles an invitation link. The token is checked through the authentication service, and the
 * returned program is opened in one of two ways: by switching to an account that already exists,
 * or by fetching the program and starting the asset loading screen with a program switch. API
 * errors show an invalid-link toast and the API error, and a lost connection shows the offline
 * dialog. The hosting activity is finished after a local switch or after any successful program
 * response.
 */
package com.weldatra.advodroid.login.authorization.authorizationManager

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.Response
import com.weldatra.advodroid.activity.AssetsLoadingActivity
import com.weldatra.advodroid.api.base.ApiErrorListener
import com.weldatra.advodroid.api.base.ApiErrorResponse
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager
import com.weldatra.advodroid.events.SwitchProgramEvent
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager
import com.weldatra.advodroid.model.ProgramResponse
import com.weldatra.advodroid.model.ValidateInivteResponse
import com.weldatra.advodroid.statemanagers.AppStateManger
import com.weldatra.advodroid.util.AccountUtils
import com.weldatra.advodroid.util.ui.ToastUtil
import com.weldatra.advodroid.util.ui.UIUtil
import com.weldatra.dh.android.googleplay.R
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus

class InivtesAuthenticationManager(activity: AppCompatActivity, uri: Uri, manager: DeviceSessionGuardManager) :
    BaseAuthorizationManager(activity, uri, manager) {


    fun validateInvitation(invitationToken: String) {
        // A blank token, empty or only whitespace, skips the network call and reports an invalid
        // link with a null error.
        if (StringUtils.isNotBlank(invitationToken)) {
            mAuthenticationService.validateInvite(invitationToken,  Response.Listener { response: ValidateInivteResponse ->
                val programId = response.programId
                // Passes the program id from the validation response on to navigateToProgram.
                navigateToProgram(programId)
            }, object : ApiErrorListener() {
                override fun onNoConnection(error: ApiErrorResponse) {
                    super.onNoConnection(error)
                    UIUtil.showNetworkOfflineDialog(mActivity, true)
                }

                override fun handleApiErrorResponse(errorResponse: ApiErrorResponse) {
                    super.handleApiErrorResponse(errorResponse)
                    ToastUtil.showLongToast(R.string.invalid_link)
                    mNotificationUIInterface.showApiError(errorResponse)
                }
            })
        } else {
            ToastUtil.showLongToast(R.string.invalid_link)
            mNotificationUIInterface.showApiError(null)
        }
    }

    fun navigateToProgram(programId: String) {
        // If an account for the program already exists, the switch happens locally; otherwise the
        // program is fetched from the admin service first.
        if (AppStateManger.hasAccountForProgram(programId)) {
            switchProgram(programId)
        } else {
            mAdminService.getProgramById(mActivity, null, programId, Response.Listener { response: ProgramResponse? ->
                if (response != null
                    && response.programs != null
                    && response.programs!!.size > 0
                ) {
                    // Only the first program in the response is opened; a null or empty list
                    // starts nothing.
                    mActivity.startActivity(
                        AssetsLoadingActivity.newIntentWithProgramSwitch(
                            mActivity,
                            response.programs!![0],
                            true
                        )
                    )
                }
                // Runs for every successful response, including one with no programs, so the
                // activity closes either way.
                mActivity.finish()
            }, object : ApiErrorListener() {
                // Unlike the validation listener, this override does not call super before showing
                // the offline dialog.
                override fun onNoConnection(error: ApiErrorResponse) {
                    UIUtil.showNetworkOfflineDialog(mActivity, true)
                }

                override fun handleApiErrorResponse(errorResponse: ApiErrorResponse) {
                    super.handleApiErrorResponse(errorResponse)
                    ToastUtil.showLongToast(R.string.invalid_link)
                    mNotificationUIInterface.showApiError(errorResponse)
                }
            })
        }
    }

    fun switchProgram(programId: String?) {
        // The sticky switch event is posted only when the target differs from the current program,
        // but the account switch and finish happen either way.
        if (!StringUtils.equals(programId, AppStateManger.getCurrentProgramId())) {
            EventBus.getDefault().postSticky(SwitchProgramEvent(programId, ""))
        }
        AccountUtils.switchProgram(mActivity, programId, false, "")
        mActivity.finish()
    }
}
