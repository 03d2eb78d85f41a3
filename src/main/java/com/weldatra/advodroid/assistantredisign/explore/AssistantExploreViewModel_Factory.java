/*
 * Builds AssistantExploreViewModel instances for Dagger. get passes a repository from its provider
 * to the constructor, then sets the cacheManager field through
 * AssistantExploreViewModel_MembersInjector, so the view model is fully injected before it is
 * returned. Each get call creates a new instance and asks both providers again. create is a static
 * shortcut for the constructor.
 */
package com.weldatra.advodroid.assistantredisign.explore;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssistantExploreViewModel_Factory implements Factory<AssistantExploreViewModel> {
  private final Provider<AssistantRepository> repositoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public AssistantExploreViewModel_Factory(Provider<AssistantRepository> repositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public AssistantExploreViewModel get() {
    AssistantExploreViewModel instance = new AssistantExploreViewModel(repositoryProvider.get());
    AssistantExploreViewModel_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  public static AssistantExploreViewModel_Factory create(
      Provider<AssistantRepository> repositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new AssistantExploreViewModel_Factory(repositoryProvider, cacheManagerProvider);
  }
}
