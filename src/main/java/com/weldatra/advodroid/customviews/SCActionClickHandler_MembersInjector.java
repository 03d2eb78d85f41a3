/*
 * Fills the injected fields of an SCActionClickHandler from five Providers given at construction.
 * injectMembers asks each provider for a value and assigns the fields one at a time. The static
 * helpers let a single field be assigned without an injector instance.
 */
package com.weldatra.advodroid.customviews;

import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SCActionClickHandler_MembersInjector implements MembersInjector<SCActionClickHandler> {
  /**
   * One provider per injected field; get is called again on every injectMembers call.
   */
  private final Provider<CacheManager> cacheManagerProvider;
  private final Provider<EventQueue> eventQueueProvider;
  private final Provider<FeedsActionRepository> feedsActionRepositoryProvider;
  private final Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;
  private final Provider<FeedActivityService> serviceProvider;

  public SCActionClickHandler_MembersInjector(Provider<CacheManager> cacheManagerProvider,
      Provider<EventQueue> eventQueueProvider,
      Provider<FeedsActionRepository> feedsActionRepositoryProvider,
      Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider,
      Provider<FeedActivityService> serviceProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.eventQueueProvider = eventQueueProvider;
    this.feedsActionRepositoryProvider = feedsActionRepositoryProvider;
    this.apiJobManagerHandlerProvider = apiJobManagerHandlerProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(SCActionClickHandler instance) {
    // Assigns in this order: cache manager, event queue, repository, job handler, then service. No
    // assignment depends on another.
    injectCacheManager(instance, cacheManagerProvider.get());
    injectEventQueue(instance, eventQueueProvider.get());
    injectFeedsActionRepository(instance, feedsActionRepositoryProvider.get());
    injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    injectFeedActivityService(instance, serviceProvider.get());
  }

  /**
   * Writes straight to the public field, with no null check.
   */
  public static void injectCacheManager(SCActionClickHandler instance,
      CacheManager cacheManager) {
    instance.mCacheManager = cacheManager;
  }

  public static void injectEventQueue(SCActionClickHandler instance, EventQueue eventQueue) {
    instance.mEventQueue = eventQueue;
  }

  public static void injectFeedsActionRepository(SCActionClickHandler instance,
      FeedsActionRepository feedsActionRepository) {
    instance.mFeedsActionRepository = feedsActionRepository;
  }

  public static void injectApiJobManagerHandler(SCActionClickHandler instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    instance.mApiJobManagerHandler = apiJobManagerHandler;
  }

  /**
   * Targets the field named service, the only one of the five without the m prefix.
   */
  public static void injectFeedActivityService(SCActionClickHandler instance, FeedActivityService service) {
    instance.service = service;
  }
}
