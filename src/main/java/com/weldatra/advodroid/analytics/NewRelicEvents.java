/*
 * Puts url, message and HTTP code into a map and records it under the given event type and name; a
 * null url or message is stored as a null value.
 */
package com.weldatra.advodroid.analytics;

import com.newrelic.agent.android.NewRelic;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports errors to New Relic as custom events.
 */
public class NewRelicEvents {

    public static void reportError(String eventType, String eventName, String url, String message, int code) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("url", url);
        attributes.put("message", message);
        attributes.put("code", code);
        NewRelic.recordCustomEvent(eventType, eventName, attributes);
    }
}
