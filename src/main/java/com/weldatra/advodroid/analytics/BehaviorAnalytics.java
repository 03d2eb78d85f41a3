/*
 * Each event goes to the Segment client of the stored context together with a Properties map. The
 * static helpers create a Builder on the application context, and put or its aliases collect
 * key/value pairs. build() copies those pairs into a new BehaviorAnalytics, whose track sends the
 * event. getInstance lazily creates one shared object with empty properties, and the location
 * helpers compare a profile id with the stored one.
 */
package com.weldatra.advodroid.analytics;

import android.content.Context;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Behaviour tracking through Segment: an event name with the properties collected by a {@link Builder}.
 */
public class BehaviorAnalytics {
    public static BehaviorAnalytics instance;

    public final Context context;
    public final Properties properties;

    public BehaviorAnalytics(Context context, Properties properties) {
        this.context = context;
        this.properties = properties;
    }

    /**
     * Synchronized so that concurrent first calls don't each create an object; later calls return
     * the stored one.
     */
    public static synchronized BehaviorAnalytics getInstance() {
        if (instance == null) {
            instance = new BehaviorAnalytics(WeldaTraApplication.getInstance(), new Properties());
        }
        return instance;
    }

    public Analytics getAnalytics() {
        return Analytics.with(context);
    }

    public void track(String event) {
        getAnalytics().track(event, properties);
    }

    public static Builder builder() {
        return new Builder(WeldaTraApplication.getInstance());
    }

    public static Builder newBuilder() {
        return builder();
    }

    public static void trackEvent(String event) {
        builder().track(event);
    }

    public static void logEvent(String event) {
        trackEvent(event);
    }

    /**
     * Returns personal_profile when profileId equals StateManager's profile id, otherwise
     * public_profile; StringUtils.equals treats two nulls as equal, so a null id counts as
     * personal only when getProfileId also returns null.
     */
    public static String getProfileLocation(String profileId) {
        return StringUtils.equals(profileId, StateManager.getProfileId(WeldaTraApplication.getInstance())) ? "personal_profile" : "public_profile";
    }

    public static String getRecentActivityLocation(String profileId) {
        return StringUtils.equals(profileId, StateManager.getProfileId(WeldaTraApplication.getInstance())) ? "personal_profile_recent_activity" : "public_profile_recent_activity";
    }

    public static String getLocation(String profileId) {
        return getProfileLocation(profileId);
    }

    public static class Builder {
        public final Context context;
        public final Properties properties = new Properties();

        public Builder(Context context) {
            this.context = context;
        }

        public void put(String key, Object value) {
            properties.putValue(key, value);
        }

        public void add(String key, Object value) {
            put(key, value);
        }

        public void addParam(String key, Object value) {
            put(key, value);
        }

        /**
         * A null map is ignored, and its entries overwrite keys that were already put.
         */
        public void addParams(Map<String, ?> params) {
            if (params != null) {
                properties.putAll(params);
            }
        }

        /**
         * Copies the collected properties, so puts made on this builder afterwards don't change an
         * event that was already built.
         */
        public BehaviorAnalytics build() {
            Properties eventProperties = new Properties();
            eventProperties.putAll(properties);
            return new BehaviorAnalytics(context, eventProperties);
        }

        public void track(String event) {
            build().track(event);
        }
    }
}
