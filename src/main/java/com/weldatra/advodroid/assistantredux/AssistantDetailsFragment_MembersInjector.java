/*
 * Fills AssistantDetailsFragment's view model factory and cache manager fields by taking one value
 * from each provider and assigning it straight to the instance's fields, which therefore must be
 * visible from this package.
 */
package com.weldatra.advodroid.assistantredux;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.ui.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssistantDetailsFragment_MembersInjector implements MembersInjector<AssistantDetailsFragment> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;
    private final Provider<CacheManager> cacheManagerProvider;

    public AssistantDetailsFragment_MembersInjector(
            Provider<ViewModelFactory> viewModelFactoryProvider,
            Provider<CacheManager> cacheManagerProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public void injectMembers(AssistantDetailsFragment instance) {
        // Each call fetches fresh values from both providers, in this order: view model factory
        // first, then cache manager.
        AssistantDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        AssistantDetailsFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    }

    /**
     * The static setters let one field be assigned without a provider; they write the value as
     * given, with no null check.
     */
    public static void injectViewModelFactory(AssistantDetailsFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectCacheManager(AssistantDetailsFragment instance, CacheManager cacheManager) {
        instance.cacheManager = cacheManager;
    }
}
