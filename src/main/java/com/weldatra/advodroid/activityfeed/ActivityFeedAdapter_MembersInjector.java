/*
 * Sets ActivityFeedAdapter's injected CacheManager field, either from the stored Provider in
 * injectMembers or directly through the static injectMCacheManager method.
 */
package com.weldatra.advodroid.activityfeed;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityFeedAdapter_MembersInjector implements MembersInjector<ActivityFeedAdapter> {
  private final Provider<CacheManager> mCacheManagerProvider;

  public ActivityFeedAdapter_MembersInjector(Provider<CacheManager> mCacheManagerProvider) {
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public void injectMembers(ActivityFeedAdapter instance) {
    // A null adapter throws NullPointerException before the provider is consulted; otherwise the
    // provider's get is called once per injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCacheManager = mCacheManagerProvider.get();
  }

  public static void injectMCacheManager(ActivityFeedAdapter instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
