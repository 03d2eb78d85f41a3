/*
 * Sets the cache manager, API job manager handler and event queue fields of an
 * AssistantUserActionsHandler. injectMembers pulls one value from each provider and assigns them
 * in that order through the static setters, which callers can also use one at a time. create wraps
 * the three providers without querying them.
 */
package com.weldatra.advodroid.assistantredux;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssistantUserActionsHandler_MembersInjector implements MembersInjector<AssistantUserActionsHandler> {
  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  private final Provider<EventQueue> eventQueueProvider;

  public AssistantUserActionsHandler_MembersInjector(Provider<CacheManager> cacheManagerProvider,
      Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider,
      Provider<EventQueue> eventQueueProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.apiJobManagerHandlerProvider = apiJobManagerHandlerProvider;
    this.eventQueueProvider = eventQueueProvider;
  }

  public static MembersInjector<AssistantUserActionsHandler> create(
      Provider<CacheManager> cacheManagerProvider,
      Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider,
      Provider<EventQueue> eventQueueProvider) {
    // Providers are stored unqueried; values are only fetched when injectMembers runs.
    return new AssistantUserActionsHandler_MembersInjector(cacheManagerProvider, apiJobManagerHandlerProvider, eventQueueProvider);
  }

  @Override
  public void injectMembers(AssistantUserActionsHandler instance) {
    // Each injection calls get again, so separate handlers may receive separate instances
    // depending on how the providers are scoped.
    injectCacheManager(instance, cacheManagerProvider.get());
    injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    injectEventQueue(instance, eventQueueProvider.get());
  }

  public static void injectCacheManager(AssistantUserActionsHandler instance,
      CacheManager cacheManager) {
    // Assigns the field directly, so mCacheManager cannot be private in the handler.
    instance.mCacheManager = cacheManager;
  }

  public static void injectApiJobManagerHandler(AssistantUserActionsHandler instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    instance.mJobManagerHandler = apiJobManagerHandler;
  }

  public static void injectEventQueue(AssistantUserActionsHandler instance,
      EventQueue eventQueue) {
    instance.mEventQueue = eventQueue;
  }
}
