/*
 * Sends a like or unlike for one content item as a queued job and reports the result on the
 * EventBus. The constructor keeps the request data in plain fields that survive persistence.
 * onAdded pushes custom-tab session views when the job is queued. onRun later injects the service
 * and repository, calls postReaction or deleteReaction depending on the liked flag, and posts a
 * LikeContentEvent with SUCCESS or FAILURE, the position and LIKE or UNLIKE. On failure it first
 * writes the opposite like state for the feed back to the repository.
 */
package com.weldatra.advodroid.job.useractions;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.LikeContentEvent;
import com.weldatra.advodroid.job.Priority;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LikeContentJob extends Job {
    /**
     * Transient, so a persisted job is stored without it; the injection at the start of onRun
     * supplies it again.
     */
    @Inject
    public transient UserActionService mUserActionService;
    @Inject
    public transient FeedRepository mFeedRepository;
    public String authToken;
    public String userId;
    public String contentId;
    public boolean liked;
    public int position;
    public String feedId;
    public String shareUrl;
    public String source;
    public String location;

    public LikeContentJob(String authToken, String userId,
                          String feedId, String contentId,
                          boolean liked, String channelId,
                          int position, String location, String source, String shareUrl) {
        super(createParams("content_like_action"));
        this.authToken = authToken;
        this.liked = liked;
        this.userId = userId;
        this.contentId = contentId;
        this.feedId = feedId;
        this.position = position;
        this.location = location;
        this.source = source;
        this.shareUrl = shareUrl;
    }

    @Override
    public void onAdded() {
        // Pushes the content id, share URL, position as text (3 becomes "3"), location and source
        // as soon as the queue accepts the job, before any network call.
        CustomTabBroadcastReceiver.pushRemoteViewsToSession(contentId,
            shareUrl,
            String.valueOf(position),
            location,
            source);
    }

    @Override
    public void onRun() {
        // Must come first, because after a restore the transient fields are null and both branches
        // below use them.
        WeldaTraApplication.from(WeldaTraApplication.getInstance()).getGraph().injectLikeContentJob(this);
        // A true flag calls postReaction and a false flag calls deleteReaction, each with the
        // reaction type "like".
        if (liked) {
            mUserActionService.postReaction(userId, contentId, authToken, "like", new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    EventBus.getDefault().post(new LikeContentEvent(contentId, ApplicationConstants.Status.SUCCESS, position, ApplicationConstants.LikeType.LIKE));
                }
            }, new ApiErrorListener() {
                @Override
                public void handleApiErrorResponse(ApiErrorResponse apiErrorResponse) {
                    super.handleApiErrorResponse(apiErrorResponse);
                    // Restore the previous like state in the local store
                    updateLikeState(!liked);
                    // Posted after the revert has been started, and it carries the same type as
                    // the action that was attempted.
                    EventBus.getDefault().post(new LikeContentEvent(contentId, ApplicationConstants.Status.FAILURE, position, ApplicationConstants.LikeType.LIKE));
                }
            });
        } else {
            mUserActionService.deleteReaction(userId, contentId, authToken, "like", new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    EventBus.getDefault().post(new LikeContentEvent(contentId, ApplicationConstants.Status.SUCCESS, position, ApplicationConstants.LikeType.UNLIKE));
                }
            }, new ApiErrorListener() {
                @Override
                public void handleApiErrorResponse(ApiErrorResponse apiErrorResponse) {
                    super.handleApiErrorResponse(apiErrorResponse);
                    // Restore the previous like state in the local store
                    updateLikeState(!liked);
                    EventBus.getDefault().post(new LikeContentEvent(contentId, ApplicationConstants.Status.FAILURE, position, ApplicationConstants.LikeType.UNLIKE));
                }
            });
        }
    }

    /**
     * Subscribes with no callbacks, so the store write for the feed id runs without its result
     * being observed here. The parameter shadows the field, so callers pass the state to store
     * explicitly.
     */
    public final void updateLikeState(boolean liked) {
        mFeedRepository.setFeedsState(feedId, liked)
            .subscribe();
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Supplies no custom retry rule, so the queue's own handling of a null constraint applies.
        return null;
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
    }

    /**
     * Sets high priority, runs only with network, persists across restarts, and groups by the id
     * so jobs sharing that id run one at a time.
     */
    private static Params createParams(String groupId) {
        return new Params(Priority.HIGH).requireNetwork().persist().groupBy(groupId);
    }
}
