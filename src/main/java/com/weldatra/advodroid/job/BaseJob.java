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
    public void m() {

    }

    @Override
    public void n() {

    }

    @Override
    public RetryConstraint a(Throwable throwable, int runCount,
                                      int maxRunCount) {
        return null;
    }

    @Override
    public void a(int cancelReason, Throwable throwable) {

    }
}
