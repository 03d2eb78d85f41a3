/*
 * Declares the upload-job queries a Room implementation must provide: one job by id, all jobs as
 * observable LiveData, and deleting one or all.
 */
package com.weldatra.advodroid.dataprovider.dao;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.model.UploadContentJobModel;

import java.util.List;

/**
 * Data Access Object for upload content jobs
 */
public abstract class JobsDao implements BaseDao<UploadContentJobModel> {

    public abstract UploadContentJobModel getJob(String jobId);

    public abstract LiveData<List<UploadContentJobModel>> getAllJobs();

    public abstract void deleteAll();


    public abstract void deleteById(String jobId);
}
