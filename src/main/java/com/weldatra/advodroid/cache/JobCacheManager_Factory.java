/*
 * Dagger factory for JobCacheManager that keeps the JobRepository provider and builds a new
 * manager on each get() call.
 */
package com.weldatra.advodroid.cache;

import com.weldatra.advodroid.datarepository.jobs.JobRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobCacheManager_Factory implements Factory<JobCacheManager> {
  public final Provider<JobRepository> repositoryProvider;

  public JobCacheManager_Factory(Provider<JobRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public JobCacheManager get() {
    // The provider is asked for a repository once per manager that is built.
    return new JobCacheManager(repositoryProvider.get());
  }

  public static JobCacheManager_Factory create(Provider<JobRepository> repositoryProvider) {
    return new JobCacheManager_Factory(repositoryProvider);
  }
}
