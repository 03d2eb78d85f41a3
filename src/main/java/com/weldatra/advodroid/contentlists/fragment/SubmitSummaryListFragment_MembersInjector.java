/*
 * Dagger member injector that writes a ContentService and a CacheManager into a
 * SubmitSummaryListFragment's public fields. injectMembers fetches one instance from each provider
 * per call and hands it to the static setters, which can also be called directly with ready
 * instances.
 */
package com.weldatra.advodroid.contentlists.fragment;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitSummaryListFragment_MembersInjector implements MembersInjector<SubmitSummaryListFragment> {
  private Provider<ContentService> contentServiceProvider;
  private Provider<CacheManager> cacheManagerProvider;

  public SubmitSummaryListFragment_MembersInjector(
      Provider<ContentService> contentServiceProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.contentServiceProvider = contentServiceProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public void injectMembers(SubmitSummaryListFragment instance) {
    // Provider.get runs on every injection, so whether fragments share instances depends on how
    // the providers are scoped.
    SubmitSummaryListFragment_MembersInjector.injectContentService(instance, contentServiceProvider.get());
    SubmitSummaryListFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
  }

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
