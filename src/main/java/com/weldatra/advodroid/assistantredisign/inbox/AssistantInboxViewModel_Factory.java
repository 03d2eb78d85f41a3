/*
 * Builds AssistantInboxViewModel instances for injection. Each get call pulls the current
 * repository and cache manager from their providers and constructs a new view model, so instances
 * are never reused here.
 */
package com.weldatra.advodroid.assistantredisign.inbox;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssistantInboxViewModel_Factory implements Factory<AssistantInboxViewModel> {
  private final Provider<AssistantRepository> repositoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public AssistantInboxViewModel_Factory(Provider<AssistantRepository> repositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public AssistantInboxViewModel get() {
    // Providers are queried on every call, so two calls may receive different dependency instances
    // if the providers scope them that way.
    return new AssistantInboxViewModel(repositoryProvider.get(), cacheManagerProvider.get());
  }

  public static AssistantInboxViewModel_Factory create(
      Provider<AssistantRepository> repositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new AssistantInboxViewModel_Factory(repositoryProvider, cacheManagerProvider);
  }
}
