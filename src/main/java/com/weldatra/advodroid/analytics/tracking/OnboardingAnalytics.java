/*
 * Sends onboarding events carrying the location, a program membership id and a brand id read from
 * app state, plus an optional question id. track is trackQuestion with a null question id.
 */
package com.weldatra.advodroid.analytics.tracking;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;

public class OnboardingAnalytics {

    public static void track(String eventName, String location) {
        trackQuestion(null, eventName, location);
    }

    public static void trackQuestion(String questionId, String eventName, String location) {
        WeldaTraApplication app = WeldaTraApplication.getInstance();
        String programMembershipId = StateManager.getProgramMembershipId(app);
        String brandId = StateManager.getBrandId(app);
        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
        builder.addParam("location", location);
        builder.addParam("program_membership_id", programMembershipId);
        builder.addParam("brand_id", brandId);
        // Added even when questionId is null, which is the case on every call from track.
        builder.addParam("question_id", questionId);
        builder.track(eventName);
    }
}
