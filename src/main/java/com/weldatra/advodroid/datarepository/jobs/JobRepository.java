/*
 * Contract for job storage: a live list of jobs, a lookup of a single job, a save, and a combined
 * removal of a job and its file.
 */
package com.weldatra.advodroid.datarepository.jobs;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.model.UploadContentJobModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface JobRepository {
    LiveData<List<UploadContentJobModel>> getJobs();
    Single<UploadContentJobModel> getJob(String id);
    Completable saveJob(UploadContentJobModel job);
    /**
     * Implementations receive the job id together with the path of the file to delete alongside
     * it.
     */
    Completable removeJobAndFile(String id, String receiptPath);
}
