/*
 * Members injector that fills NotificationCardModel's public mCacheManager field. injectMembers
 * asks the provider for a value on each call and passes it to the static injectCacheManager, which
 * can also be called directly.
 */
package com.weldatra.advodroid.assistantredux.models;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationCardModel_MembersInjector implements MembersInjector<NotificationCardModel> {
  private final Provider<CacheManager> cacheManagerProvider;

  public NotificationCardModel_MembersInjector(Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public void injectMembers(NotificationCardModel instance) {
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectCacheManager(NotificationCardModel instance, CacheManager cacheManager) {
    instance.mCacheManager = cacheManager;
  }
}
