/*
 * Creates a ConfigurationReader on each get() call with its no-argument constructor. It then sets
 * the cacheManager field through ConfigurationReader_MembersInjector.injectCacheManager, so each
 * instance gets whatever the provider returns at that moment.
 */
package com.weldatra.advodroid.appconfiguration;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationReader_Factory implements Factory<ConfigurationReader> {
  public final Provider<CacheManager> cacheManagerProvider;

  public ConfigurationReader_Factory(Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public ConfigurationReader get() {
    ConfigurationReader instance = new ConfigurationReader();
    ConfigurationReader_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the provider; nothing is resolved until get() runs.
   */
  public static ConfigurationReader_Factory create(Provider<CacheManager> cacheManagerProvider) {
    return new ConfigurationReader_Factory(cacheManagerProvider);
  }
}
