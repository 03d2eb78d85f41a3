/*
 * Fills the injected fields of a DeepLinkingFragment from three providers, all fixed at
 * construction. injectMembers hands the cache manager, event queue and feed activity service to
 * the static setters of FeedFragment_MembersInjector. It then sets the fragment's own
 * feedActivityService field through injectFeedActivityService. Every provider's get() runs at
 * injection time, so the fragment receives whatever the providers return at that moment.
 */
package com.weldatra.advodroid.deeplinking;

import com.weldatra.advodroid.activityfeed.fragments.FeedFragment_MembersInjector;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkingFragment_MembersInjector implements MembersInjector<DeepLinkingFragment> {
  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<EventQueue> eventQueueProvider;

  private final Provider<FeedActivityService> feedActivityServiceProvider;

  public DeepLinkingFragment_MembersInjector(Provider<CacheManager> cacheManagerProvider,
      Provider<EventQueue> eventQueueProvider,
      Provider<FeedActivityService> feedActivityServiceProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.eventQueueProvider = eventQueueProvider;
    this.feedActivityServiceProvider = feedActivityServiceProvider;
  }

  @Override
  public void injectMembers(DeepLinkingFragment instance) {
    FeedFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    FeedFragment_MembersInjector.injectEventQueue(instance, eventQueueProvider.get());
    FeedFragment_MembersInjector.injectFeedActivityService(instance, feedActivityServiceProvider.get());
    injectFeedActivityService(instance, feedActivityServiceProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible from this package; public and
   * static, so it can be called without an injector instance.
   */
  public static void injectFeedActivityService(DeepLinkingFragment instance,
      FeedActivityService feedActivityService) {
    instance.feedActivityService = feedActivityService;
  }
}
