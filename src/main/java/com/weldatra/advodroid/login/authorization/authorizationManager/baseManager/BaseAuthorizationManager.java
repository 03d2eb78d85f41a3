/*
 * Carries a signed-in user from program membership to the main screen: loadProgramMembership
 * fetches the membership, applyProgramMembership stores it and refreshes the program's landing
 * assets on an io thread, and loadProfile then fetches the profile, caches it and either prompts
 * the device session guard or opens MainActivity and finishes the calling activity. The
 * constructor sets everything up front: it requires the activity to implement the nested
 * interface, injects the services and resolves the program for the activation URI, so it must
 * complete before any load method runs. A membership API error clears preferences and sends the
 * user back to the program list.
 */
package com.weldatra.advodroid.login.authorization.authorizationManager.baseManager;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.api.model.ProfileDataResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.login.ProgramsCacheUtil;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * Superclass that implements the base logic shared by Authorization Managers.
 */

public class BaseAuthorizationManager {
    /**
     * Callbacks the hosting activity must provide; the constructor rejects any activity that does
     * not implement them and keeps the cast reference in mNotificationUIInterface.
     */
    public interface AuthorizationNotificationUIInterface {
        void showMessage(String message);
        void showAuthenticationFlow(AuthenticationFlowResponse flowResponse);
        void showApiError(ApiErrorResponse errorResponse);
    }

    /**
     * Filled by the injection call in the constructor; every load method depends on these
     * services, so they are usable only after construction completes.
     */
    @Inject
    public AdminService mAdminService;

    @Inject
    public AuthenticationService mAuthenticationService;

    @Inject
    public UserActionService mUserActionService;

    @Inject
    public CacheManager mCacheManager;

    public Program mProgramData;
    public ProgressDialog mProgressDialog;
    /**
     * May be null; loadProfile then skips the session guard prompt and goes straight to the main
     * screen.
     */
    public DeviceSessionGuardManager sessionGuardManager;

    public AuthorizationNotificationUIInterface mNotificationUIInterface;
    public AppCompatActivity mActivity;

    public BaseAuthorizationManager(AppCompatActivity callingActivity, Uri activationUri, DeviceSessionGuardManager sessionGuardManager) {
        mActivity = callingActivity;
        this.sessionGuardManager = sessionGuardManager;
        mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(mActivity.getResources().getString(R.string.awaiting_awesomeness));

        // Throws ClassCastException during construction for an activity that lacks the interface,
        // so no manager exists without a valid callback target.
        if (mActivity instanceof AuthorizationNotificationUIInterface) {
            mNotificationUIInterface = (AuthorizationNotificationUIInterface)mActivity;
        } else {
            throw new ClassCastException("Hosting activity must implement AuthorizationNotificationUIInterface");
        }

        WeldaTraApplication
                .from(WeldaTraApplication.getInstance())
                .getGraph()
                .injectBaseAuthorizationManager(this);

        // Looks up the cached program for the activation URI once, at construction; later changes
        // to the cache are not reflected in mProgramData.
        mProgramData = ProgramsCacheUtil.findProgramForUri(activationUri);
    }

    public void loadProgramMembership() {
        mAdminService.getProgramMembership(
                StateManager.getSessionIdFromContext(mActivity),
                StateManager.getAppStateKeyFromContext(mActivity),
                new Response.Listener<ProgramMembershipResponse>() {
                    @Override
                    public void onResponse(ProgramMembershipResponse programMembershipResponse) {
                        // Proceeds only when both the response and its current membership are
                        // present; otherwise the chain stops here with no navigation or message.
                        if(programMembershipResponse != null && programMembershipResponse.getCurrentProgramMemberShip() != null) {
                            // Sets the app's current program to the cached Program whose id
                            // AppStateManger already holds, before the membership is stored and
                            // assets are refreshed.
                            final Program activeProgram = ProgramsCacheUtil.findProgramById(AppStateManger.getCurrentProgramId());
                            AppStateManger.setCurrentProgram(activeProgram);
                            applyProgramMembership(programMembershipResponse);
                        }
                    }
                },
                new ApiErrorListener() {
                    @Override
                    public void onNoConnection(ApiErrorResponse error) {
                        super.onNoConnection(error);
                        // Shows the offline dialog; the chain stops and the user stays on the
                        // calling activity.
                        UIUtil.showNetworkOfflineDialog(mActivity,true);
                    }

                    /**
                     *
                     * User will be forced to logout
                     *
                     * @param error response
                     */
                    @Override
                    public void handleApiErrorResponse(ApiErrorResponse error) {
                        super.handleApiErrorResponse(error);
                        // Clears stored preferences first so the program list starts without the
                        // old session, then opens it, shows the login error toast and finishes
                        // this activity.
                        StateManager.clearPreferences(mActivity);
                        mActivity.startActivity(new Intent(mActivity, ProgramListActivity.class));
                        ToastUtil.showToast(mActivity, mActivity.getResources().getString(R.string.login_error_screen), Toast.LENGTH_LONG);
                        mActivity.finish();
                    }

                    @Override
                    public void onTimeout(ApiErrorResponse error) {
                        // Only default handling, so a timeout leaves the user on the current
                        // screen with nothing further loaded.
                        super.onTimeout(error);
                    }
                });
    }

    /**
     * Runs the three storage steps in order on an io-scheduler thread, then calls loadProfile from
     * that same background thread once they complete; the caller returns immediately.
     */
    public final void applyProgramMembership(final ProgramMembershipResponse programMembershipResponse) {
        Completable.fromAction(() -> {
            AccountUtils.storeMembership(programMembershipResponse.getCurrentProgramMemberShip());
            // Clearing runs before copying, so assets from an earlier membership are removed first
            // for the current program id.
            AssetManager.clearProgramAssets(mActivity,programMembershipResponse.getCurrentProgramId());
            AssetManager.copyLandingAssets(mActivity, programMembershipResponse.getCurrentProgramId());
        })
                .doOnComplete(this::loadProfile)
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Fetches the profile with the session id, profile id and app state key from StateManager; it
     * is reached after applyProgramMembership completes, or by a direct call.
     */
    public final void loadProfile() {
        mUserActionService.fetchProfile(StateManager.getSessionIdFromContext(mActivity),
                StateManager.getProfileId(mActivity),
                StateManager.getAppStateKeyFromContext(mActivity),
                new Response.Listener<ProfileDataResponse>() {
                    @Override
                    public void onResponse(ProfileDataResponse response) {
                        List<ProfileData> profileResult = response.getProfileData();
                        // Only the first entry of the returned list is cached as the user's
                        // profile.
                        mCacheManager.setProfileData(profileResult.get(0));
                        /**
                         * Prompt for the device session guard when it applies and the reminder is enabled,
                         * otherwise open the main screen.
                         */
                        if(DeviceSessionGuardManager.shouldShowSessionGuard()
                                && sessionGuardManager != null
                                && StateManager.isSessionGuardRemindEnabled(mActivity)){
                            // The prompt replaces navigation only when the guard applies, a guard
                            // manager was passed in and the reminder preference is on; if any of
                            // these is false, MainActivity opens instead.
                            sessionGuardManager.promptSessionGuard();
                        }else {
                            // CLEAR_TASK together with NEW_TASK starts MainActivity as the only
                            // activity in its task, so the login screens cannot be reached with
                            // back; finish then closes the calling activity.
                            mActivity.startActivity(MainActivity.createIntentWithFlags(mActivity,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            | Intent.FLAG_ACTIVITY_NEW_TASK));
                            mActivity.finish();
                        }
                    }
                },
                new ApiErrorListener() {
                    @Override
                    public void onNoConnection(ApiErrorResponse error) {
                        super.onNoConnection(error);
                        UIUtil.showNetworkOfflineDialog(mActivity,true);

                    }

                    @Override
                    public void handleApiErrorResponse(ApiErrorResponse error) {
                        // Unlike the membership error handler, profile API errors and timeouts get
                        // only default handling and do not navigate away.
                        super.handleApiErrorResponse(error);
                    }

                    @Override
                    public void onTimeout(ApiErrorResponse error) {
                        super.onTimeout(error);
                    }
                });
    }
}
