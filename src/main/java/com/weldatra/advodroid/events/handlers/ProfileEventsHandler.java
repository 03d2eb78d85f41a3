/*
 * Shows profile-screen feedback inside a given root view: a custom toast when a post was not
 * published, and snackbars for avatar upload problems. The job manager used for retries comes in
 * through dependency injection. The handler subscribes to the default EventBus only between resume
 * and pause, and it detaches from the owner's lifecycle on destroy. Both subscribers run on the
 * main thread because they build and show views.
 */
package com.weldatra.advodroid.events.handlers;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.material.snackbar.Snackbar;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.events.PostNotPublishedEvent;
import com.weldatra.advodroid.events.UploadAvatarEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.UploadProfileImageJob;
import com.weldatra.dh.android.googleplay.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileEventsHandler implements LifecycleObserver {

    @Inject
    public ApiJobManagerHandler apiJobManagerHandler;

    /**
     * This is the host view. Its context inflates layouts and resolves colours, and it must
     * contain the bottom navigation view whose height offsets the toast.
     */
    public final View rootView;

    public final LifecycleOwner owner;

    public ProfileEventsHandler(LifecycleOwner owner, View rootView) {
        this.owner = owner;
        this.rootView = rootView;
        // Injection runs before the observer is added, so apiJobManagerHandler is set before any
        // event can lead to a retry tap.
        WeldaTraApplication.getInstance().getGraph().injectProfileEventsHandler(this);
        owner.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPause() {
        EventBus.getDefault().unregister(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResume() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        owner.getLifecycle().removeObserver(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostNotPublishedEvent event) {
        TextView textView;
        Toast toast;
        LayoutInflater inflater = LayoutInflater.from(rootView.getContext());
        View toastLayout = inflater.inflate(R.layout.toast_like_snackbar, null);
        textView = (TextView) toastLayout.findViewById(R.id.toast_text);
        // The custom layout shows the same string resource. The text given to makeText is not what
        // appears, because setView below swaps in toastLayout.
        textView.setText(event.resId);
        toast = Toast.makeText(rootView.getContext(), event.resId, Toast.LENGTH_LONG);
        // Sit just above the bottom navigation bar
        toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0,
                rootView.findViewById(R.id.bottom_navigation).getHeight());
        // The vertical offset above is the bottom navigation's current height, so it is 0 if that
        // view has not been laid out yet.
        toast.setView(toastLayout);
        toast.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadAvatarEvent uploadAvatarEvent) {
        // The failure text is only a default: the deleted-image branch replaces it, and any other
        // status builds this snackbar but never shows it.
        Snackbar snackbar = Snackbar.make(rootView,
                R.string.avatar_upload_failure,
                Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        if (uploadAvatarEvent.getStatus() == UploadAvatarEvent.Status.FAILURE) {
            // A failure stays on screen until the user acts on it or another snackbar replaces it,
            // which leaves time to tap Retry.
            snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
            snackbarView.setBackgroundColor(
                    rootView.getContext().getResources().getColor(R.color.post_submission_failure));
            snackbar.setActionTextColor(
                    rootView.getContext().getResources().getColor(R.color.feed_bg_color));
            snackbar.setAction(R.string.retry, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry queues a new upload job with the event's image path and message. The
                    // app state key and session id are read at tap time, not when the event
                    // arrived.
                    apiJobManagerHandler.getJobManager().addJobInBackground(new UploadProfileImageJob(uploadAvatarEvent.getImagePath(), StateManager.getAppStateKeyFromContext(WeldaTraApplication.getInstance()), StateManager.getSessionIdFromContext(WeldaTraApplication.getInstance()), uploadAvatarEvent.getMessage()));
                }
            });
            snackbar.show();
        } else if (uploadAvatarEvent.getStatus() == UploadAvatarEvent.Status.IMAGE_DELETED_ONDEVICE) {
            snackbar.setText(R.string.post_submission_deleted_image);
            snackbarView.setBackgroundColor(
                    rootView.getContext().getResources().getColor(R.color.post_submission_failure));
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setTextScaleX(0.9f);
            snackbar.show();
        }
    }
}
