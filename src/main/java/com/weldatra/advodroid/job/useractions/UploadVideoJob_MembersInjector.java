/*
 * Sets the six service fields of an UploadVideoJob from Dagger providers. The constructor stores
 * one provider per dependency. injectMembers asks each provider for a value and passes it to a
 * matching static setter, which writes the job's public field directly. The job calls its injector
 * at the start of onRun, so these fields are filled before any service is used.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadVideoJob_MembersInjector implements MembersInjector<UploadVideoJob> {
  private final Provider<UserActionService> mUserActionServiceProvider;
  private final Provider<ContentService> mContentServiceProvider;
  private final Provider<CacheManager> mCacheManagerProvider;
  private final Provider<JobRepository> mJobRepositoryProvider;
  private final Provider<ChannelCacheManager> channelManagerProvider;
  private final Provider<ConfigurationReader> configurationReaderProvider;

  /**
   * Keeps providers rather than values, so each injection asks them again and the provider decides
   * whether instances are shared.
   */
  public UploadVideoJob_MembersInjector(
      Provider<UserActionService> mUserActionServiceProvider,
      Provider<ContentService> mContentServiceProvider,
      Provider<CacheManager> mCacheManagerProvider,
      Provider<JobRepository> mJobRepositoryProvider,
      Provider<ChannelCacheManager> channelManagerProvider,
      Provider<ConfigurationReader> configurationReaderProvider) {
    this.mUserActionServiceProvider = mUserActionServiceProvider;
    this.mContentServiceProvider = mContentServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mJobRepositoryProvider = mJobRepositoryProvider;
    this.channelManagerProvider = channelManagerProvider;
    this.configurationReaderProvider = configurationReaderProvider;
  }

  @Override
  public void injectMembers(UploadVideoJob instance) {
    UploadVideoJob_MembersInjector.injectMUserActionService(instance, mUserActionServiceProvider.get());
    UploadVideoJob_MembersInjector.injectMContentService(instance, mContentServiceProvider.get());
    UploadVideoJob_MembersInjector.injectMCacheManager(instance, mCacheManagerProvider.get());
    UploadVideoJob_MembersInjector.injectMJobRepository(instance, mJobRepositoryProvider.get());
    UploadVideoJob_MembersInjector.injectChannelManager(instance, channelManagerProvider.get());
    UploadVideoJob_MembersInjector.injectConfigurationReader(instance, configurationReaderProvider.get());
  }

  /**
   * Static setters let the fields be written without an injector instance; each one only assigns
   * the given value to the public field.
   */
  public static void injectMUserActionService(
      UploadVideoJob instance, UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }

  public static void injectMContentService(UploadVideoJob instance, ContentService mContentService) {
    instance.mContentService = mContentService;
  }

  public static void injectMCacheManager(UploadVideoJob instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectMJobRepository(
      UploadVideoJob instance, JobRepository mJobRepository) {
    instance.mJobRepository = mJobRepository;
  }

  public static void injectChannelManager(
      UploadVideoJob instance, ChannelCacheManager channelManager) {
    instance.channelManager = channelManager;
  }

  public static void injectConfigurationReader(
      UploadVideoJob instance, ConfigurationReader configurationReader) {
    instance.configurationReader = configurationReader;
  }
}
