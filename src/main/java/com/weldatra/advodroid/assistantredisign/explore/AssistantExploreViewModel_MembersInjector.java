/*
 * Fills AssistantExploreViewModel's @Inject cacheManager field from a provider. The static
 * injectCacheManager does the assignment, and AssistantExploreViewModel_Factory also calls it
 * after construction, because the constructor takes only the repository.
 */
package com.weldatra.advodroid.assistantredisign.explore;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssistantExploreViewModel_MembersInjector implements MembersInjector<AssistantExploreViewModel> {
  private final Provider<CacheManager> cacheManagerProvider;

  public AssistantExploreViewModel_MembersInjector(
      Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public void injectMembers(AssistantExploreViewModel instance) {
    AssistantExploreViewModel_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectCacheManager(AssistantExploreViewModel instance,
      CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
