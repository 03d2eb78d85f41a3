/*
 * Answers session questions from the membership status and session ID that StateManager keeps for
 * the given context. Each status check is an exact, case-sensitive match against one string, so a
 * null or unknown status makes all three return false.
 */
package com.weldatra.advodroid.userprofile;

import android.content.Context;

import com.weldatra.advodroid.StateManager;

import org.apache.commons.lang3.StringUtils;

public class SessionManager {
    public static boolean isActive(Context ctx) {
        String statusCode = StateManager.getProgramMembershipStatus(ctx);
        return StringUtils.equals(statusCode, "active");
    }

    public static boolean isGuest(Context context) {
        String statusCode = StateManager.getProgramMembershipStatus(context);
        return StringUtils.equals(statusCode, "guest");
    }

    public static boolean isRegistering(Context context) {
        String statusCode = StateManager.getProgramMembershipStatus(context);
        return StringUtils.equals(statusCode, "registering");
    }

    /**
     * Logged-in means the session ID is not blank, whatever the membership status is.
     */
    public static boolean isLoggedIn(Context context) {
        return StringUtils.isNotBlank(StateManager.getSessionIdFromContext(context));
    }

}
