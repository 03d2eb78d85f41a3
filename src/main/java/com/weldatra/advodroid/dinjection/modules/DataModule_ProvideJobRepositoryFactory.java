/*
 * Provider that serves the JobRepository binding by passing the JobDataRepository from
 * jobRepositoryProvider through DataModule.provideJobRepository.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.datarepository.jobs.JobDataRepository;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideJobRepositoryFactory
    implements Factory<JobRepository> {
  public final DataModule module;

  public final Provider<JobDataRepository> jobRepositoryProvider;

  public DataModule_ProvideJobRepositoryFactory(
      DataModule module, Provider<JobDataRepository> jobRepositoryProvider) {
    this.module = module;
    this.jobRepositoryProvider = jobRepositoryProvider;
  }

  @Override
  public JobRepository get() {
    // Nothing is cached; the returned object is whatever the provider yields on this call, and a
    // null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideJobRepository(jobRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static DataModule_ProvideJobRepositoryFactory create(
      DataModule module, Provider<JobDataRepository> jobRepositoryProvider) {
    return new DataModule_ProvideJobRepositoryFactory(module, jobRepositoryProvider);
  }
}
