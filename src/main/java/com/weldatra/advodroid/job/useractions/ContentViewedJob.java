/*
 * Reports to the server that a user viewed a content item, then marks the item viewed locally. The
 * feed item is kept as a JSON string, which is stored with the persisted job and parsed only after
 * the server call succeeds. It is then flagged as viewed, an UpdateFeedItemEvent with the
 * re-serialized item is posted, and the repository marks the item viewed. Jobs need a network, are
 * persisted and share the group "content_viewed_job".
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.Response;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.util.network.JsonUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ContentViewedJob extends Job {

    @Inject
    public transient UserActionService mUserActionService;

    @Inject
    public transient FeedRepository mFeedRepository;

    public String itemId;
    public String userId;
    public String token;
    public String feedJson;

    public ContentViewedJob(String itemId, String userId, String token, String feedJson) {
        super(createParams());
        this.itemId = itemId;
        this.userId = userId;
        this.token = token;
        this.feedJson = feedJson;
    }

    /**
     * Create required parameters for the Job.
     *
     * @return params
     */
    private static Params createParams() {
        Params params = new Params(Priority.HIGH);
        params.requireNetwork();
        params.persist();
        params.groupBy("content_viewed_job");

        return params;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // Must run first; the transient service and repository fields are null until this fills
        // them.
        WeldaTraApplication.from(WeldaTraApplication.getInstance())
                .getGraph().injectContentViewedJob(this);

        // The reaction type is "view", and token is passed as the second argument.
        mUserActionService.postReaction(userId, token, itemId, "view",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // If parsing yields null or the item has no attributes, nothing is posted
                        // or stored, even though the server call succeeded.
                        Feed item = JsonUtil.fromJson(feedJson, Feed.class);
                        if (item != null && item.getAttributes() !=null) {
                            item.getAttributes().setIsViewed(true);
                            EventBus.getDefault().post(new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.CONTENT_VIEWED,
                                    JsonUtil.toJson(item), true));
                            // Runs after the event is posted; subscribe() starts the update and
                            // its result is not used.
                            mFeedRepository.markFeedViewed(item.getFeedItemId()).subscribe();
                        }
                    }
                }, new ApiErrorListener() {
                    // API errors are ignored: no event is posted and no local state changes.
                    @Override
                    public void handleApiErrorResponse(ApiErrorResponse response) {

                    }
                });
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int i, int i1) {
        // Request failures come back through the listener, not as a throwable from onRun.
        // Returning null leaves any retry choice to the job queue's default handling.
        return null;
    }

    @Override
    public void onCancel(int i, Throwable throwable) {

    }
}
