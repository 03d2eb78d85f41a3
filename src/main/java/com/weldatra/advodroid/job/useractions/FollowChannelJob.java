/*
 * Sends one user's follow or unfollow of a content channel to the server as a queued background
 * job. The constructor captures the ids, the wanted follow state, a feed-refresh flag and an
 * optional tracking event. createParams makes the job high priority, network-bound, persisted and
 * grouped with other follow jobs. onRun injects the services and posts a membership body holding a
 * single program membership with the follow flag. On success it posts a feed update event and
 * records analytics; on failure persistFollow writes the opposite flag back to the channel
 * repository.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.Response;
import com.birbit.android.jobqueue.Params;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.ContentChannelMembership;
import com.weldatra.advodroid.api.model.ContentChannelProgramMembership;
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.events.UpdateFeedEvent;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class FollowChannelJob extends BaseJob {

    /**
     * These plain fields are what the persisted job carries between runs; the injected services
     * below are transient and are set again in onRun.
     */
    public String channelId;
    public boolean following;
    public String userId;
    public String sourceId;
    public boolean refreshFeed;

    public FeedTrackEvent trackEvent;

    @Inject
    public transient UserActionService mUserActionService;
    @Inject
    public transient ChannelRepository mChannelRepository;


    public FollowChannelJob(String channelId, String userId, String sourceId, boolean following, boolean refreshFeed, FeedTrackEvent trackEvent) {
        super(createParams());
        this.channelId = channelId;
        this.following = following;
        this.userId = userId;
        this.sourceId = sourceId;
        this.trackEvent = trackEvent;
        this.refreshFeed = refreshFeed;
    }

    private static Params createParams() {
        Params params = new Params(Priority.HIGH);
        params.requireNetwork();
        params.persist();
        // Every follow job shares this group id, so the queue runs them one after another instead
        // of in parallel.
        params.groupBy("follow_channel_action");
        return params;
    }

    @Override
    public void onRun() {
        // Injection has to come first: after the job is restored, the transient services are null
        // and the post below would throw without them.
        WeldaTraApplication
                .from(WeldaTraApplication.getInstance())
                .getGraph()
                .injectFollowChannelJob(this);

        final ContentChannelMembership contentChannelMembership = new ContentChannelMembership();
        final ContentChannelProgramMembership membership = new ContentChannelProgramMembership();
        membership.setFollowing(following);
        contentChannelMembership.getContent_channels_program_memberships().add(membership);


        mUserActionService.postProgramMembership(userId, sourceId, channelId, contentChannelMembership,
                new Response.Listener<ProgramMembershipRequestResponse>() {
                    @Override
                    public void onResponse(ProgramMembershipRequestResponse response) {
                        EventBus.getDefault().post(new UpdateFeedEvent(false, refreshFeed));
                        if (trackEvent != null) {
                            // A location that contains "channel" in any letter case, such as
                            // "Channel_Header", is tracked as a channel follow with the new state.
                            // Any other location, such as "home_feed", goes to the generic feed
                            // item event.
                            if (StringUtils.containsIgnoreCase(trackEvent.getLocation(), "channel")) {
                                CommonTrackingUtil.trackChannelFollow(trackEvent.getContentChannelId(),
                                        trackEvent.getPosition(),
                                        following,
                                        trackEvent.getLocation(),
                                        trackEvent.getIndex(),
                                        trackEvent.getCategory());
                            } else {
                                CommonTrackingUtil.trackFeedItemEvent(trackEvent);
                            }
                        }
                    }
                },
                new ApiErrorListener() {
                    @Override
                    public void handleApiErrorResponse(ApiErrorResponse response) {
                        super.handleApiErrorResponse(response);
                        // revert the locally stored follow state
                        persistFollow(!following);
                    }
                }
        );
    }

    /**
     * Writes the follow flag for this job's channel into the channel repository; completion is
     * ignored and errors only go to Timber. The error path calls it with the negated flag, so a
     * failed follow stores false.
     */
    public final void persistFollow(boolean following) {
        mChannelRepository.updateFollowing(channelId, following)
                .subscribe(() -> {
                            // todo handle the response.
                        },
                        Timber::e);
    }
}
