/*
 * Provider for the ApiJobManagerHandler that fetches a JobCacheManager from its provider and hands
 * it to NetworkModule.provideApiJobManagerHandler.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.cache.JobCacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideApiJobManagetHandlerFactory
    implements Factory<ApiJobManagerHandler> {
  public final NetworkModule module;

  public final Provider<JobCacheManager> jobCacheManagerProvider;

  public NetworkModule_ProvideApiJobManagetHandlerFactory(
      NetworkModule module, Provider<JobCacheManager> jobCacheManagerProvider) {
    this.module = module;
    this.jobCacheManagerProvider = jobCacheManagerProvider;
  }

  @Override
  public ApiJobManagerHandler get() {
    // Each call obtains a JobCacheManager and runs a fresh construction and initialize with the
    // module's current Context; the result is not kept here, and a null throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideApiJobManagerHandler(jobCacheManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static NetworkModule_ProvideApiJobManagetHandlerFactory create(
      NetworkModule module, Provider<JobCacheManager> jobCacheManagerProvider) {
    return new NetworkModule_ProvideApiJobManagetHandlerFactory(module, jobCacheManagerProvider);
  }
}
