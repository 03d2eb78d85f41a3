/*
 * Dagger members injector for SubmitContentJob. injectMembers pulls one value from each of three
 * providers, for the user action service, the cache manager and the configuration reader, and
 * assigns them to the job's public fields through static setters. Component code may call the
 * setters on their own, and they assign without checks.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitContentJob_MembersInjector implements MembersInjector<SubmitContentJob> {
  private final Provider<UserActionService> mUserActionServiceProvider;
  private final Provider<CacheManager> mCacheManagerProvider;
  private final Provider<ConfigurationReader> mConfigurationReaderProvider;

  public SubmitContentJob_MembersInjector(
      Provider<UserActionService> mUserActionServiceProvider,
      Provider<CacheManager> mCacheManagerProvider,
      Provider<ConfigurationReader> mConfigurationReaderProvider) {
    this.mUserActionServiceProvider = mUserActionServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mConfigurationReaderProvider = mConfigurationReaderProvider;
  }

  @Override
  public void injectMembers(SubmitContentJob instance) {
    // The job reads the service and the reader when submitting, and the cache manager only when
    // building the success message, yet all three are set on every call. Whether instances are
    // shared follows each binding's scope.
    SubmitContentJob_MembersInjector.setUserActionService(instance, mUserActionServiceProvider.get());
    SubmitContentJob_MembersInjector.setCacheManager(instance, mCacheManagerProvider.get());
    SubmitContentJob_MembersInjector.setConfigurationReader(instance, mConfigurationReaderProvider.get());
  }

  public static void setUserActionService(
      SubmitContentJob instance, UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }

  public static void setCacheManager(
      SubmitContentJob instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void setConfigurationReader(
      SubmitContentJob instance, ConfigurationReader mConfigurationReader) {
    instance.mConfigurationReader = mConfigurationReader;
  }
}
