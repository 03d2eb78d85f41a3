/*
 * Dagger members injector that sets the loading manager's public feedRepository field from its
 * provider. The static injectFeedRepository does the single assignment, and injectMembers
 * delegates to it.
 */
package com.weldatra.advodroid.activityfeed.paging;

import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedsLoadingManager_MembersInjector implements MembersInjector<FeedsLoadingManager> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  public FeedsLoadingManager_MembersInjector(Provider<FeedRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public void injectMembers(FeedsLoadingManager instance) {
    // The manager's constructor dereferences this field right after injection, so the provider
    // must not yield null.
    injectFeedRepository(instance, feedRepositoryProvider.get());
  }

  public static void injectFeedRepository(FeedsLoadingManager instance, FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }
}
