/*
 * Sets the two injected fields of a DeeplinkHandler. The constructor keeps one provider per field,
 * and each injectMembers call asks both providers for a value, cache manager first, then
 * repository.
 */
package com.weldatra.advodroid.deeplinking;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeeplinkHandler_MembersInjector implements MembersInjector<DeeplinkHandler> {
  private final Provider<CacheManager> mCacheManagerProvider;

  private final Provider<AssistantRepository> mAssistantRepositoryProvider;

  public DeeplinkHandler_MembersInjector(Provider<CacheManager> mCacheManagerProvider,
      Provider<AssistantRepository> mAssistantRepositoryProvider) {
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mAssistantRepositoryProvider = mAssistantRepositoryProvider;
  }

  @Override
  public void injectMembers(DeeplinkHandler instance) {
    injectCacheManager(instance, mCacheManagerProvider.get());
    injectAssistantRepository(instance, mAssistantRepositoryProvider.get());
  }

  /**
   * Static so a caller can fill one field of an existing instance; the value is assigned as given,
   * null included.
   */
  public static void injectCacheManager(DeeplinkHandler instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectAssistantRepository(DeeplinkHandler instance,
      AssistantRepository mAssistantRepository) {
    instance.mAssistantRepository = mAssistantRepository;
  }
}
