package com.weldatra.advodroid.activityfeed.fragments;

import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {

  public static void injectCacheManager(FeedFragment instance, CacheManager cacheManager) {
    instance.mCacheManager = cacheManager;
  }

  public static void injectEventQueue(FeedFragment instance, EventQueue eventQueue) {
    instance.mEventQueue = eventQueue;
  }

  public static void injectFeedActivityService(FeedFragment instance,
      FeedActivityService feedActivityService) {
    instance.mFeedActivityService = feedActivityService;
  }
}
