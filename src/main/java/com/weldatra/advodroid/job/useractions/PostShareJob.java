/*
 * Records a share of a feed item with the server as a queued job. Once the server returns an
 * engagement, it updates local data, the UI and analytics. The constructor flattens the feed and
 * the request to JSON so the persisted job carries only strings. onRun injects the dependencies,
 * rebuilds the feed and posts the engagement with the session and app-state keys.
 * handleEngagementResponse then appends the shared channel to the feed, pushes custom-tab session
 * views, posts an UpdateFeedItemEvent with the updated feed and tracks a share success. The
 * callback reads the feed field that onRun fills.
 */
package com.weldatra.advodroid.job.useractions;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.EngagementRequest;
import com.weldatra.advodroid.api.model.EngagementResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.util.network.JsonUtil;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Job to post and manage shares.
 */
public class PostShareJob extends Job {
    @Inject
    public UserActionService userActionService;

    @Inject
    public FeedsActionRepository feedRepository;

    @Inject
    public CacheManager mCacheManager;

    /**
     * Transient, so it is empty after a restore; onRun rebuilds it from feedJson before any
     * request is made.
     */
    public transient Feed feed;
    public String feedJson;
    /**
     * Kept as raw JSON and sent unchanged as the engagement body.
     */
    public final String requestJson;
    public final String channelId;
    /**
     * Stored as text; the value "-1" means there is no position and is left out of analytics.
     */
    public final String position;
    public final String location;
    public final String profileId;

    public PostShareJob(Feed feed,
                        EngagementRequest engagementRequest,
                        String channelId,
                        String position,
                        String location,
                        String profileId) {
        super(createParams("post_share_action"));
        this.feedJson = JsonUtil.toJson(feed);
        this.requestJson = JsonUtil.toJson(engagementRequest);
        this.channelId = channelId;
        this.position = position;
        this.location = location;
        this.profileId = profileId;
    }

    /**
     * High priority, network required, persisted across restarts, and run in order with other jobs
     * in the same group.
     */
    private static Params createParams(String groupId) {
        return new Params(Priority.HIGH).requireNetwork().persist().groupBy(groupId);
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() {
        // Must run before the services are used, since a restored job holds no injected services.
        WeldaTraApplication.getInstance().getGraph().injectPostShareJob(this);

        WeldaTraApplication application = WeldaTraApplication.getInstance();

        String sessionId = StateManager.getSessionIdFromContext(application);
        String appStateKey = StateManager.getAppStateKeyFromContext(application);

        feed = JsonUtil.fromJson(feedJson, Feed.class);

        // If the JSON does not yield a feed, no request is sent and the job ends without any
        // event.
        if (feed != null) {
            userActionService.postEngagement(sessionId,
                feed.getId(),
                appStateKey,
                requestJson,
                this::handleEngagementResponse,
                new ApiErrorListener());
        }
    }

    /**
     * Handles response from post engagement to make changes in database and notifies event to UI
     */
    public final void handleEngagementResponse(EngagementResponse engagementResponse) {
        // A missing or empty engagement list ends handling silently. Otherwise only the first
        // engagement is used, both here and in analytics.
        if (engagementResponse != null
            && engagementResponse.getEngagements() != null
            && engagementResponse.getEngagements().size() > 0) {
            // Runs before the event is built, so the serialized feed in the event already lists
            // the new channel.
            addSharedNetwork(engagementResponse, feed);

            CustomTabBroadcastReceiver.pushRemoteViewsToSession(
                feed.getAttributes().getId(),
                channelId,
                position,
                location,
                profileId);

            EventBus.getDefault()
                .post(new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.SHARE, JsonUtil.toJson(feed), true));

            trackShareAnalytics(engagementResponse);
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
    }

    /**
     * Add share network to DB.
     */
    public final void addSharedNetwork(EngagementResponse engagementResponse,
                                       Feed feed) {
        List<String> channelsList = feed.getSharedToSocialNetworks();
        // Appends without a duplicate check, so sharing twice to the same channel lists it twice;
        // for example, ["a"] plus "a" gives ["a","a"].
        channelsList.add(engagementResponse.getEngagements().get(0).getChannel());
        feed.setSharedToSocialNetworks(channelsList);
        // Subscribes with no callbacks, so the outcome of the database write is not checked here.
        feedRepository.updateFeedAttributes(feed).subscribe();
    }

    /**
     * Sends share analytics
     */
    public final void trackShareAnalytics(EngagementResponse engagementResponse) {

        BehaviorAnalytics.Builder eventBuilder = BehaviorAnalytics.builder();
        eventBuilder.put("content_id", feed.getId());
        eventBuilder.put("feed_item_id", feed.getFeedItemId());
        eventBuilder.put("featured", feed.isFeatured());
        // The channel id and its cached name are added only when the location is "channel", in any
        // letter case.
        if (StringUtils.equalsIgnoreCase(location, "channel")) {
            String channelName = mCacheManager.getChannelName(channelId);
            eventBuilder.put("content_channel_id", channelId);
            eventBuilder.put("content_channel_name", channelName);
        }

        if (CommonTrackingUtil.isProfileTrackable(location, profileId)) {
            eventBuilder.put("profile_id", profileId);
        }

        eventBuilder.put("trackable_url", feed.getShortUrl());
        eventBuilder.put("destination", engagementResponse.getEngagements().get(0).getChannel());
        eventBuilder.put("location", location);

        // Compares text with text, so only the exact string "-1" is omitted; any other value,
        // including an empty one, is sent.
        if (!StringUtils.equals(position, String.valueOf(-1))) {
            eventBuilder.put("position", position);
        }

        eventBuilder.build()
            .track("ADV:ShareButton:success");
    }
}
