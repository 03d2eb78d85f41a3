/*
 * Holds a set of pending job ids and a loading flag for other code to read and set.
 * getPendingJobIds returns the set itself rather than a copy, so additions and removals made by
 * callers are shared.
 */
package com.weldatra.advodroid.cache;

import com.weldatra.advodroid.datarepository.jobs.JobRepository;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class JobCacheManager {

    public Set<String> getPendingJobIds() {
        return pendingJobIds;
    }

    public Set<String> pendingJobIds = new HashSet<>();

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean loading;

    @Inject
    public JobCacheManager(JobRepository repository) {

    }
}
