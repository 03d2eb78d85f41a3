/*
 * Takes a user, program and feed id as a queued job, calls the feed activity service's
 * program-membership endpoint and only logs the outcome. The service is injected at the start of
 * onRun because it is transient and absent after a restore. No event is posted and no local data
 * changes on either success or failure.
 */
package com.weldatra.advodroid.job.useractions;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.job.Priority;

import javax.inject.Inject;

import timber.log.Timber;

public class ResetUnviewedCounterJob extends Job {

    @Inject
    public transient FeedActivityService mFeedActivityService;

    public String userId;
    public String feedId;
    public String programId;


    /**
     * The arguments arrive in the order user, program, feed; onRun passes them to the service as
     * user, program, feed as well.
     */
    public ResetUnviewedCounterJob(String userId, String programId, String feedId) {
        super(createParams("content_viewed_job"));
        this.userId = userId;
        this.programId = programId;
        this.feedId = feedId;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() {
        // Injection precedes the call, because the transient service would be null on a restored
        // job.
        WeldaTraApplication.from(WeldaTraApplication.getInstance()).getGraph().injectResetUnviewedCounterJob(this);
        mFeedActivityService.fetchProgramMemberships(userId,
                programId, feedId,
                response -> {
                    Timber.d("reset counter job done");
                },
                new ApiErrorListener() {
                    @Override
                    public void handleApiErrorResponse(ApiErrorResponse apiErrorResponse) {
                        // Errors are only logged; neither the queue nor the UI is told of a
                        // failure.
                        Timber.e("reset counter job error : %s", apiErrorResponse.toString());
                    }
                });

    }

    private static Params createParams(String groupId) {
        return new Params(Priority.HIGH).requireNetwork().persist().groupBy(groupId);
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {

    }
}
