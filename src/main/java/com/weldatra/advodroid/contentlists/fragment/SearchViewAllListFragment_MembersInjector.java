/*
 * Fills the fragment's two injected fields, mCacheManager and mContentService, from Dagger
 * providers. injectMembers calls get() on each provider once per call. The static setters assign a
 * single field directly, with no provider involved.
 */
package com.weldatra.advodroid.contentlists.fragment;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchViewAllListFragment_MembersInjector
    implements MembersInjector<SearchViewAllListFragment> {
  private final Provider<CacheManager> mCacheManagerProvider;

  private final Provider<ContentService> mContentServiceProvider;

  public SearchViewAllListFragment_MembersInjector(
      Provider<CacheManager> mCacheManagerProvider,
      Provider<ContentService> mContentServiceProvider) {
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mContentServiceProvider = mContentServiceProvider;
  }

  @Override
  public void injectMembers(SearchViewAllListFragment instance) {
    // get() runs on every injection, so each fragment instance receives whatever the provider
    // returns at that moment.
    instance.mCacheManager = mCacheManagerProvider.get();
    instance.mContentService = mContentServiceProvider.get();
  }

  public static void setCacheManager(
      SearchViewAllListFragment instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void setContentService(
      SearchViewAllListFragment instance, ContentService mContentService) {
    instance.mContentService = mContentService;
  }
}
