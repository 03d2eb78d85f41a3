package com.weldatra.advodroid.contentlists.fragment;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

public final class BookmarkListFragment_MembersInjector implements MembersInjector<BookmarkListFragment> {
  public static void injectMContentService(BookmarkListFragment instance,
      ContentService mContentService) {
    instance.mContentService = mContentService;
  }

  public static void injectMCacheManager(BookmarkListFragment instance,
      CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
