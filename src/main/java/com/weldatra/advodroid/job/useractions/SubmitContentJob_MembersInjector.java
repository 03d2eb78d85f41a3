package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

public final class SubmitContentJob_MembersInjector implements MembersInjector<SubmitContentJob> {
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
