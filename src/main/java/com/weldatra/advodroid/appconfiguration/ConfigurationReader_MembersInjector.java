package com.weldatra.advodroid.appconfiguration;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

public final class ConfigurationReader_MembersInjector implements
    MembersInjector<ConfigurationReader> {
  public static void injectCacheManager(ConfigurationReader instance,
      CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
