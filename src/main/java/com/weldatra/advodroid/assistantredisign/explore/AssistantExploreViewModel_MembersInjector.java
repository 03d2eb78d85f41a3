package com.weldatra.advodroid.assistantredisign.explore;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

public final class AssistantExploreViewModel_MembersInjector implements MembersInjector<AssistantExploreViewModel> {
  public static void injectCacheManager(AssistantExploreViewModel instance,
      CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
