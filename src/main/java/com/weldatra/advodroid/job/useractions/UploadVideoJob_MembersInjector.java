package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;

import dagger.MembersInjector;

public final class UploadVideoJob_MembersInjector implements MembersInjector<UploadVideoJob> {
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
