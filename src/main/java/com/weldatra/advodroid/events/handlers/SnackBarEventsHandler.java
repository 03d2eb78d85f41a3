/*
 * Turns app-wide EventBus events into snackbars on a given root view. These cover offline notices,
 * login success, plain messages, a permission prompt that opens the app's settings page,
 * submission failures with retry, and fully described SnackBarEvents. This handler registers in
 * its constructor and stays subscribed until the owner is destroyed, so it also receives events
 * while the owner is paused. Every subscriber runs on the main thread.
 */
package com.weldatra.advodroid.events.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.material.snackbar.Snackbar;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.events.LoginSuccessfulEvent;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.events.SnackBarEvent;
import com.weldatra.advodroid.events.SnackBarNotificationEvent;
import com.weldatra.advodroid.events.SnackBarProgramSettingsEvent;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.SubmitContentJob;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.dh.android.googleplay.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SnackBarEventsHandler implements LifecycleObserver {

    @Inject
    public ApiJobManagerHandler apiJobManagerHandler;

    public final View rootView;

    public final LifecycleOwner owner;

    public SnackBarEventsHandler(LifecycleOwner owner, View rootView) {
        this.owner = owner;
        this.rootView = rootView;
        WeldaTraApplication.getInstance().getGraph().injectSnackBarEventsHandler(this);
        // The single register here is undone only by the unregister in onActivityDestroy.
        EventBus.getDefault().register(this);
        owner.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        // Unregistering on destroy stops events from reaching a root view whose screen is gone.
        owner.getLifecycle().removeObserver(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NoNetworkEvent event) {
        SnackBarUtils.showOfflineSnackbar(rootView.getContext(), false);
    }

    /**
     * Because this subscriber is sticky, a login success posted before this handler registered is
     * delivered as soon as it registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(LoginSuccessfulEvent event) {
        // Clearing the sticky copy keeps this message from showing again when another subscriber
        // registers later.
        EventBus.getDefault().removeStickyEvent(event);
        Snackbar snackbar = Snackbar.make(rootView, R.string.login_successful, Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        view.setBackgroundColor(this.rootView.getContext().getResources().getColor(R.color.green));
        ((TextView) view.findViewById(R.id.snackbar_text)).setGravity(Gravity.CENTER_HORIZONTAL);
        snackbar.show();
    }

    public final void trackRetryTap() {
        // Records one analytics event for each Retry tap on a failed submission.
        BehaviorAnalytics.trackEvent("ADV:Submit:Retry:tap");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SnackBarNotificationEvent event) {
        Snackbar.make(rootView, event.getMessage(), Snackbar.LENGTH_LONG).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SnackBarProgramSettingsEvent event) {
        Snackbar snackbar = Snackbar.make(rootView, R.string.permission_not_granted, Snackbar.LENGTH_LONG);
        // Launch opens this app's system details page, addressed by a package URI built from the
        // view context's package name.
        snackbar.setAction("Launch", v -> {
            Intent localIntent = new Intent();
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package",
                    rootView.getContext().getPackageName(), null));
            rootView.getContext().startActivity(localIntent);
        });
        snackbar.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubmitContentEvent submitContentEvent) {
        Snackbar snackbar = null;
        Context context = rootView.getContext();
        // Only the FAILURE and IMAGE_DELETED_ON_DEVICE statuses build a snackbar. Any other status
        // leaves snackbar null, and nothing is shown.
        if (submitContentEvent.mStatus == SubmitContentEvent.Status.FAILURE) {
            snackbar = Snackbar.make(rootView, R.string.post_submission_failure, Snackbar.LENGTH_LONG);
            snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(context.getResources().getColor(R.color.post_submission_failure));
            snackbar.setActionTextColor(context.getResources().getColor(R.color.feed_bg_color));
            snackbar.setAction(R.string.retry, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    trackRetryTap();
                    // Retry resubmits the same model the event carried, in a new background job.
                    apiJobManagerHandler.getJobManager().addJobInBackground(new SubmitContentJob(submitContentEvent.model));
                }
            });
        } else if (submitContentEvent.mStatus == SubmitContentEvent.Status.IMAGE_DELETED_ON_DEVICE) {
            snackbar = Snackbar.make(rootView, R.string.post_submission_deleted_image, Snackbar.LENGTH_LONG);
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(context.getResources().getColor(R.color.post_submission_failure));
            TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setTextScaleX(0.9f);
        }
        if (snackbar != null) {
            snackbar.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SnackBarEvent event) {
        Snackbar snackbar = Snackbar.make(rootView, event.messageResId, event.length);
        // A zero resource id means the value is not set, so the default background and action
        // colour are kept.
        if (event.bgColorResId != 0) {
            snackbar.getView().setBackgroundResource(event.bgColorResId);
        }
        if (event.textColorResId != 0) {
            snackbar.setActionTextColor(event.textColorResId);
        }
        if (event.action != null) {
            // The action is attached only when a Runnable is given, and tapping it runs that
            // Runnable.
            snackbar.setAction(event.actionTextResId, v -> event.action.run());
        }
        snackbar.show();
    }

}
