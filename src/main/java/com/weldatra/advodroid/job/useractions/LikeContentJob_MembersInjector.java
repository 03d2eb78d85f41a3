/*
 * Dagger members injector for LikeContentJob. Each call to injectMembers pulls a value from each
 * of its two providers and assigns it to the job's public fields through static setters, which
 * component code can also call directly.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikeContentJob_MembersInjector implements MembersInjector<LikeContentJob> {
  private final Provider<UserActionService> mUserActionServiceProvider;
  private final Provider<FeedRepository> mFeedRepositoryProvider;

  public LikeContentJob_MembersInjector(
      Provider<UserActionService> mUserActionServiceProvider,
      Provider<FeedRepository> mFeedRepositoryProvider) {
    this.mUserActionServiceProvider = mUserActionServiceProvider;
    this.mFeedRepositoryProvider = mFeedRepositoryProvider;
  }

  @Override
  public void injectMembers(LikeContentJob instance) {
    // The providers are queried on every injection, so whether the job gets a shared or a new
    // instance depends on how each binding is scoped.
    LikeContentJob_MembersInjector.setUserActionService(instance, mUserActionServiceProvider.get());
    LikeContentJob_MembersInjector.setFeedRepository(instance, mFeedRepositoryProvider.get());
  }

  public static void setUserActionService(
      LikeContentJob instance, UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }

  public static void setFeedRepository(
      LikeContentJob instance, FeedRepository mFeedRepository) {
    instance.mFeedRepository = mFeedRepository;
  }
}
