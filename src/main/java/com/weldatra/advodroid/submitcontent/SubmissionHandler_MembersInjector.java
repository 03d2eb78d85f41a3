package com.weldatra.advodroid.submitcontent;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

public final class SubmissionHandler_MembersInjector implements MembersInjector<SubmissionHandler> {

  public static void injectUserActionService(SubmissionHandler instance,
      UserActionService userActionService) {
    instance.userActionService = userActionService;
  }

  public static void injectApiJobManagerHandler(SubmissionHandler instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    instance.mApiJobManagerHandler = apiJobManagerHandler;
  }

  public static void injectCacheManager(SubmissionHandler instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectChannelManager(SubmissionHandler instance,
      ChannelCacheManager channelManager) {
    instance.channelManager = channelManager;
  }

  public static void injectEventQueue(SubmissionHandler instance, EventQueue eventQueue) {
    instance.mEventQueue = eventQueue;
  }

  public static void injectFeedsActionRepository(SubmissionHandler instance,
      FeedsActionRepository feedsActionRepository) {
    instance.feedsActionRepository = feedsActionRepository;
  }

  public static void injectConfigurationReader(SubmissionHandler instance,
      ConfigurationReader configurationReader) {
    instance.configurationReader = configurationReader;
  }
}
