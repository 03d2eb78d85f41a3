/*
 * Implements Dagger's MembersInjector for SubmissionStatsFragment: it holds one Provider per
 * @Inject field and, in injectMembers, asks each provider for an instance and writes it straight
 * into the fragment's public field. Each static inject method sets a single field, so it can also
 * be called on its own. Providers are queried on every injectMembers call, so whether the fragment
 * gets a shared or a fresh instance is decided by each provider.
 */
package com.weldatra.advodroid.submitcontent;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmissionStatsFragment_MembersInjector implements MembersInjector<SubmissionStatsFragment> {
  /**
   * One provider per injected field of the fragment, in the same order as the constructor and
   * create parameters.
   */
  private final Provider<ContentService> mContentServiceProvider;
  private final Provider<CacheManager> mCacheManagerProvider;
  private final Provider<JobRepository> mJobRepositoryProvider;
  private final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;
  private final Provider<SubmissionStatsClickHandler> clickHandlerProvider;

  public SubmissionStatsFragment_MembersInjector(Provider<ContentService> mContentServiceProvider,
      Provider<CacheManager> mCacheManagerProvider, Provider<JobRepository> mJobRepositoryProvider,
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
      Provider<SubmissionStatsClickHandler> clickHandlerProvider) {
    this.mContentServiceProvider = mContentServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mJobRepositoryProvider = mJobRepositoryProvider;
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
    this.clickHandlerProvider = clickHandlerProvider;
  }

  /**
   * Factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<SubmissionStatsFragment> create(
      Provider<ContentService> mContentServiceProvider, Provider<CacheManager> mCacheManagerProvider,
      Provider<JobRepository> mJobRepositoryProvider,
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
      Provider<SubmissionStatsClickHandler> clickHandlerProvider) {
    return new SubmissionStatsFragment_MembersInjector(mContentServiceProvider, mCacheManagerProvider,
        mJobRepositoryProvider, mApiJobManagerHandlerProvider, clickHandlerProvider);
  }

  @Override
  public void injectMembers(SubmissionStatsFragment instance) {
    // Fields are filled one after another; each get is made at injection time, not when the
    // injector is constructed.
    injectMContentService(instance, mContentServiceProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
    injectMJobRepository(instance, mJobRepositoryProvider.get());
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
    injectClickHandler(instance, clickHandlerProvider.get());
  }

  /**
   * A plain field write, which needs the fragment's injected fields to be public.
   */
  public static void injectMContentService(SubmissionStatsFragment instance, ContentService mContentService) {
    instance.mContentService = mContentService;
  }

  public static void injectMCacheManager(SubmissionStatsFragment instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectMJobRepository(SubmissionStatsFragment instance, JobRepository mJobRepository) {
    instance.mJobRepository = mJobRepository;
  }

  public static void injectMApiJobManagerHandler(SubmissionStatsFragment instance,
      ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectClickHandler(SubmissionStatsFragment instance,
      SubmissionStatsClickHandler clickHandler) {
    instance.clickHandler = clickHandler;
  }
}
