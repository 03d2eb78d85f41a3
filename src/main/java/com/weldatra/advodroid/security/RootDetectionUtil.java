/*
 * checkForRoot signs out a logged-in user, after a long toast, when isRooted reports a build
 * tagged with test-keys or any listed su or Superuser path that exists. A user who is not logged
 * in sees nothing.
 */
package com.weldatra.advodroid.security;

import android.app.Activity;
import android.os.Build;

import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.dh.android.googleplay.R;

import java.io.File;

/**
 * Signs the user out when the device is rooted (a test-keys build or an su binary on the device).
 */
public class RootDetectionUtil {

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
            "/system/app/Superuser.apk"
    };

    public static void checkForRoot(Activity activity) {
        if (isRooted() && SessionManager.isLoggedIn(activity)) {
            ToastUtil.showLongToast(R.string.error_security_logout);
            AccountUtils.logout(activity);
        }
    }

    private static boolean isRooted() {
        // The tag check runs first and short-circuits the file probes. A null TAGS value goes
        // straight to the probes.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
