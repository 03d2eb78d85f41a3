/*
 * JobManager subclass that mirrors job progress into a shared JobCacheManager. The constructor
 * registers a callback that records an upload job's first tag as a pending id when the job is
 * added, and removes it after the job runs. The same callback sets the loading flag on and off
 * around jobs in the "update_content_action" run group. createConfiguration builds the queue setup
 * used to construct the manager and routes the library's own logging to Timber.
 */
package com.weldatra.advodroid.job;

import android.content.Context;

import com.birbit.android.jobqueue.DefaultQueueFactory;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.callback.JobManagerCallback;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.weldatra.advodroid.cache.JobCacheManager;
import com.weldatra.advodroid.job.useractions.ContentUploadingJob;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class ApiJobManager extends JobManager{

    /**
     * Shared with the callback registered below, which reads it through getCacheManager.
     */
    public final JobCacheManager cacheManager;

    public ApiJobManager(Configuration configuration, JobCacheManager cacheManager) {
        super(configuration);
        this.cacheManager = cacheManager;
        addCallback(new JobManagerCallback() {
            @Override
            public void onJobAdded(Job job) {
                Timber.d("onJobAdded %s", job.getId());
                // Only the first element of the tag set counts as the pending id; an empty tag set
                // would make next() throw NoSuchElementException. Upload jobs are tested first, so
                // an upload job never touches the loading flag.
                if (job instanceof ContentUploadingJob && job.getTags() != null) {
                    getCacheManager(ApiJobManager.this).getPendingJobIds().add(job.getTags().iterator().next());
                } else if (StringUtils.equals(job.getRunGroupId(), "update_content_action")) {
                    getCacheManager(ApiJobManager.this).setLoading(true);
                }
            }

            @Override
            public void onJobRun(Job job, int resultCode) {
                Timber.d("onJobRun %s resultCode : %d", job.getId(), resultCode);
            }

            @Override
            public void onAfterJobRun(Job job, int resultCode) {
                Timber.d("onAfterJobRun %s resultCode : %d", job.getId(), resultCode);
                // Mirrors onJobAdded with the same tag and the same run group. A pending id or the
                // loading flag lasts from queueing until a run attempt ends, whatever the result
                // code.
                if (job instanceof ContentUploadingJob && job.getTags() != null) {
                    getCacheManager(ApiJobManager.this).getPendingJobIds().remove(job.getTags().iterator().next());
                } else if (StringUtils.equals(job.getRunGroupId(), "update_content_action")) {
                    getCacheManager(ApiJobManager.this).setLoading(false);
                }
            }

            @Override
            public void onDone(Job job) {
                Timber.d("onDone %s", job.getId());
            }

            @Override
            public void onJobCancelled(Job job, boolean byCancelRequest, Throwable throwable) {
                // The throwable can be null, for example on a plain cancel request; the log then
                // shows null for it.
                String throwableMessage = null;
                if (throwable != null) {
                    throwableMessage = throwable.getMessage();
                }
                Timber.d("onJobCancelled %s byCancelRequest : %s throwable : %s",
                        job.getId(), byCancelRequest, throwableMessage);
            }
        });
    }

    /**
     * Static accessor that the anonymous callback calls with ApiJobManager.this.
     */
    public static JobCacheManager getCacheManager(ApiJobManager manager) {
        return manager.cacheManager;
    }

    /**
     * Helper to build an instance of {@link Configuration}.
     *
     * @param context {@link Context}
     */
    public static Configuration createConfiguration(Context context) {
        Configuration.Builder builder = new Configuration.Builder(context);
        // Runs between 1 and 5 consumer threads, and load factor 1 lets one consumer start per
        // waiting job. With 3 jobs ready, up to 3 consumers run; with 8 ready, the count stops at
        // 5. Idle consumers are kept for 120 seconds.
        builder.minConsumerCount(1);
        builder.maxConsumerCount(5);
        builder.loadFactor(1);
        builder.consumerKeepAlive(120);
        builder.queueFactory(new DefaultQueueFactory());
        builder.customLogger(new CustomLogger() {
            @Override
            public boolean isDebugEnabled() {
                return false;
            }

            @Override
            public void d(String text, Object... args) {
                Timber.d(text, args);
            }

            // Messages from e without a throwable, and verbose ones, are logged at Timber debug
            // level; only e with a Throwable reaches Timber.e.
            @Override
            public void e(String text, Object... args) {
                Timber.d(text, args);
            }

            @Override
            public void v(String text, Object... args) {
                Timber.d(text, args);
            }

            @Override
            public void e(Throwable t, String text, Object... args) {
                Timber.e(t, text, args);
            }
        });
        return builder.build();
    }
}
