/*
 * Job whose hooks are all empty, so concrete jobs can extend it and override only the hooks they
 * need.
 */
package com.weldatra.advodroid.job;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

/**
 * Base class for jobs in this app.
 */

public class BaseJob extends Job {

    public BaseJob(Params params) {
        super(params);
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() {

    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount,
                                      int maxRunCount) {
        return null;
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {

    }
}
