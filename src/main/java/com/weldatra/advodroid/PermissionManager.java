/*
 * Works out which runtime permissions are still denied and may explain them in a dialog. It then
 * starts the platform request through the fragment when one is given, otherwise through the
 * activity. requestPermissionsWithRationale shows a PermissionDialogFragment with the caller's
 * message. requestMissingPermissions builds an AlertDialog message from the display names of
 * denied permissions that the system gives no rationale for. If nothing is missing, the callback
 * hears onPermissionsGranted at once, and cancelling a dialog reports onPermissionsDenied. Results
 * of an actual request come through the usual onRequestPermissionsResult of the fragment or
 * activity, not through the callback.
 */
package com.weldatra.advodroid;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.weldatra.advodroid.ui.common.permission.PermissionDialogFragment;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class PermissionManager {

    /**
     * This Callback class is to inform requester class about granted or denied permissions
     */
    public interface PermissionGrantedCallback {
        void onPermissionsGranted(int requestCode);
        void onPermissionsDenied(int requestCode);
    }

    /**
     * The raw List must hold only Strings, or the array conversion in dispatch fails with
     * ArrayStoreException.
     */
    public static void requestPermissions(List permissionsList, int requestCode, Activity activity, @Nullable Fragment fragment) {
        dispatchPermissionRequest(permissionsList, requestCode, activity, fragment);
    }

    /**
     * This method requests permission required. If permissions is not granted it shows a dialog and then requests the permission after user consent.
     *
     * @param permissionsRequired set of permissions to be requested
     * @param message             message to be displayed to user in which the reason for permission request is mentioned
     * @param requestCode         Request code to be informed as part of callback
     * @param callback            callback object
     * @param activity            activity of the requester object
     */
    public static void requestPermissionsWithRationale(Map<String, String> permissionsRequired, String message, String dialogTitle, @DrawableRes int dialogIcon, @Nullable final Fragment fragment, final int requestCode, final PermissionGrantedCallback callback, final Activity activity) {
        // Only the map's keys are used in this flow; display names are ignored.
        final List permissionsList = new ArrayList();

        for (String thisPermission : permissionsRequired.keySet()) {
            collectPermissionIfDenied(permissionsList, thisPermission, activity);
        }

        // Whenever anything is missing and a message is given, the dialog is shown regardless of
        // the system rationale state. An empty message goes straight to the system request.
        if (permissionsList.size() > 0) {
            if (StringUtils.isNotEmpty(message)) {
                UIUtil.hideKeyboard(activity);
                // The positive action starts the request and leaves the callback untouched; the
                // negative action reports denial.
                showPermissionDialog(message, dialogTitle, dialogIcon, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissions(permissionsList, requestCode, activity, fragment);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onPermissionsDenied(requestCode);
                        }
                    }
                }, activity);
            } else {
                dispatchPermissionRequest(permissionsList, requestCode, activity, fragment);
            }

        } else {
            if (callback != null) {
                callback.onPermissionsGranted(requestCode);
            }
        }
    }

    public static void dispatchPermissionRequest(List<String> permissionsList, int requestCode, Activity activity, @Nullable Fragment fragment) {
        // The flag is set before either branch, even when fragment and activity are both null and
        // nothing is requested.
        WeldaTraApplication.getInstance().skipKeyguardLogin = true;
        // The fragment takes precedence, so its onRequestPermissionsResult receives the outcome
        // instead of the activity's.
        if (fragment != null) {
            fragment.requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), requestCode);
        } else if (activity != null) {
            ActivityCompat.requestPermissions(activity, permissionsList.toArray(new String[permissionsList.size()]), requestCode);
        }
    }

    /**
     * Adds the permission only when it is not granted. Returns false only for a denied permission
     * with no rationale to show, as on a first request, where the system reports none. Granted
     * permissions, and denied ones with a rationale, return true.
     */
    public static boolean collectPermissionIfDenied(List<String> permissionsList, String permission, Activity activity) {
        if (!isPermissionGranted(permission, activity)) {
            permissionsList.add(permission);
            boolean shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            if (!shouldProvideRationale) {
                return false;
            }
        }
        return true;
    }

    /**
     * Wraps one permission in a map and uses the AlertDialog flow, with the helper prefix.
     */
    public static void requestSinglePermission(String permission, String displayName, Activity activity, int requestCode, PermissionGrantedCallback callback) {
        Map<String, String> permissionMap = new HashMap<>();
        permissionMap.put(permission, displayName);
        requestMissingPermissions(permissionMap, null, requestCode, callback,activity, false);
    }

    /**
     * This method requests permission required. If permissions is not granted it shows a dialog and then requests the permission after user consent.
     * If skipPrefix is true then the permission helper text is not put before the list of permission names.
     *
     */


    public static void requestMissingPermissions(Map<String, String> permissionsRequired, Fragment fragment, final int requestCode, final PermissionGrantedCallback callback, Activity activity, final boolean skipPrefix) {
        // A null activity returns without requesting anything or calling the callback.
        if(activity == null){
            return;
        }

        final List permissionsList = new ArrayList();

        StringBuilder permissionNamesBuilder = new StringBuilder();
        for (String thisPermission : permissionsRequired.keySet()) {
            // Only denied permissions without a rationale are named in the message. Those with a
            // rationale are still requested but left unnamed.
            if (!collectPermissionIfDenied(permissionsList, thisPermission, activity)) {
                permissionNamesBuilder.append(permissionsRequired.get(thisPermission)).append(",");
            }
        }

        String errorMessage = null;
        if (permissionNamesBuilder.length() > 0) {
            // Drops the trailing comma: names Camera and Location build "Camera,Location," and end
            // as "Camera,Location", with no space after the comma.
            permissionNamesBuilder.setLength(permissionNamesBuilder.length() - 1);
            StringBuilder builder = new StringBuilder();
            if(!skipPrefix){
                builder.append(activity.getString(R.string.permission_helper));
            }
            builder.append(permissionNamesBuilder.toString());
            errorMessage = builder.toString();
        }

        // When every missing permission has a rationale, errorMessage stays null and the system
        // request runs without an app dialog.
        if (permissionsList.size() > 0) {
            if (StringUtils.isNotEmpty(errorMessage)) {
                UIUtil.hideKeyboard(activity);
                showRationaleDialog(errorMessage, (dialog, which) -> {
                    dispatchPermissionRequest(permissionsList, requestCode, activity, fragment);
                }, (dialog, which) -> {
                    if (callback != null) {
                        callback.onPermissionsDenied(requestCode);
                    }
                }, activity);
            } else {
                dispatchPermissionRequest(permissionsList, requestCode, activity, fragment);
            }
        } else {
            if (callback != null) {
                callback.onPermissionsGranted(requestCode);
            }
        }
    }

    public static boolean isPermissionGranted(String permission, Activity activity) {
        boolean permissionGranted = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(activity, permission);
        return permissionGranted;
    }

    public static void showRationaleDialog(String errorMessage, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onCancelListener, Activity activity) {
        // Not cancelable, so the dialog cannot be dismissed without choosing OK or Cancel, and
        // each choice has its own listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setMessage(errorMessage)
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.ok), onClickListener)
                .setNegativeButton(activity.getString(R.string.cancel), onCancelListener).create().show();
    }

    public static void showPermissionDialog(String errorMessage, String title, @DrawableRes int imageId, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onCancelListener, Activity activity) {
        // Casts to FragmentActivity, so any other Activity type throws ClassCastException.
        PermissionDialogFragment.newInstance(errorMessage, title, imageId, onClickListener, onCancelListener).show(((FragmentActivity) activity).getSupportFragmentManager(), "PermissionDialogFragment");
    }
}
