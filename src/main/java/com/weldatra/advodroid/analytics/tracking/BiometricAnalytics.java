/*
 * Sends biometric sign-in analytics events. The two stage methods map a session-guard or
 * fingerprint-verification stage to an event name. They pass it down a chain of overloads that
 * ends in trackBiometricEventFull, which adds user, program and brand ids before tracking. Stages
 * not in a switch send nothing.
 */
package com.weldatra.advodroid.analytics.tracking;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.analytics.BehaviorAnalytics.Builder;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.DeviceSessionGuardEvent;
import com.weldatra.advodroid.events.FingerprintVerificationEvent;
import com.weldatra.advodroid.userprofile.ProfileData;

import org.apache.commons.lang3.StringUtils;

public class BiometricAnalytics {
    /**
     * Both login setup stages count as enabling; any other unlisted stage leaves action null and
     * is skipped.
     */
    public static void trackSessionGuardStage(DeviceSessionGuardEvent event, String location) {
        String action = null;
        switch (event.mCurrentStage) {
        case FINGERPRINT_LOGIN_SETUP:
        case KEYGUARD_LOGIN_SETUP:
            action = "ADV:BiometricPrompt:enable";
            break;
        case SESSION_GUARD_PROMPT_DISPLAY:
            action = "ADV:BiometricPrompt:display";
            break;
        case SESSION_GUARD_NO_THANKS:
            action = "ADV:BiometricPrompt:no";
            break;
        case SESSION_GUARD_REMIND_LATER:
            action = "ADV:BiometricPrompt:remindlater";
            break;
        }
        if (StringUtils.isNotBlank(action)) {
            trackBiometricEvent(action, location);
        }
    }

    /**
     * Failure, timeout and lockout share one error event and differ only in error title. Status
     * code -1 makes trackBiometricEventFull include status_code "-1".
     */
    public static void trackFingerprintStage(FingerprintVerificationEvent event, String location) {
        switch (event.mCurrentStage) {
        case FINGERPRINT_SUCCESS:
            trackBiometricEvent("ADV:BiometricEnable:success", location);
            break;
        case FINGERPRINT_CANCEL:
            trackBiometricEvent("ADV:BiometricEnable:cancel", location);
            break;
        case FINGERPRINT_FAIL:
            trackBiometricEventFull("ADV:BiometricEnable:error", location, "fingerprint_nomatch", -1);
            break;
        case FINGERPRINT_TIMEOUT:
            trackBiometricEventFull("ADV:BiometricEnable:error", location, "timeout", -1);
            break;
        case FINGERPRINT_LOCKOUT:
            trackBiometricEventFull("ADV:BiometricEnable:error", location, "too_many_tries", -1);
            break;
        }
    }

    /**
     * Passes a null title and, through trackBiometricEventWithTitle, status 0, so neither
     * error_title nor status_code is added.
     */
    public static void trackBiometricEvent(String action, String location) {
        trackBiometricEventWithTitle(action, location, null);
    }

    public static void trackBiometricEventWithTitle(String action, String location, String errorTitle) {
        trackBiometricEventFull(action, location, errorTitle, 0);
    }

    /**
     * A blank title and a status code of 0 count as absent. For example, ("timeout", -1) adds
     * error_title "timeout" and status_code "-1", while (null, 0) adds neither. advocate_id is
     * skipped when no profile is cached; location, context "touch", program and brand ids are
     * always put.
     */
    public static void trackBiometricEventFull(String action, String location, String errorTitle, int statusCode) {
        WeldaTraApplication context = WeldaTraApplication.getInstance();
        Builder builder = new Builder(context);
        String programId = AppStateManger.getProgramId();
        String brandId = StateManager.getBrandId(context);
        ProfileData profile = CacheManager.getInstance().getProfileData();
        if (profile != null) {
            builder.put("advocate_id", profile.getUserId());
        }
        if (StringUtils.isNotBlank(errorTitle)) {
            builder.put("error_title", errorTitle);
        }
        if (statusCode != 0) {
            builder.put("status_code", String.valueOf(statusCode));
        }
        builder.put("location", location);
        builder.put("context", "touch");
        builder.put("program_membership_id", programId);
        builder.put("brand_id", brandId);
        builder.track(action);
    }
}
