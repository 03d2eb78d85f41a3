/*
 * Queues a high-priority job that asks the application's program data helper to refresh once a
 * network is available. The job is persisted, and only one instance keyed by
 * "counter_update_action" is kept in the queue.
 */
package com.weldatra.advodroid.job.misc;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.job.Priority;

// Refreshes the counters kept by the program data helper.
public class CounterUpdateJob extends Job {

    public CounterUpdateJob() {
        super(createParams());
    }

    private static Params createParams() {
        Params params = new Params(Priority.HIGH);
        params.requireNetwork();
        params.persist();
        // If a job with the same single-instance key is already waiting, adding another does not
        // queue a second copy.
        params.singleInstanceBy("counter_update_action");
        return params;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        WeldaTraApplication.getInstance().getProgramDataHelper().refresh();
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int i, int i1) {
        // CANCEL drops the job when the refresh throws, so it is never run again.
        return RetryConstraint.CANCEL;
    }

    @Override
    public void onCancel(int i, Throwable throwable) {
    }
}
