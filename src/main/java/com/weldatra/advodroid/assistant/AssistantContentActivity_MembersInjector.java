/*
 * Sets the cacheManager field of an existing AssistantContentActivity. injectMembers takes a value
 * from the stored provider on every call, while the static injectCacheManager assigns a given
 * value directly; that method is the only place this class writes the field.
 */
package com.weldatra.advodroid.assistant;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssistantContentActivity_MembersInjector implements
    MembersInjector<AssistantContentActivity> {
  private final Provider<CacheManager> cacheManagerProvider;

  public AssistantContentActivity_MembersInjector(
      Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public void injectMembers(AssistantContentActivity instance) {
    AssistantContentActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectCacheManager(AssistantContentActivity instance,
      CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
