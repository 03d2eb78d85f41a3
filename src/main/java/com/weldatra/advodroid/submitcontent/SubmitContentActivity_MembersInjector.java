/*
 * Dagger MembersInjector for SubmitContentActivity: injectMembers takes a CacheManager from its
 * provider and assigns it to the activity's public mCacheManager field.
 */
package com.weldatra.advodroid.submitcontent;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitContentActivity_MembersInjector implements MembersInjector<SubmitContentActivity> {
  private final Provider<CacheManager> mCacheManagerProvider;

  public SubmitContentActivity_MembersInjector(Provider<CacheManager> mCacheManagerProvider) {
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  public static MembersInjector<SubmitContentActivity> create(
      Provider<CacheManager> mCacheManagerProvider) {
    return new SubmitContentActivity_MembersInjector(mCacheManagerProvider);
  }

  @Override
  public void injectMembers(SubmitContentActivity instance) {
    // The provider is asked again on each call.
    injectMCacheManager(instance, mCacheManagerProvider.get());
  }

  public static void injectMCacheManager(SubmitContentActivity instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
