/*
 * Thin wrapper over the jobs DAO of ApplicationDataBase: each method gets the DAO and forwards one
 * call. Apart from getJobs, which returns LiveData, the methods return plain values or void and
 * block the caller, so JobDataRepository moves them onto the IO scheduler.
 */
package com.weldatra.advodroid.datarepository.jobs.datasource;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.model.UploadContentJobModel;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class JobDataSource {

    public final ApplicationDataBase database;

    @Inject
    public JobDataSource(ApplicationDataBase database) {
        this.database = database;
    }

    public LiveData<List<UploadContentJobModel>> getJobs() {
        return database.getJobsDao().getAllJobs();
    }

    public void deleteJob(final String id) {
        database.getJobsDao().deleteById(id);
    }

    public UploadContentJobModel getJob(String id) {
        // The DAO's result is returned unchanged, including for an unknown id; JobDataRepository
        // wraps this call in fromCallable, where a null result turns into an error.
        return database.getJobsDao().getJob(id);
    }

    public void insertJob(UploadContentJobModel uploadContentJobModel) {
        database.getJobsDao().insert(uploadContentJobModel);
    }
}
