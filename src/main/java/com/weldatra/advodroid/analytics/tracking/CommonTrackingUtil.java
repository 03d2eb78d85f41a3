package com.weldatra.advodroid.analytics.tracking;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.BehaviorAnalytics.Builder;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.cache.CacheManager;

import org.apache.commons.lang3.StringUtils;

public class CommonTrackingUtil {

    public static void trackBookmark(boolean isBookmark, String locationParam, String channelIdParam, String channelNme, String contentIdParam, String feedItemIdParam, String programId,
            String advocateId, boolean featuredness, String currentChannel) {
        String action = "ADV:Bookmark";
        if (isBookmark == true) {
            action = action + ":tap";
        }
        else {
            action = "ADV:Unbookmark" + ":tap";
        }
        Builder builder = BehaviorAnalytics.b();
        builder.a("location", locationParam);
        if (StringUtils.equals(locationParam, "channel") || StringUtils.equals(locationParam, "personal_profile") || StringUtils.equals(locationParam, "public_profile")) {
            builder.a("content_channel_id", channelIdParam);
            if (StringUtils.isNotBlank(channelIdParam)) {
                builder.a("content_channel_name", StringUtils.isEmpty(channelNme) ? currentChannel : channelNme);
            }
        }
        builder.a("content_id", contentIdParam);
        builder.a("feed_item_id", feedItemIdParam);
        builder.a("featured", featuredness);
        if (isProfileTrackable(locationParam, advocateId)) {
            builder.a("profile_id", advocateId);
        }
        builder.a().a(action);

    }

    public static void trackLocatedEvent(String eventName, String location) {
        trackErrorEvent(eventName, location, null, null);
    }

    public static void trackFeedItemTap(FeedTrackEvent event) {
        String action = event.e();

        Builder builder = BehaviorAnalytics.b();
        builder.a("content_id", event.c());
        builder.a("feed_item_id", event.g());
        builder.a("featured", event.f());
        resolveChannelName(event);
        builder.a("location", event.k());
        addIfNotBlank("content_channel_id", event.a(), builder);
        addIfNotBlank("content_channel_name", event.b(), builder);
        builder.a("position", event.l());
        boolean trackProfile = StringUtils.equals(event.k(), "bookmarks") || StringUtils.equals(event.k(), "recent_activity") || StringUtils.equals(event.k(), "channel");
        if (trackProfile) {
            builder.a("profile_id", event.m());
        }
        builder.a().a(action);

    }

    public static void trackFeedItemReaction(FeedTrackEvent event) {
        String action = event.e();
        Builder builder = BehaviorAnalytics.b();

        if (StringUtils.isNotBlank(event.c()) && StringUtils.isNotBlank(event.g())) {
            builder.a("feed_item_id", event.g());
            builder.a("content_id", event.c());
            builder.a("featured", event.f());
        }
        if (isProfileTrackable(event.k(), event.m())) {

            builder.a("profile_id", StringUtils.isEmpty(event.m()) ? StateManager.getProfileId(WeldaTraApplication.getInstance()) : event.m());

        }
        resolveChannelName(event);
        if (StringUtils.equals(event.k(), "channel")) {
            builder.a("content_channel_id", event.a());
            if (!StringUtils.isBlank(event.a())) {

                builder.a("content_channel_name", StringUtils.isEmpty(event.b()) ? CacheManager.getInstance().getChannelName(event.a()) : event.b());
            }
        }

        builder.a("location", event.k());

        if (!StringUtils.equals(event.l(), String.valueOf(-1))) {

            builder.a("position", event.l());
        }
        builder.a("reaction_type", event.o());
        builder.a("reaction_count", event.n());

        builder.a("error_title", event.d());
        builder.a("status_code", event.p());

        builder.a().a(action);

    }

    public static void trackOrganizationLink(FeedTrackEvent event) {

        String action = event.e();
        Builder builder = BehaviorAnalytics.b();

        builder.a("location", "organization_menu");
        builder.a("destination", event.h());
        builder.a("trackable_url", event.j());

        if (event.d() != null)
            builder.a("error_title", event.d());
        if (event.p() != null)
            builder.a("status_code", event.p());

        builder.a().a(action);

    }

    public static void trackLikesProfileTap(FeedTrackEvent event) {

        Builder builder = BehaviorAnalytics.b();

        builder.a("content_id", event.c());
        builder.a("feed_item_id", event.g());
        builder.a("featured", event.f());
        builder.a("position", event.l());
        builder.a("profile_id", event.m());
        builder.a("location", "likes");
        builder.a().a("ADV:Likes:Profile:tap");

    }

    public static void trackChannelFeedEvent(FeedTrackEvent event) {
        String action = event.e();

        Builder builder = BehaviorAnalytics.b();
        builder.a("location", event.k());
        builder.a("content_channel_id", event.a());
        resolveChannelName(event);
        builder.a("content_channel_name", event.b());
        builder.a("position", event.l());
        if (isProfileTrackable(event.k(), event.m())) {
            builder.a("profile_id", event.m());
        }
        builder.a().a(action);

    }

    public static void resolveChannelName(FeedTrackEvent event) {
        event.b(CacheManager.getInstance().getChannelName(event.a()));
    }

    public static void trackFeedItemView(FeedTrackEvent event) {

        String action = event.e();

        Builder builder = BehaviorAnalytics.b();
        builder.a("content_id", event.c());
        builder.a("feed_item_id", event.g());
        builder.a("featured", event.f());
        resolveChannelName(event);
        builder.a("location", event.k());

        if (!StringUtils.equals(event.e(), "ADV:ContentCard:Likes:seeall") && !StringUtils.equals(event.e(), "ADV:ContentCard:Likes:Profile:tap")) {
            addIfNotBlank("content_channel_id", event.a(), builder);
            addIfNotBlank("content_channel_name", event.b(), builder);
        }

        if (!StringUtils.equals(event.l(), String.valueOf(-1))) {
            builder.a("position", event.l());
        }
        if (isProfileTrackable(event.k(), event.m())) {
            builder.a("profile_id", event.m());
        }

        builder.a().a(action);

    }

    public static void trackChannelFollow(String channelId, String channelName, boolean bIsFollowing, String locationParam, String positionParam, String advocateId) {
        String action = "ADV:Channel";
        if (bIsFollowing == true) {
            action += ":follow";
        }
        else {
            action += ":unfollow";
        }
        Builder builder = BehaviorAnalytics.b();
        builder.a("content_channel_name", channelName);
        builder.a("content_channel_id", channelId);
        builder.a("location", locationParam);
        builder.a("position", positionParam);
        if (isProfileTrackable(locationParam, advocateId))
            builder.a("profile_id", advocateId);
        builder.a().a(action);
    }

    public static void trackBookmarkEvent(FeedTrackEvent event, boolean alreadyViewed) {
        trackContentView(alreadyViewed, event.k(), event.c(), event.g(), event.l(),
                StringUtils.equalsIgnoreCase(event.k(), "channel") ? event.a() : null,
                        event.m() == null ? StateManager.getProfileId(WeldaTraApplication.getInstance()) : event.m(), event.e(),
                                event.f());
    }

    public static void trackContentView(boolean bAlreadyViewed, String locationParam, String contentId, String feedItemId, String positionParam, String channelId, String advocateId, String action,
            boolean featuredness) {

        Builder builder = BehaviorAnalytics.b();
        builder.a("already_viewed", (bAlreadyViewed == true) ? 1 : 0);
        builder.a("location", locationParam);
        builder.a("content_id", contentId);
        if (StringUtils.isNotBlank(channelId) && !StringUtils.equals(channelId, StateManager.getHomeChannelId(WeldaTraApplication.getInstance()))) {
            builder.a("content_channel_id", channelId);
            builder.a("content_channel_name", CacheManager.getInstance().getChannelName(channelId));
        }
        builder.a("feed_item_id", feedItemId);
        builder.a("position", positionParam);
        builder.a("featured", featuredness);

        if (isProfileTrackable(locationParam, advocateId)) {
            builder.a("profile_id", advocateId);
        }

        builder.a().a(action);
    }

    // Tracks the profile on the listed locations or when it is not the current user's own profile.
    public static boolean isProfileTrackable(String trackingConext, String advocateId) {
        boolean bTrack =
                (StringUtils.equals(trackingConext, "channel") || StringUtils.equals(trackingConext, "channel_explore") || StringUtils.equals(trackingConext, "bookmarks")
                        || StringUtils.equals(trackingConext,
                                "personal_profile_bookmark") || StringUtils.equals(trackingConext, "public_profile_recent_activity") || StringUtils.equals(trackingConext, "personal_profile_recent_activity")
                        || StringUtils.equals(trackingConext, "recent_activity") || StringUtils.equals(trackingConext, "public_profile") || StringUtils.equals(trackingConext, "personal_profile"))
                        || !StringUtils.equals(advocateId, StateManager.getProfileId(WeldaTraApplication.getInstance()));
        return bTrack && StringUtils.isNotBlank(advocateId);
    }

    public static void trackFeedItemEvent(FeedTrackEvent event) {

        String action = event.e();
        Builder builder = BehaviorAnalytics.b();

        if (StringUtils.isNotBlank(event.c()) && StringUtils.isNotBlank(event.g())) {
            builder.a("content_id", event.c());
            builder.a("feed_item_id", event.g());
            builder.a("featured", event.f());
        }

        resolveChannelName(event);
        builder.a("location", event.k());
        builder.a("content_channel_id", event.a());

        builder.a("content_channel_name", event.b());
        if (!StringUtils.containsIgnoreCase(event.k(), "profile")) {
            builder.a("position", event.l());
        }

        if (isProfileTrackable(event.k(), event.m())) {
            builder.a("profile_id", event.m());
        }

        if (event.d() != null) {
            builder.a("error_title", event.d());

        }
        if (event.p() != null) {
            builder.a("status_code", event.p());

        }

        if (event.e() != null) {
            builder.a().a(action);
        }
    }

    public static void trackOrganizationMenu(final String action) {
        trackLocatedEvent(action, "organization_menu");
    }


    public static void trackErrorResponse(final String event, final String location, final ApiErrorResponse response) {
        String[] details = buildErrorDetails(response);
        trackErrorEvent(event, location, details[0], details[1]);
    }

    public static void trackErrorEvent(final String event, final String location, final String title, final String details) {
        WeldaTraApplication context = WeldaTraApplication.getInstance();
        Builder builder = BehaviorAnalytics.b();
        String programId = AppStateManger.getProgramId();
        String brandId = StateManager.getBrandId(context);
        builder.a("program_membership_id", programId);
        builder.a("brand_id", brandId);
        builder.a("location", location);
        builder.a("error_title", title);
        builder.a("status_code", details);
        builder.a().a(event);
    }

    public static void addIfNotBlank(String key, String value, Builder builder) {
        if (!StringUtils.isBlank(value)) {
            builder.a(key, value);
        }
    }

    public static FeedTrackEvent applyErrorToEvent(FeedTrackEvent event, final ApiErrorResponse response) {
        event.d(response.b() ? response.a().get(0).a() : String.valueOf(response.errorCode));
        event.n(response.b() && response.a().get(0).b() != null && !response.a().get(0).b().isEmpty()
                ? response.a().get(0).b().get(0).a() :
                response.getLocalizedMessage() == null ?
                        response.getMessage() == null ? "Server Error" : response.getMessage()
                        : response.getLocalizedMessage());
        return event;
    }

    public static String[] buildErrorDetails(final ApiErrorResponse response) {
        String mTitle = response.b() ? response.a().get(0).a() : String.valueOf(response.errorCode);
        String mDetails = response.b() && response.a().get(0).b() != null && !response.a().get(0).b().isEmpty()
                ? response.a().get(0).b().get(0).a() :
                response.getLocalizedMessage() == null ?
                        response.getMessage() == null ? "Server Error" : response.getMessage()
                        : response.getLocalizedMessage();

        return new String[]{mTitle, mDetails};
    }

}
