/*
 * Backs the session guard screen with observable flags for register stage, login type and
 * keyguard-auth stage. Binding adapters hide or colour views from those flags and from
 * StateManager and AssetManager values. Two click handlers drive the screen: onFlowButtonClick
 * posts a FlowNavigationEvent, and onSignOutClick queues a LogoutJob on the ApiJobManager and then
 * logs out locally. SessionGuardInitializer sets jobManager, which sign-out needs in order to
 * queue its job.
 */
package com.weldatra.advodroid.devicesessionguardmanager.datamodel;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.birbit.android.jobqueue.TagConstraint;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.job.ApiJobManager;
import com.weldatra.advodroid.job.adminactions.LogoutJob;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.ui.UtilColor;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class SessionGuardModel extends BaseObservable
{
    @Bindable
    public boolean mIsRegisterStage;

    @Bindable
    public String mLoginType;

    @Bindable
    public boolean mIsKeyGuardAuthStage;

    /**
     * Bound to the main looper, so the delayed re-enable runs on the UI thread whichever thread
     * created the model.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * May be null; onSignOutClick then skips job handling but still logs out.
     */
    public ApiJobManager jobManager;

    public void setKeyGuardAuthStage(boolean isKeyGuardAuthStage) {
        mIsKeyGuardAuthStage = isKeyGuardAuthStage;
        notifyPropertyChanged(155);
    }

    public boolean isRegisterStage() {
        return mIsRegisterStage;
    }

    public String getLoginType() {
        return mLoginType;
    }

    public void setRegisterStage(boolean registerStage) {
        mIsRegisterStage = registerStage;
        notifyPropertyChanged(129);
    }

    public void setLoginType(String loginType) {
        mLoginType = loginType;
        notifyPropertyChanged(145);
    }


    @BindingAdapter({"app:hide_if_register_stage"})
    public static void hideIfRegisterStage(View view, SessionGuardModel model) {
        // Hides the view on register stage, or whenever StateManager reports that the program
        // title login is shown, even with a null model. It only ever sets GONE and never restores
        // visibility.
        if ((model != null && model.isRegisterStage()) || StateManager.isDisplayProgramTitleLogin()) {
                view.setVisibility(View.GONE);
        }
    }


    @BindingAdapter({"app:hide_for_register_or_sso"})
    public static void hideForRegisterOrSso(Button loginButton, SessionGuardModel model) {
            // Hides the button on register stage or when the stored session type is "sso";
            // StringUtils.equals treats a null session type as not sso.
            boolean hideLoginButton =  (model != null && model.isRegisterStage()) ||
                    StringUtils.equals(StateManager.getSessionType(loginButton.getContext()), "sso");
            if (hideLoginButton) {
                loginButton.setVisibility(View.GONE);
            }
    }

    @BindingAdapter({"app:text_color_from_assets"})
    public static void setTextColorFromAssets(TextView textView, SessionGuardModel model) {
        // Uses the poll tint colour rather than the program tint, whether or not a model is bound.
        int textTintColor = AssetManager.getPollTintColor(textView.getContext());
        textView.setTextColor(textTintColor);
    }

    @BindingAdapter({"app:button_text_color_from_assets"})
    public static void setButtonTextColor(Button loginButton, SessionGuardModel model) {
        // With no model bound, the button is hidden and made unclickable instead of coloured.
        if (model != null) {
            int textTintColor = AssetManager.getPollTintColor(loginButton.getContext());
            loginButton.setTextColor(textTintColor);
        } else {
            loginButton.setVisibility(View.GONE);
            loginButton.setClickable(false);
        }
    }


    public void setJobManager(ApiJobManager jobManager) {
        this.jobManager = jobManager;
    }

    @BindingAdapter({"app:fingerprint_background"})
    public static void applyBackground(View v, SessionGuardModel model) {
        // Prefers the current program's landing drawable; only when there is none does it fall
        // back to the login tint colour with its alpha adjusted by a factor of 0.3.
        Drawable drawable = AssetManager.getProgramLandingDrawable(v.getContext(), AppStateManger.getProgramId());
        if (drawable != null) {
            v.setBackground(drawable);
        } else {
            //set the login tint color.
            int tintColor = UtilColor.adjustAlpha(AssetManager.getLoginTintColor(v.getContext()), 0.300f);
            v.setBackgroundColor(tintColor);
        }
    }

    public void onFlowButtonClick(final View button) {
        // Disables the button for 300 ms so a quick double tap posts only one navigation event.
        button.setEnabled(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                button.setEnabled(true);
            }
        }, 300);

        // In keyguard-auth stage the event names flow_launch_keyguard; otherwise it carries
        // StringUtils.EMPTY.
        String flowName = mIsKeyGuardAuthStage ? "flow_launch_keyguard" : StringUtils.EMPTY;
        EventBus.getDefault().post(new FlowNavigationEvent(flowName));
    }

    public void onSignOutClick(View signOutButton) {

        //Cancel pending jobs and queue the logout job.
        if (jobManager != null) {
            // With a null callback, the result of the cancel is not reported back.
            jobManager.cancelJobsInBackground(null, TagConstraint.ALL);
            // The session id and app-state key are read from the button's context here, before
            // AccountUtils.logout runs below.
            jobManager.addJobInBackground(new LogoutJob(
                    StateManager.getSessionIdFromContext(signOutButton.getContext()),
                    StateManager.getAppStateKeyFromContext(signOutButton.getContext())));
        }

        //Track a sign-out attempted without network.
        if (!Util.isNetworkAvailable(WeldaTraApplication.getInstance())) {
            // Recorded only when no network is available; the local logout below still runs in
            // that case.
            FeedTrackEvent feedTrackEvent = new FeedTrackEvent("personal_profile",
                    "ADV:Profile:Settings:SignOut:error",
                    StateManager.getProfileId((WeldaTraApplication.getInstance())));
            feedTrackEvent.setContentType("-1");
            feedTrackEvent.setSource("No Network Error");
            CommonTrackingUtil.trackFeedItemEvent(feedTrackEvent);
        }

        // Runs in every case, whether or not a job manager was set and whether or not the network
        // is up.
        AccountUtils.logout(signOutButton.getContext());
    }
}
