package com.weldatra.advodroid.assistant;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

public final class AssistantContentActivity_MembersInjector implements
    MembersInjector<AssistantContentActivity> {
  public static void injectCacheManager(AssistantContentActivity instance,
      CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
