/*
 * Dagger factory for AssistantDataCacheManager: each get() fetches a repository from the provider
 * and builds a new manager, whose constructor immediately starts observing repository data; create
 * wraps a provider into a factory.
 */
package com.weldatra.advodroid.cache;

import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssistantDataCacheManager_Factory implements Factory<AssistantDataCacheManager> {
  public final Provider<AssistantRepository> repositoryProvider;

  public AssistantDataCacheManager_Factory(Provider<AssistantRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AssistantDataCacheManager get() {
    return new AssistantDataCacheManager(repositoryProvider.get());
  }

  public static AssistantDataCacheManager_Factory create(
      Provider<AssistantRepository> repositoryProvider) {
    return new AssistantDataCacheManager_Factory(repositoryProvider);
  }
}
