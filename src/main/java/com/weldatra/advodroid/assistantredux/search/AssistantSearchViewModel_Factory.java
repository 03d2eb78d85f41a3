/*
 * Dagger factory that builds a new AssistantSearchViewModel on each get call. It passes in the
 * repository, error handler, context and cache manager it takes from its four providers at that
 * moment. The static create method wraps the constructor, so both paths give the same factory.
 */
package com.weldatra.advodroid.assistantredux.search;

import android.content.Context;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssistantSearchViewModel_Factory implements Factory<AssistantSearchViewModel> {
  public final Provider<AssistantRepository> repositoryProvider;

  public final Provider<ErrorHandler> errorHandlerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<CacheManager> cacheManagerProvider;

  public AssistantSearchViewModel_Factory(Provider<AssistantRepository> repositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Context> contextProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.contextProvider = contextProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public AssistantSearchViewModel get() {
    // Each get asks every provider again, so whether dependencies are shared between view models
    // depends on how the providers are scoped.
    return new AssistantSearchViewModel(repositoryProvider.get(), errorHandlerProvider.get(), contextProvider.get(), cacheManagerProvider.get());
  }

  public static AssistantSearchViewModel_Factory create(
      Provider<AssistantRepository> repositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Context> contextProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new AssistantSearchViewModel_Factory(repositoryProvider, errorHandlerProvider, contextProvider, cacheManagerProvider);
  }
}
