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

    public final JobCacheManager cacheManager;

    public ApiJobManager(Configuration configuration, JobCacheManager cacheManager) {
        super(configuration);
        this.cacheManager = cacheManager;
        a(new JobManagerCallback() {
            @Override
            public void a(Job job) {
                Timber.a("onJobAdded %s", job.d());
                if (job instanceof ContentUploadingJob && job.j() != null) {
                    getCacheManager(ApiJobManager.this).getPendingJobIds().add(job.j().iterator().next());
                } else if (StringUtils.equals(job.g(), "update_content_action")) {
                    getCacheManager(ApiJobManager.this).setLoading(true);
                }
            }

            @Override
            public void a(Job job, int resultCode) {
                Timber.a("onJobRun %s resultCode : %d", job.d(), resultCode);
            }

            @Override
            public void b(Job job, int resultCode) {
                Timber.a("onAfterJobRun %s resultCode : %d", job.d(), resultCode);
                if (job instanceof ContentUploadingJob && job.j() != null) {
                    getCacheManager(ApiJobManager.this).getPendingJobIds().remove(job.j().iterator().next());
                } else if (StringUtils.equals(job.g(), "update_content_action")) {
                    getCacheManager(ApiJobManager.this).setLoading(false);
                }
            }

            @Override
            public void b(Job job) {
                Timber.a("onDone %s", job.d());
            }

            @Override
            public void a(Job job, boolean byCancelRequest, Throwable throwable) {
                String throwableMessage = null;
                if (throwable != null) {
                    throwableMessage = throwable.getMessage();
                }
                Timber.a("onJobCancelled %s byCancelRequest : %s throwable : %s",
                        job.d(), byCancelRequest, throwableMessage);
            }
        });
    }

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
        builder.d(1);
        builder.c(5);
        builder.b(1);
        builder.a(120);
        builder.a(new DefaultQueueFactory());
        builder.a(new CustomLogger() {
            @Override
            public boolean a() {
                return false;
            }

            @Override
            public void a(String text, Object... args) {
                Timber.a(text, args);
            }

            @Override
            public void b(String text, Object... args) {
                Timber.d(text, args);
            }

            @Override
            public void c(String text, Object... args) {
                Timber.a(text, args);
            }

            @Override
            public void a(Throwable t, String text, Object... args) {
                Timber.a(t, text, args);
            }
        });
        return builder.a();
    }
}
