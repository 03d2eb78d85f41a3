/*
 * Wraps AssistantModule's click-handler binding as a Provider: get() pulls a CacheManager and an
 * EventQueue from their providers, passes them to the module, and rejects a null result.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.submitcontent.SubmissionStatsClickHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssistantModule_ProvideSubmissionClickHandlerFactory
    implements Factory<SubmissionStatsClickHandler> {
  private final AssistantModule module;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<EventQueue> eventQueueProvider;

  public AssistantModule_ProvideSubmissionClickHandlerFactory(
      AssistantModule module,
      Provider<CacheManager> cacheManagerProvider,
      Provider<EventQueue> eventQueueProvider) {
    this.module = module;
    this.cacheManagerProvider = cacheManagerProvider;
    this.eventQueueProvider = eventQueueProvider;
  }

  /**
   * Resolves both dependencies anew on each call and caches nothing, so each call yields a fresh
   * handler; a null from the module throws NullPointerException with the message below.
   */
  @Override
  public SubmissionStatsClickHandler get() {
    return Preconditions.checkNotNull(
        module.provideSubmissionStatsClickHandler(cacheManagerProvider.get(), eventQueueProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same construction for callers that already hold the module and dependency instances, skipping
   * the providers.
   */
  public static SubmissionStatsClickHandler provideSubmissionStatsClickHandler(
      AssistantModule module, CacheManager cacheManager, EventQueue eventQueue) {
    return Preconditions.checkNotNull(
        module.provideSubmissionStatsClickHandler(cacheManager, eventQueue),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
