/*
 * Fills the three injected fields of a FeedFragment from Dagger providers. Each call to
 * injectMembers asks each provider once and assigns the result directly to the public field.
 */
package com.weldatra.advodroid.activityfeed.fragments;

import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<CacheManager> cacheManagerProvider;
  private final Provider<EventQueue> eventQueueProvider;
  private final Provider<FeedActivityService> feedActivityServiceProvider;

  public FeedFragment_MembersInjector(
      Provider<CacheManager> cacheManagerProvider,
      Provider<EventQueue> eventQueueProvider,
      Provider<FeedActivityService> feedActivityServiceProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.eventQueueProvider = eventQueueProvider;
    this.feedActivityServiceProvider = feedActivityServiceProvider;
  }

  /**
   * Injects in a fixed order of cache manager, event queue, then service; a new value from get()
   * replaces any earlier one.
   */
  @Override
  public void injectMembers(FeedFragment instance) {
    FeedFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    FeedFragment_MembersInjector.injectEventQueue(instance, eventQueueProvider.get());
    FeedFragment_MembersInjector.injectFeedActivityService(instance, feedActivityServiceProvider.get());
  }

  /**
   * The static setters allow a single field to be assigned without a provider.
   */
  public static void injectCacheManager(FeedFragment instance, CacheManager cacheManager) {
    instance.mCacheManager = cacheManager;
  }

  public static void injectEventQueue(FeedFragment instance, EventQueue eventQueue) {
    instance.mEventQueue = eventQueue;
  }

  public static void injectFeedActivityService(FeedFragment instance,
      FeedActivityService feedActivityService) {
    instance.mFeedActivityService = feedActivityService;
  }
}
