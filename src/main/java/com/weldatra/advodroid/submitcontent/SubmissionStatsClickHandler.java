/*
 * Routes the user's choice of content type to SubmitContentActivity, passing the type in the
 * "submit_content_type" extra. Link, note and article open the activity at once, while image and
 * video first store the type in contentType, request storage write permission, and open the
 * activity only when the answer is a grant. Each tap goes through the event queue's CLICK check
 * and is logged to analytics. The permission answer arrives either through the callback given to
 * PermissionManager or through onRequestPermissionsResult, and both lead to the same granted or
 * denied handling.
 */
package com.weldatra.advodroid.submitcontent;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.PermissionManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.SnackBarNotificationEvent;
import com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.dh.android.googleplay.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SubmissionStatsClickHandler extends ShortListCardModelClickHandler {


    /**
     * Carries the chosen type from the permission request to its answer; UNKNOWN makes
     * startSubmitActivity open nothing.
     */
    public SubmitContentType contentType = SubmitContentType.UNKNOWN;

    public SubmissionStatsClickHandler(CacheManager cacheManager, EventQueue eventQueue) {
        super(cacheManager, eventQueue, "submission");
    }

    /**
     * The type is stored before dispatch, so it changes even when the event queue then blocks the
     * tap.
     */
    public void selectType(SubmitContentType contentType, Activity activity,Fragment contentFragment) {
        this.contentType = contentType;
        switch (this.contentType) {
            case IMAGE:
                submitImage(activity, contentFragment);
                break;
            case VIDEO:
                submitVideo(activity, contentFragment);
                break;
            case LINK:
                submitLink(activity);
                break;
            case NOTE:
                submitNote(activity);
                break;
            case ARTICLE:
                submitArticle(activity);
                break;
            case UNKNOWN:
            default:
                break;

        }
    }

    public void submitImage(Activity activity, Fragment contentFragment) {
        // When the event queue does not allow a CLICK, nothing is requested or logged.
        if (mEventQueue.shouldFire(EventQueue.CLICK)) {
            this.contentType = SubmitContentType.IMAGE;
            // The type must be set before asking, because the granted path reads contentType when
            // the answer comes back.
            requestFilePermission(activity,contentFragment);
            trackEvent("ADV:Submit:AddPhoto:tap");
        }
    }

    public void submitVideo(Activity activity, Fragment contentFragment) {
        if (mEventQueue.shouldFire(EventQueue.CLICK)) {
            this.contentType = SubmitContentType.VIDEO;
            requestFilePermission(activity,contentFragment);
            trackEvent("ADV:Submit:AddVideo:tap");

        }
    }

    /**
     * Uses whatever contentType holds at call time, not the type at the moment the request was
     * made.
     */
    public void submitSelectedType(Context context) {
        startSubmitActivity(context, contentType);
    }

    public void submitLink(Context context) {
        if (mEventQueue.shouldFire(EventQueue.CLICK)) {
            startSubmitActivity(context, SubmitContentType.LINK);
            trackEvent("ADV:Submit:AddLink:tap");
        }
    }

    public void submitNote(Context context) {
        if (mEventQueue.shouldFire(EventQueue.CLICK)) {
            startSubmitActivity(context, SubmitContentType.NOTE);
            trackEvent("ADV:Submit:AddNote:tap");
        }
    }

    public void submitArticle(Context context) {
        if (mEventQueue.shouldFire(EventQueue.CLICK)) {
            startSubmitActivity(context, SubmitContentType.ARTICLE);
            trackEvent("ADV:Submit:AddArticle:tap");
        }
    }

    public final void requestFilePermission(Activity activity,Fragment contentFragment) {

        // One permission mapped to the label shown in the rationale dialog.
        Map<String, String> filePermMap = new HashMap<>();
        filePermMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, activity.getString(R.string.write_to_external_storage));

        String permTitle = activity.getString(R.string.file_access);
        String permRationale = activity.getString(R.string.file_access_permission_description,activity.getString(R.string.app_name));

        // Request code 0 must match the check in onRequestPermissionsResult, or answers passed
        // back through that method are dropped.
        PermissionManager.requestPermissionsWithRationale(
                filePermMap,
                permTitle,
                permRationale,
                R.drawable.permissions_file,
                contentFragment,
                0,
                filePermissionCallback(activity),activity);
    }

    /** What follows the storage answer: the editor of the pending {@link #contentType}, or a note that it was refused. */
    public final PermissionManager.PermissionGrantedCallback filePermissionCallback(Activity activity) {
        return new PermissionManager.PermissionGrantedCallback() {
            @Override
            public void onPermissionsGranted(int requestCode) {
                // Goes through submitSelectedType, so the editor opened is the one for the stored
                // contentType.
                submitSelectedType(activity);
            }

            @Override
            public void onPermissionsDenied(int requestCode) {
                // A refusal is posted on the EventBus as a snackbar event instead of being shown
                // here.
                EventBus.getDefault().post(new SnackBarNotificationEvent(activity.getString(R.string.write_to_external_storage_denied)));
            }
        };
    }

    /**
     * The system's answer to the storage prompt of {@link #requestFilePermission}, which the fragment that asked hands
     * on from its own {@code onRequestPermissionsResult}.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, int[] grantResults) {
        // Answers for any request code other than 0 are ignored.
        if (requestCode != 0) {
            return;
        }
        // Granted only if there is at least one result and every result is granted: an empty
        // array, or [GRANTED, DENIED], takes the denied path.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            // A new callback is built for each answer; it keeps no state, so this matches the one
            // given to PermissionManager.
            filePermissionCallback(activity).onPermissionsGranted(requestCode);
        } else {
            filePermissionCallback(activity).onPermissionsDenied(requestCode);
        }
    }

    public final void startSubmitActivity(Context context, SubmitContentType contentType) {
        // UNKNOWN opens nothing, so a grant with no stored type has no effect.
        if (contentType != SubmitContentType.UNKNOWN) {
            Intent newIntent = new Intent(context, SubmitContentActivity.class);
            newIntent.putExtra("submit_content_type", contentType);
            context.startActivity(newIntent);
        }
    }
 /**
  * Logs the tap name unchanged to behavior analytics.
  */
 public final void trackEvent(String event) {
        BehaviorAnalytics.logEvent(event);
    }

}
