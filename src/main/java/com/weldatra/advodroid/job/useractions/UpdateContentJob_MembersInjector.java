/*
 * Assigns the five injected services of an UpdateContentJob from providers. injectMembers takes
 * one value from each provider and stores it in the matching public field. Each static inject
 * method does a single assignment and can also be called on its own.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateContentJob_MembersInjector
    implements MembersInjector<UpdateContentJob> {
  /**
   * Each provider is read only when injectMembers runs, not at construction.
   */
  private final Provider<UserActionService> mUserActionServiceProvider;
  private final Provider<FeedRepository> mFeedRepositoryProvider;
  private final Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;
  private final Provider<ConfigurationReader> configurationReaderProvider;
  private final Provider<FeedsActionRepository> feedsActionRepositoryProvider;

  /**
   * Keeps the providers for later use; no values are fetched here.
   */
  public UpdateContentJob_MembersInjector(Provider<UserActionService> mUserActionServiceProvider,
      Provider<FeedRepository> mFeedRepositoryProvider,
      Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider,
      Provider<ConfigurationReader> configurationReaderProvider,
      Provider<FeedsActionRepository> feedsActionRepositoryProvider) {
    this.mUserActionServiceProvider = mUserActionServiceProvider;
    this.mFeedRepositoryProvider = mFeedRepositoryProvider;
    this.apiJobManagerHandlerProvider = apiJobManagerHandlerProvider;
    this.configurationReaderProvider = configurationReaderProvider;
    this.feedsActionRepositoryProvider = feedsActionRepositoryProvider;
  }

  @Override
  public void injectMembers(UpdateContentJob instance) {
    UpdateContentJob_MembersInjector.injectMUserActionService(instance, mUserActionServiceProvider.get());
    UpdateContentJob_MembersInjector.injectMFeedRepository(instance, mFeedRepositoryProvider.get());
    UpdateContentJob_MembersInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    UpdateContentJob_MembersInjector.injectConfigurationReader(instance, configurationReaderProvider.get());
    UpdateContentJob_MembersInjector.injectFeedsActionRepository(instance, feedsActionRepositoryProvider.get());
  }

  /**
   * Writes the field directly, which is why the target fields are public.
   */
  public static void injectMUserActionService(UpdateContentJob instance, UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }

  public static void injectMFeedRepository(UpdateContentJob instance, FeedRepository mFeedRepository) {
    instance.mFeedRepository = mFeedRepository;
  }

  public static void injectApiJobManagerHandler(UpdateContentJob instance, ApiJobManagerHandler apiJobManagerHandler) {
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }

  public static void injectConfigurationReader(UpdateContentJob instance, ConfigurationReader configurationReader) {
    instance.configurationReader = configurationReader;
  }

  public static void injectFeedsActionRepository(UpdateContentJob instance, FeedsActionRepository feedsActionRepository) {
    instance.feedsActionRepository = feedsActionRepository;
  }
}
