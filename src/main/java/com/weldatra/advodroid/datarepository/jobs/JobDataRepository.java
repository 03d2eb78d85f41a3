/*
 * Exposes stored upload-content jobs as RxJava streams and LiveData, and forwards every storage
 * call to JobDataSource. For reads and writes, the blocking data-source call runs on the IO
 * scheduler and the result is delivered on the Android main thread. getJobs is the exception: it
 * returns the data source's LiveData directly. removeJobAndFile deletes the job record and then
 * the file at the given path, both inside one action.
 */
package com.weldatra.advodroid.datarepository.jobs;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.datarepository.jobs.datasource.JobDataSource;
import com.weldatra.advodroid.model.UploadContentJobModel;
import com.weldatra.advodroid.util.FileUtil;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class JobDataRepository implements JobRepository {

    public final JobDataSource jobDataSource;

    @Inject
    public JobDataRepository(JobDataSource jobDataSource) {
        this.jobDataSource = jobDataSource;
    }

    @Override
    public LiveData<List<UploadContentJobModel>> getJobs() {
        return jobDataSource.getJobs();
    }

    @Override
    public Single<UploadContentJobModel> getJob(String jobId) {
        // fromCallable delays the blocking lookup until subscription, so nothing is queried if no
        // one subscribes; a null result from the data source becomes an error on the Single.
        return Single.fromCallable(() -> jobDataSource.getJob(jobId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable saveJob(UploadContentJobModel job) {
        return Completable.fromAction(() -> jobDataSource.insertJob(job))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable removeJobAndFile(String jobId, String path) {
        // The record is deleted first. If deleteJob throws, the file deletion is skipped and the
        // Completable ends with that error.
        return Completable.fromAction(() -> {
            jobDataSource.deleteJob(jobId);
            FileUtil.deleteFile(path);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }
}
