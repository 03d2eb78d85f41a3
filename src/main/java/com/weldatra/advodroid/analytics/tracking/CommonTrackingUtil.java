/*
 * Builds and sends feed, bookmark, channel and error analytics events through BehaviorAnalytics.
 * Most methods read a FeedTrackEvent, fill a builder with content, channel, position and profile
 * fields, and track the event's own name. Shared helpers decide whether a profile id is sent
 * (isProfileTrackable) and refresh the event's channel name from CacheManager (resolveChannelName,
 * which changes the event passed in). Other helpers turn an ApiErrorResponse into an error title
 * and details. applyErrorToEvent stores those in the event's content type and source fields, which
 * the reaction, organization-link and feed-item senders then send as error_title and status_code.
 */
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

    /**
     * Bookmarking sends "ADV:Bookmark:tap" and unbookmarking sends "ADV:Unbookmark:tap". Channel
     * fields are added only on channel and profile locations. The channel name falls back to
     * currentChannel when channelNme is empty, and is left out when the channel id is blank.
     */
    public static void trackBookmark(boolean isBookmark, String locationParam, String channelIdParam, String channelNme, String contentIdParam, String feedItemIdParam, String programId,
            String advocateId, boolean featuredness, String currentChannel) {
        String action = "ADV:Bookmark";
        if (isBookmark == true) {
            action = action + ":tap";
        }
        else {
            action = "ADV:Unbookmark" + ":tap";
        }
        Builder builder = BehaviorAnalytics.builder();
        builder.put("location", locationParam);
        if (StringUtils.equals(locationParam, "channel") || StringUtils.equals(locationParam, "personal_profile") || StringUtils.equals(locationParam, "public_profile")) {
            builder.put("content_channel_id", channelIdParam);
            if (StringUtils.isNotBlank(channelIdParam)) {
                builder.put("content_channel_name", StringUtils.isEmpty(channelNme) ? currentChannel : channelNme);
            }
        }
        builder.put("content_id", contentIdParam);
        builder.put("feed_item_id", feedItemIdParam);
        builder.put("featured", featuredness);
        if (isProfileTrackable(locationParam, advocateId)) {
            builder.put("profile_id", advocateId);
        }
        builder.build().track(action);

    }

    public static void trackEvent(String eventName) {
        BehaviorAnalytics.trackEvent(eventName);
    }

    /**
     * Goes through trackErrorEvent with null title and details, so the event also carries program
     * and brand ids along with the location.
     */
    public static void trackLocatedEvent(String eventName, String location) {
        trackErrorEvent(eventName, location, null, null);
    }

    /**
     * Uses the event's own name as the action. On bookmarks, recent activity and channel locations
     * the category is sent as profile_id as-is, without isProfileTrackable, so it can be the
     * user's own id or null.
     */
    public static void trackFeedItemTap(FeedTrackEvent event) {
        String action = event.getEventName();

        Builder builder = BehaviorAnalytics.builder();
        builder.put("content_id", event.getQuestionId());
        builder.put("feed_item_id", event.getFeedItemId());
        builder.put("featured", event.isFeatured());
        // Must run before getChannelName below, since it replaces the event's channel name with
        // the cached one for its channel id.
        resolveChannelName(event);
        builder.put("location", event.getLocation());
        addIfNotBlank("content_channel_id", event.getContentChannelId(), builder);
        addIfNotBlank("content_channel_name", event.getChannelName(), builder);
        builder.put("position", event.getPosition());
        boolean trackProfile = StringUtils.equals(event.getLocation(), "bookmarks") || StringUtils.equals(event.getLocation(), "recent_activity") || StringUtils.equals(event.getLocation(), "channel");
        if (trackProfile) {
            builder.put("profile_id", event.getCategory());
        }
        builder.build().track(action);

    }

    /**
     * Content id, feed item id and featured go in only when both ids are non-blank, so a reaction
     * missing either id sends none of the three.
     */
    public static void trackFeedItemReaction(FeedTrackEvent event) {
        String action = event.getEventName();
        Builder builder = BehaviorAnalytics.builder();

        if (StringUtils.isNotBlank(event.getQuestionId()) && StringUtils.isNotBlank(event.getFeedItemId())) {
            builder.put("feed_item_id", event.getFeedItemId());
            builder.put("content_id", event.getQuestionId());
            builder.put("featured", event.isFeatured());
        }
        if (isProfileTrackable(event.getLocation(), event.getCategory())) {

            builder.put("profile_id", StringUtils.isEmpty(event.getCategory()) ? StateManager.getProfileId(WeldaTraApplication.getInstance()) : event.getCategory());

        }
        resolveChannelName(event);
        if (StringUtils.equals(event.getLocation(), "channel")) {
            builder.put("content_channel_id", event.getContentChannelId());
            if (!StringUtils.isBlank(event.getContentChannelId())) {

                builder.put("content_channel_name", StringUtils.isEmpty(event.getChannelName()) ? CacheManager.getInstance().getChannelName(event.getContentChannelId()) : event.getChannelName());
            }
        }

        builder.put("location", event.getLocation());

        // A position of "-1" means no position: "-1" is left out and "4" is sent. A null position,
        // which does not equal "-1", is sent as null.
        if (!StringUtils.equals(event.getPosition(), String.valueOf(-1))) {

            builder.put("position", event.getPosition());
        }
        builder.put("reaction_type", event.getReaction());
        builder.put("reaction_count", event.getLikeCount());

        // The content type and source fields carry the error title and details set by
        // applyErrorToEvent.
        builder.put("error_title", event.getContentType());
        builder.put("status_code", event.getSource());

        builder.build().track(action);

    }

    /**
     * Location is fixed to the organization menu. Error fields are added only when
     * applyErrorToEvent or the caller has set them.
     */
    public static void trackOrganizationLink(FeedTrackEvent event) {

        String action = event.getEventName();
        Builder builder = BehaviorAnalytics.builder();

        builder.put("location", "organization_menu");
        builder.put("destination", event.getSocialAppPackage());
        builder.put("trackable_url", event.getUrl());

        if (event.getContentType() != null)
            builder.put("error_title", event.getContentType());
        if (event.getSource() != null)
            builder.put("status_code", event.getSource());

        builder.build().track(action);

    }

    /**
     * Always uses location "likes" and the fixed likes profile event name, ignoring the event's
     * own name and location.
     */
    public static void trackLikesProfileTap(FeedTrackEvent event) {

        Builder builder = BehaviorAnalytics.builder();

        builder.put("content_id", event.getQuestionId());
        builder.put("feed_item_id", event.getFeedItemId());
        builder.put("featured", event.isFeatured());
        builder.put("position", event.getPosition());
        builder.put("profile_id", event.getCategory());
        builder.put("location", "likes");
        builder.build().track("ADV:Likes:Profile:tap");

    }

    /**
     * The channel name is always the cached one for the channel id, and is put even when blank.
     */
    public static void trackChannelFeedEvent(FeedTrackEvent event) {
        String action = event.getEventName();

        Builder builder = BehaviorAnalytics.builder();
        builder.put("location", event.getLocation());
        builder.put("content_channel_id", event.getContentChannelId());
        resolveChannelName(event);
        builder.put("content_channel_name", event.getChannelName());
        builder.put("position", event.getPosition());
        if (isProfileTrackable(event.getLocation(), event.getCategory())) {
            builder.put("profile_id", event.getCategory());
        }
        builder.build().track(action);

    }

    /**
     * Replaces whatever channel name the event held with the CacheManager lookup for its channel
     * id. The event object is changed for every later reader.
     */
    public static void resolveChannelName(FeedTrackEvent event) {
        event.setChannelName(CacheManager.getInstance().getChannelName(event.getContentChannelId()));
    }

    public static void trackFeedItemView(FeedTrackEvent event) {

        String action = event.getEventName();

        Builder builder = BehaviorAnalytics.builder();
        builder.put("content_id", event.getQuestionId());
        builder.put("feed_item_id", event.getFeedItemId());
        builder.put("featured", event.isFeatured());
        resolveChannelName(event);
        builder.put("location", event.getLocation());

        // The two Likes events leave out channel id and name; all others add them only when not
        // blank.
        if (!StringUtils.equals(event.getEventName(), "ADV:ContentCard:Likes:seeall") && !StringUtils.equals(event.getEventName(), "ADV:ContentCard:Likes:Profile:tap")) {
            addIfNotBlank("content_channel_id", event.getContentChannelId(), builder);
            addIfNotBlank("content_channel_name", event.getChannelName(), builder);
        }

        if (!StringUtils.equals(event.getPosition(), String.valueOf(-1))) {
            builder.put("position", event.getPosition());
        }
        if (isProfileTrackable(event.getLocation(), event.getCategory())) {
            builder.put("profile_id", event.getCategory());
        }

        builder.build().track(action);

    }

    /**
     * Sends "ADV:Channel:follow" or "ADV:Channel:unfollow". The position is the caller's string,
     * passed through as-is.
     */
    public static void trackChannelFollow(String channelId, String channelName, boolean bIsFollowing, String locationParam, String positionParam, String advocateId) {
        String action = "ADV:Channel";
        if (bIsFollowing == true) {
            action += ":follow";
        }
        else {
            action += ":unfollow";
        }
        Builder builder = BehaviorAnalytics.builder();
        builder.put("content_channel_name", channelName);
        builder.put("content_channel_id", channelId);
        builder.put("location", locationParam);
        builder.put("position", positionParam);
        if (isProfileTrackable(locationParam, advocateId))
            builder.put("profile_id", advocateId);
        builder.build().track(action);
    }

    /**
     * The channel id is passed only for the "channel" location, matched ignoring case. A null
     * category falls back to the current user's profile id, which isProfileTrackable sends only on
     * its listed locations, because it equals the user's own id.
     */
    public static void trackBookmarkEvent(FeedTrackEvent event, boolean alreadyViewed) {
        trackContentView(alreadyViewed, event.getLocation(), event.getQuestionId(), event.getFeedItemId(), event.getPosition(),
                StringUtils.equalsIgnoreCase(event.getLocation(), "channel") ? event.getContentChannelId() : null,
                        event.getCategory() == null ? StateManager.getProfileId(WeldaTraApplication.getInstance()) : event.getCategory(), event.getEventName(),
                                event.isFeatured());
    }

    public static void trackContentView(boolean bAlreadyViewed, String locationParam, String contentId, String feedItemId, String positionParam, String channelId, String advocateId, String action,
            boolean featuredness) {

        Builder builder = BehaviorAnalytics.builder();
        // already_viewed is sent as 1 or 0 rather than as a boolean.
        builder.put("already_viewed", (bAlreadyViewed == true) ? 1 : 0);
        builder.put("location", locationParam);
        builder.put("content_id", contentId);
        // Channel fields are skipped for a blank id and for the home channel, so a home-channel
        // item carries no channel id or name.
        if (StringUtils.isNotBlank(channelId) && !StringUtils.equals(channelId, StateManager.getHomeChannelId(WeldaTraApplication.getInstance()))) {
            builder.put("content_channel_id", channelId);
            builder.put("content_channel_name", CacheManager.getInstance().getChannelName(channelId));
        }
        builder.put("feed_item_id", feedItemId);
        builder.put("position", positionParam);
        builder.put("featured", featuredness);

        if (isProfileTrackable(locationParam, advocateId)) {
            builder.put("profile_id", advocateId);
        }

        builder.build().track(action);
    }

    // Tracks the profile on the listed locations or when it is not the current user's own profile.
    public static boolean isProfileTrackable(String trackingConext, String advocateId) {
        boolean bTrack =
                (StringUtils.equals(trackingConext, "channel") || StringUtils.equals(trackingConext, "channel_explore") || StringUtils.equals(trackingConext, "bookmarks")
                        || StringUtils.equals(trackingConext,
                                "personal_profile_bookmark") || StringUtils.equals(trackingConext, "public_profile_recent_activity") || StringUtils.equals(trackingConext, "personal_profile_recent_activity")
                        || StringUtils.equals(trackingConext, "recent_activity") || StringUtils.equals(trackingConext, "public_profile") || StringUtils.equals(trackingConext, "personal_profile"))
                        || !StringUtils.equals(advocateId, StateManager.getProfileId(WeldaTraApplication.getInstance()));
        // A blank or null id is never sent, even on a listed location. ("channel", "") gives
        // false, while ("likes", another user's id) gives true because that id differs from the
        // current profile id.
        return bTrack && StringUtils.isNotBlank(advocateId);
    }

    public static void trackFeedItemEvent(FeedTrackEvent event) {

        String action = event.getEventName();
        Builder builder = BehaviorAnalytics.builder();

        // As in trackFeedItemReaction, both ids must be non-blank before content id, feed item id
        // and featured are added.
        if (StringUtils.isNotBlank(event.getQuestionId()) && StringUtils.isNotBlank(event.getFeedItemId())) {
            builder.put("content_id", event.getQuestionId());
            builder.put("feed_item_id", event.getFeedItemId());
            builder.put("featured", event.isFeatured());
        }

        resolveChannelName(event);
        builder.put("location", event.getLocation());
        builder.put("content_channel_id", event.getContentChannelId());

        builder.put("content_channel_name", event.getChannelName());
        // Position is left out for any location containing "profile", ignoring case, such as
        // "public_profile_recent_activity".
        if (!StringUtils.containsIgnoreCase(event.getLocation(), "profile")) {
            builder.put("position", event.getPosition());
        }

        if (isProfileTrackable(event.getLocation(), event.getCategory())) {
            builder.put("profile_id", event.getCategory());
        }

        if (event.getContentType() != null) {
            builder.put("error_title", event.getContentType());

        }
        if (event.getSource() != null) {
            builder.put("status_code", event.getSource());

        }

        // A null event name sends nothing, though the builder is still filled above.
        if (event.getEventName() != null) {
            builder.build().track(action);
        }
    }

    public static void trackOrganizationMenu(final String action) {
        trackLocatedEvent(action, "organization_menu");
    }


    /**
     * details[0] is the title and details[1] the details text, in the order buildErrorDetails
     * returns them.
     */
    public static void trackErrorResponse(final String event, final String location, final ApiErrorResponse response) {
        String[] details = buildErrorDetails(response);
        trackErrorEvent(event, location, details[0], details[1]);
    }

    /**
     * Title and details are put even when null, as they are when trackLocatedEvent calls this.
     */
    public static void trackErrorEvent(final String event, final String location, final String title, final String details) {
        WeldaTraApplication context = WeldaTraApplication.getInstance();
        Builder builder = BehaviorAnalytics.builder();
        String programId = AppStateManger.getProgramId();
        String brandId = StateManager.getBrandId(context);
        builder.put("program_membership_id", programId);
        builder.put("brand_id", brandId);
        builder.put("location", location);
        builder.put("error_title", title);
        builder.put("status_code", details);
        builder.build().track(event);
    }

    /**
     * Skips null, empty and whitespace-only values.
     */
    public static void addIfNotBlank(String key, String value, Builder builder) {
        if (!StringUtils.isBlank(value)) {
            builder.put(key, value);
        }
    }

    /**
     * Uses the same derivation as buildErrorDetails but stores the result on the event: the title
     * goes into content type and the details into source. The same event object is returned.
     */
    public static FeedTrackEvent applyErrorToEvent(FeedTrackEvent event, final ApiErrorResponse response) {
        event.setContentType(response.hasErrors() ? response.getErrors().get(0).getTitle() : String.valueOf(response.errorCode));
        event.setSource(response.hasErrors() && response.getErrors().get(0).getDetails() != null && !response.getErrors().get(0).getDetails().isEmpty()
                ? response.getErrors().get(0).getDetails().get(0).getError() :
                response.getLocalizedMessage() == null ?
                        response.getMessage() == null ? "Server Error" : response.getMessage()
                        : response.getLocalizedMessage());
        return event;
    }

    /**
     * The title is the first error's title when hasErrors() is true, otherwise errorCode as text.
     * The details come from the first error's first detail, then the localized message, then the
     * message, then "Server Error". For example, no errors, errorCode 404 and both messages null
     * gives {"404", "Server Error"}. hasErrors() must mean that getErrors() has a first element.
     */
    public static String[] buildErrorDetails(final ApiErrorResponse response) {
        String mTitle = response.hasErrors() ? response.getErrors().get(0).getTitle() : String.valueOf(response.errorCode);
        String mDetails = response.hasErrors() && response.getErrors().get(0).getDetails() != null && !response.getErrors().get(0).getDetails().isEmpty()
                ? response.getErrors().get(0).getDetails().get(0).getError() :
                response.getLocalizedMessage() == null ?
                        response.getMessage() == null ? "Server Error" : response.getMessage()
                        : response.getLocalizedMessage();

        return new String[]{mTitle, mDetails};
    }

}
