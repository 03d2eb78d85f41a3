package com.weldatra.advodroid.contentlists.fragment;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

public final class SubmitSummaryListFragment_MembersInjector implements MembersInjector<SubmitSummaryListFragment> {
  public SubmitSummaryListFragment_MembersInjector() {}

  public static void injectContentService(
      SubmitSummaryListFragment instance, ContentService contentService) {
    instance.mContentService = contentService;
  }

  public static void injectCacheManager(
      SubmitSummaryListFragment instance, CacheManager cacheManager) {
    instance.mCacheManager = cacheManager;
  }
}
