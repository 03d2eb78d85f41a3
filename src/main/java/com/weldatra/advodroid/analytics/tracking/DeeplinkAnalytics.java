/*
 * Builds behavior-analytics events from a Route for deeplink opens and content reads.
 * trackDeeplinkOpen works out a location string with getLocation and passes that same string to
 * getEventParams, so the reported location and the extra keys chosen always agree. The event name
 * sent comes from the DeeplinkSource constant. Program membership and brand ids are read from app
 * state and added on every open.
 */
package com.weldatra.advodroid.analytics.tracking;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.deeplinking.router.Route;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class DeeplinkAnalytics {

    /**
     * Each constant pairs the event name sent by trackDeeplinkOpen with the location reported for
     * a POST route that carries an id.
     */
    public enum DeeplinkSource {
        EMAIL("ADV:DeeplinkEmail:open", "email_deeplink"),
        PUSH_NOTIFICATION("ADV:DeeplinkPush:open", "push_deeplink");

        public final String event;
        public final String location;
        DeeplinkSource(String event, String location) {
            this.event = event;
            this.location = location;
        }
    }

    /**
     * Sends the event at once, with s reported as feed_item_id next to the route's location, id
     * and token.
     */
    public static void trackContentRead(Route route, String s) {
        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
        builder.addParam("location", route.getLocation());
        builder.addParam("content_id", route.getRouteId());
        builder.addParam("tok", route.getToken());
        builder.addParam("feed_item_id", s);
        builder.track("ADV:ContentCard:read");
    }

    public static void trackDeeplinkOpen(Route route, DeeplinkSource source) {
        String locationParam = getLocation(route, source);
        String deepLinkToken = route.getToken();

        BehaviorAnalytics.Builder bAnalytics = BehaviorAnalytics.builder();
        bAnalytics.addParam("location", locationParam);
        bAnalytics.addParam("tok", deepLinkToken);
        bAnalytics.addParam("content_id", route.getRouteId());
        bAnalytics.addParams(getEventParams(locationParam, route));
        bAnalytics.track(source.event);
    }

    /**
     * StringUtils.isBlank treats null, empty and whitespace-only ids alike, so a route without a
     * usable id maps to the user's own view. For example, POST with no id gives
     * "personalized_feed", while POST with id "17" from an email gives "email_deeplink".
     */
    public static String getLocation(Route route, DeeplinkSource source) {
        switch (route.getType()) {
            case POST:
                if (StringUtils.isBlank(route.getRouteId())) {
                    return "personalized_feed";
                } else {
                    return source.location;
                }
            case PROFILE:
                if (StringUtils.isBlank(route.getRouteId())) {
                    return "personal_profile";
                } else  {
                    return "public_profile";
                }
            case MENU:
                return "organization_menu";
            case ACTIVITIES:
                return "recent_activity";
            case EXPLORE:
                if (StringUtils.isBlank(route.getRouteId())) {
                    // EXPLORE without an id reports its lowercased type string, the same as the
                    // default branch; with an id it is reported as a channel.
                    return route.getType().toString().toLowerCase();
                } else {
                    return "channel";
                }
            default:
                return route.getType().toString().toLowerCase();
        }
    }

    /**
     * Returns a new map on each call, keyed by the location that getLocation produced for the same
     * route.
     */
    public static Map<String, String> getEventParams(String locationParam, Route route) {
        Map<String, String> eventMapParams = new HashMap<>();
        WeldaTraApplication app = WeldaTraApplication.getInstance();
        if (StringUtils.equals(locationParam, "channel")) {
            // For "channel" the route id is always sent as content_channel_id, and the cached
            // channel name is added only when the cache returns one. For example, EXPLORE route
            // "42" still gets content_channel_id "42" on a cache miss.
            String channelTitle = CacheManager.getInstance().getChannelName(route.getRouteId());
            eventMapParams.put("content_channel_id", route.getRouteId());
            if (channelTitle != null) {
                eventMapParams.put("content_channel_name", channelTitle);
            }
        }

        // Personal profiles report the signed-in profile id from state and public ones report the
        // route id; any other location gets no profile_id.
        if (StringUtils.equals(locationParam, "personal_profile")) {
            eventMapParams.put("profile_id", StateManager.getProfileId(app));
        } else if (StringUtils.equals(locationParam, "public_profile")) {
            eventMapParams.put("profile_id", route.getRouteId());
        }

        eventMapParams.put("program_membership_id", StateManager.getProgramMembershipId(app));
        eventMapParams.put("brand_id", StateManager.getBrandId(app));

        return eventMapParams;
    }
}
