/*
 * Fetches one feed item by its id from the feed repository once a network is available. The
 * repository field is transient and empty until the first step of onRun injects it. The response
 * is ignored, and a failure is only logged.
 */
package com.weldatra.advodroid.job.misc;

import com.birbit.android.jobqueue.Params;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;

import javax.inject.Inject;

import timber.log.Timber;

public class FetchFeedItemJob extends BaseJob {
    @Inject
    public transient FeedRepository mFeedRepository;

    public String feedItemId;

    public FetchFeedItemJob(String feedItemId) {
        super(createParams());
        this.feedItemId = feedItemId;
    }

    /**
     * Create required parameters for the Job.
     *
     * @return params
     */
    private static Params createParams() {
        Params params = new Params(Priority.HIGH);
        params.requireNetwork();

        return params;
    }

    @Override
    public void onRun() {
        // Injection must come first, or mFeedRepository is still null when fetchFeed is called.
        WeldaTraApplication.getInstance().getGraph().injectFetchFeedItemJob(this);
        // The success handler does nothing with the response. An error is logged with its
        // localized message, and the job is not told about it, so it ends normally.
        mFeedRepository
                .fetchFeed(feedItemId)
                .subscribe(
                        response -> {

                        },
                        e ->
                                Timber.e(
                                        "Request failed with %s", e.getLocalizedMessage()));
    }
}
