/*
 * Dagger Factory that builds a new JobDataRepository on each get() call, taking its JobDataSource
 * from the supplied provider at that moment; create is a static shortcut for the constructor.
 */
package com.weldatra.advodroid.datarepository.jobs;

import com.weldatra.advodroid.datarepository.jobs.datasource.JobDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobDataRepository_Factory implements Factory<JobDataRepository> {
  public final Provider<JobDataSource> jobDataSourceProvider;

  public JobDataRepository_Factory(Provider<JobDataSource> jobDataSourceProvider) {
    this.jobDataSourceProvider = jobDataSourceProvider;
  }

  @Override
  public JobDataRepository get() {
    // The provider is asked again on every call, so the data source is resolved per call rather
    // than kept by the factory.
    return new JobDataRepository(jobDataSourceProvider.get());
  }

  public static JobDataRepository_Factory create(Provider<JobDataSource> jobDataSourceProvider) {
    return new JobDataRepository_Factory(jobDataSourceProvider);
  }
}
