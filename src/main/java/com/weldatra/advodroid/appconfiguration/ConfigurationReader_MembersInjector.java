/*
 * Fills the cacheManager field of an already constructed ConfigurationReader. injectMembers reads
 * the value from the stored provider at call time, while the static injectCacheManager takes a
 * ready value, which lets ConfigurationReader_Factory reuse the same assignment after it
 * constructs an instance.
 */
package com.weldatra.advodroid.appconfiguration;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigurationReader_MembersInjector implements
    MembersInjector<ConfigurationReader> {
  private final Provider<CacheManager> cacheManagerProvider;

  public ConfigurationReader_MembersInjector(
      Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public void injectMembers(ConfigurationReader instance) {
    ConfigurationReader_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectCacheManager(ConfigurationReader instance,
      CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
