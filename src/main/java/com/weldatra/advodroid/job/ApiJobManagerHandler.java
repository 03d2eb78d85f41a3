/*
 * Builds the ApiJobManager off the calling thread and lets other code wait for it. initialize
 * starts construction on a new RxJava thread and returns at once. When construction finishes, the
 * manager is stored and the one-count latch is released. getJobManager blocks until that happens,
 * so calling it without a prior initialize waits forever.
 */
package com.weldatra.advodroid.job;

import android.annotation.SuppressLint;
import android.content.Context;

import com.birbit.android.jobqueue.config.Configuration;
import com.weldatra.advodroid.cache.JobCacheManager;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

public class ApiJobManagerHandler {

    public ApiJobManager jobManager;
    /**
     * Count of 1, released once when the manager is stored.
     */
    public CountDownLatch initLatch = new CountDownLatch(1);

    @Inject
    public ApiJobManagerHandler() {
    }

    /**
     * Initialize {@link ApiJobManager}.
     *
     * @param context {@link Context}
     * @param cacheManager {@link JobCacheManager}
     */
    @SuppressLint("CheckResult")
    public ApiJobManagerHandler initialize(final Context context, final JobCacheManager cacheManager) {
        // The subscription is not kept, so construction cannot be cancelled once started.
        Single.create((SingleOnSubscribe<Object>) emitter -> {
            Configuration config = ApiJobManager.createConfiguration(context);
            emitter.onSuccess(new ApiJobManager(config, cacheManager));
        }).subscribeOn(Schedulers.newThread())
                .subscribe(jobManager -> {
                    this.jobManager = (ApiJobManager) jobManager;
                    initLatch.countDown();
                });
        return this;
    }

    /**
     * Get {@link ApiJobManager}.
     *
     * @return {@link ApiJobManager}
     */
    public ApiJobManager getJobManager() {
        try {
            // If the wait is interrupted, the trace is printed and the current field is returned,
            // which can still be null.
            initLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return jobManager;
    }
}
