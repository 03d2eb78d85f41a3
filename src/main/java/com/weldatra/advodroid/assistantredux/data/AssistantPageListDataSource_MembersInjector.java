/*
 * Sets the repository and cache manager fields of AssistantPageListDataSource for Dagger.
 * injectMembers asks each provider for a value and assigns the repository first, then the cache
 * manager, through static helpers that each write one public field. The helpers can also be called
 * on their own to set a single field.
 */
package com.weldatra.advodroid.assistantredux.data;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssistantPageListDataSource_MembersInjector implements MembersInjector<AssistantPageListDataSource> {
  private final Provider<AssistantRepository> assistantRepositoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public AssistantPageListDataSource_MembersInjector(Provider<AssistantRepository> assistantRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.assistantRepositoryProvider = assistantRepositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public void injectMembers(AssistantPageListDataSource instance) {
    // Each call asks both providers again and overwrites both fields on the given instance.
    injectAssistantRepository(instance, assistantRepositoryProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectAssistantRepository(AssistantPageListDataSource instance,
      AssistantRepository assistantRepository) {
    instance.mAssistantRepository = assistantRepository;
  }

  public static void injectCacheManager(AssistantPageListDataSource instance,
      CacheManager cacheManager) {
    instance.mCacheManager = cacheManager;
  }
}
