/*
 * Handles the profile card actions: opening the edit screen, showing the avatar full screen, and
 * signing out. Edit and sign-out go through mEventQueue.shouldFire(EventQueue.CLICK), which the
 * parent ShortListCardModelClickHandler supplies along with the cache and the id passed to super.
 * The held activity is needed only for the avatar's shared-element transition.
 */
package com.weldatra.advodroid.userprofile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customviews.SCImageViewer;
import com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.dh.android.googleplay.R;

public class UserProfileClickHandler extends ShortListCardModelClickHandler {
    public final Activity activity;

    public UserProfileClickHandler(Activity activity, CacheManager cacheManager, EventQueue eventQueue, String userId) {
        super(cacheManager,
                eventQueue, userId);
        this.activity = activity;
    }

    public void openProfileEditor() {
        // shouldFire gates the action, so a click it rejects does nothing.
        if (mEventQueue.shouldFire(EventQueue.CLICK)) {
            // The editor opens for the signed-in profile id. createIntent returns null unless that
            // id is the current user, so then nothing starts.
            final Intent intent = UserProfileEditActivity.createIntent(
                    WeldaTraApplication.getInstance(),
                    StateManager.getProfileId(WeldaTraApplication.getInstance()),
                    true);
            if (intent != null) {
                // Starting from the application context rather than an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                WeldaTraApplication.getInstance().startActivity(intent);
            }
        }
    }

    public void openAvatarViewer(View view, AvatarInfo avatarInfo, String userProfileId) {
        // Opens the viewer only when the activity is not finishing and the avatar has a non-empty
        // URL; any other case shows the could-not-retrieve toast.
        if (activity != null && !activity.isFinishing() & avatarInfo != null && Util.isNotEmpty(avatarInfo.getUrl())) {
            Intent intent = new Intent(view.getContext(), SCImageViewer.class);
            intent.putExtra("image_url", avatarInfo.getUrl());
            intent.putExtra("profile_id", userProfileId);
            // The tapped view becomes the shared element under the name "imagedetails", so the
            // viewer animates out of the avatar.
            ActivityOptionsCompat options =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                            view, "imagedetails");
            view.getContext().startActivity(intent, options.toBundle());
        } else {
            ToastUtil.showToast(
                    view.getContext(),
                    view.getContext().getString(R.string.could_not_retrieve_photo),
                    Toast.LENGTH_SHORT);
        }
    }

    public void onSignOutClick(View view) {
        if (mEventQueue.shouldFire(EventQueue.CLICK)) {
            UserUtils.navigateAfterSession(view.getContext());
        }
    }
}
