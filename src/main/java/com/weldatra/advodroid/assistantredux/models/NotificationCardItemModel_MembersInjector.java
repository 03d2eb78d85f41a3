/*
 * Members injector that fills NotificationCardItemModel's public mCacheManager field.
 * injectMembers asks the provider for a value on each call and passes it to the static
 * injectCacheManager, which can also be called directly with any CacheManager.
 */
package com.weldatra.advodroid.assistantredux.models;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationCardItemModel_MembersInjector implements MembersInjector<NotificationCardItemModel> {
  private final Provider<CacheManager> cacheManagerProvider;

  public NotificationCardItemModel_MembersInjector(Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public void injectMembers(NotificationCardItemModel instance) {
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectCacheManager(NotificationCardItemModel instance, CacheManager cacheManager) {
    instance.mCacheManager = cacheManager;
  }
}
