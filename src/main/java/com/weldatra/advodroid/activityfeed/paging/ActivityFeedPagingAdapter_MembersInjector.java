/*
 * Dagger members injector that sets the adapter's public cacheManager field from its provider.
 * injectMembers delegates to the static injectCacheManager, which can also be called directly with
 * a ready instance.
 */
package com.weldatra.advodroid.activityfeed.paging;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityFeedPagingAdapter_MembersInjector implements MembersInjector<ActivityFeedPagingAdapter> {
  private final Provider<CacheManager> cacheManagerProvider;

  public ActivityFeedPagingAdapter_MembersInjector(Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public void injectMembers(ActivityFeedPagingAdapter instance) {
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectCacheManager(ActivityFeedPagingAdapter instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
