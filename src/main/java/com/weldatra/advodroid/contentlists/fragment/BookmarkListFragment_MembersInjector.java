/*
 * A Dagger members injector that copies a ContentService and a CacheManager from their providers
 * into BookmarkListFragment's public fields. injectMembers calls get on each provider once per
 * call and hands the result to the matching static setter, which can also be called on its own.
 */
package com.weldatra.advodroid.contentlists.fragment;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarkListFragment_MembersInjector implements MembersInjector<BookmarkListFragment> {
  private final Provider<ContentService> mContentServiceProvider;
  private final Provider<CacheManager> mCacheManagerProvider;

  public BookmarkListFragment_MembersInjector(
      Provider<ContentService> mContentServiceProvider,
      Provider<CacheManager> mCacheManagerProvider) {
    this.mContentServiceProvider = mContentServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public void injectMembers(BookmarkListFragment instance) {
    // get runs on every injection, so whether fragments share one instance or each get a new one
    // depends on how the provider is bound.
    BookmarkListFragment_MembersInjector.injectMContentService(instance, mContentServiceProvider.get());
    BookmarkListFragment_MembersInjector.injectMCacheManager(instance, mCacheManagerProvider.get());
  }

  public static void injectMContentService(BookmarkListFragment instance,
      ContentService mContentService) {
    instance.mContentService = mContentService;
  }

  public static void injectMCacheManager(BookmarkListFragment instance,
      CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
