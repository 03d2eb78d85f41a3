/*
 * Dagger members injector for PostShareJob. injectMembers takes one value from each of its three
 * providers and assigns it to the job's public fields through static setters. Generated component
 * code can also call these setters on their own. The setters write straight into the fields
 * without checks, so whatever a provider returns, null included, ends up in the job.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostShareJob_MembersInjector implements MembersInjector<PostShareJob> {
  private final Provider<UserActionService> userActionServiceProvider;
  private final Provider<CacheManager> mCacheManagerProvider;
  private final Provider<FeedsActionRepository> feedRepositoryProvider;

  public PostShareJob_MembersInjector(
      Provider<UserActionService> userActionServiceProvider,
      Provider<CacheManager> mCacheManagerProvider,
      Provider<FeedsActionRepository> feedRepositoryProvider) {
    this.userActionServiceProvider = userActionServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public void injectMembers(PostShareJob instance) {
    // The assignment order here (service, cache, repository) differs from the job's field order.
    // Each setter is independent, so the order carries no meaning.
    PostShareJob_MembersInjector.setUserActionService(instance, userActionServiceProvider.get());
    PostShareJob_MembersInjector.setCacheManager(instance, mCacheManagerProvider.get());
    PostShareJob_MembersInjector.setFeedRepository(instance, feedRepositoryProvider.get());
  }

  public static void setUserActionService(
      PostShareJob instance, UserActionService userActionService) {
    instance.userActionService = userActionService;
  }

  public static void setCacheManager(
      PostShareJob instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void setFeedRepository(
      PostShareJob instance, FeedsActionRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }
}
