/*
 * Fills three dependency fields of a FeedsFragment from providers. injectMembers asks each
 * provider for a value and passes it to a static setter that writes the field directly. The
 * setters run in order: job handler, then repository, then cache manager. The static setters can
 * also be called on their own to set a single field, for example from tests. Writing the fields
 * directly requires them to be reachable from this package.
 */
package com.weldatra.advodroid.activityfeed.filters;

import com.weldatra.advodroid.cache.FeedsCacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FeedsFragment_MembersInjector implements MembersInjector<FeedsFragment> {
  /**
   * Held for the injector's lifetime; get() is called again on each injectMembers call, so whether
   * instances are shared depends on the provider.
   */
  private final Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;
  private final Provider<FeedRepository> feedRepositoryProvider;
  private final Provider<FeedsCacheManager> feedsCacheManagerProvider;

  public FeedsFragment_MembersInjector(Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<FeedsCacheManager> feedsCacheManagerProvider) {
    this.apiJobManagerHandlerProvider = apiJobManagerHandlerProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.feedsCacheManagerProvider = feedsCacheManagerProvider;
  }

  @Override
  @SuppressWarnings({"PMD.LinguisticNaming",  "PMD.BeanMembersShouldSerialize"})
  public void injectMembers(FeedsFragment instance) {
    // Each provider is asked exactly once per call, and in this order, before the matching field
    // is set.
    injectMApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    injectMFeedRepository(instance, feedRepositoryProvider.get());
    injectMFeedsCacheManager(instance, feedsCacheManagerProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectMApiJobManagerHandler(FeedsFragment instance, ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectMFeedRepository(FeedsFragment instance, FeedRepository mFeedRepository) {
    instance.mFeedRepository = mFeedRepository;
  }

  public static void injectMFeedsCacheManager(FeedsFragment instance,
      FeedsCacheManager mFeedsCacheManager) {
    instance.mFeedsCacheManager = mFeedsCacheManager;
  }
}
