/*
 * Fills the seven dependency fields of a SubmissionHandler from Dagger providers. The constructor
 * stores one Provider per dependency, and injectMembers calls get() on each and passes the result
 * to a static setter that assigns the matching field directly, so those fields must be writable
 * from this package. The static setters can also be called on their own to set a single field, for
 * example in tests.
 */
package com.weldatra.advodroid.submitcontent;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmissionHandler_MembersInjector implements MembersInjector<SubmissionHandler> {
  /**
   * Providers are stored instead of instances; a fresh get() runs on every injection, and whether
   * that yields a shared or new object depends on how each binding is scoped.
   */
  private final Provider<UserActionService> userActionServiceProvider;
  private final Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;
  private final Provider<CacheManager> cacheManagerProvider;
  private final Provider<ChannelCacheManager> channelManagerProvider;
  private final Provider<EventQueue> eventQueueProvider;
  private final Provider<FeedsActionRepository> feedsActionRepositoryProvider;
  private final Provider<ConfigurationReader> configurationReaderProvider;

  /**
   * Parameters are positional and all of the same Provider shape per type, so the argument order
   * must match these declarations exactly.
   */
  public SubmissionHandler_MembersInjector(
      Provider<UserActionService> userActionServiceProvider,
      Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<ChannelCacheManager> channelManagerProvider,
      Provider<EventQueue> eventQueueProvider,
      Provider<FeedsActionRepository> feedsActionRepositoryProvider,
      Provider<ConfigurationReader> configurationReaderProvider) {
    this.userActionServiceProvider = userActionServiceProvider;
    this.apiJobManagerHandlerProvider = apiJobManagerHandlerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.channelManagerProvider = channelManagerProvider;
    this.eventQueueProvider = eventQueueProvider;
    this.feedsActionRepositoryProvider = feedsActionRepositoryProvider;
    this.configurationReaderProvider = configurationReaderProvider;
  }

  /**
   * Fields are assigned in this fixed order; if a provider's get() throws, the fields after it are
   * left as they were.
   */
  @Override
  public void injectMembers(SubmissionHandler instance) {
    SubmissionHandler_MembersInjector.injectUserActionService(instance, userActionServiceProvider.get());
    SubmissionHandler_MembersInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    SubmissionHandler_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    SubmissionHandler_MembersInjector.injectChannelManager(instance, channelManagerProvider.get());
    SubmissionHandler_MembersInjector.injectEventQueue(instance, eventQueueProvider.get());
    SubmissionHandler_MembersInjector.injectFeedsActionRepository(instance, feedsActionRepositoryProvider.get());
    SubmissionHandler_MembersInjector.injectConfigurationReader(instance, configurationReaderProvider.get());
  }

  public static void injectUserActionService(SubmissionHandler instance,
      UserActionService userActionService) {
    instance.userActionService = userActionService;
  }

  public static void injectApiJobManagerHandler(SubmissionHandler instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    // The target field is named mApiJobManagerHandler, unlike the setter.
    instance.mApiJobManagerHandler = apiJobManagerHandler;
  }

  public static void injectCacheManager(SubmissionHandler instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectChannelManager(SubmissionHandler instance,
      ChannelCacheManager channelManager) {
    // The ChannelCacheManager goes into the field named channelManager.
    instance.channelManager = channelManager;
  }

  public static void injectEventQueue(SubmissionHandler instance, EventQueue eventQueue) {
    // The EventQueue goes into the field named mEventQueue.
    instance.mEventQueue = eventQueue;
  }

  public static void injectFeedsActionRepository(SubmissionHandler instance,
      FeedsActionRepository feedsActionRepository) {
    instance.feedsActionRepository = feedsActionRepository;
  }

  public static void injectConfigurationReader(SubmissionHandler instance,
      ConfigurationReader configurationReader) {
    instance.configurationReader = configurationReader;
  }
}
