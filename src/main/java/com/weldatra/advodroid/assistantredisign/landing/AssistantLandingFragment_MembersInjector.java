/*
 * Fills a landing fragment's injectable fields from Dagger providers. injectMembers asks each
 * provider for a value at call time and hands it to a static setter. The setter writes the
 * fragment's field directly, so those fields must be visible within this package.
 */
package com.weldatra.advodroid.assistantredisign.landing;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.ui.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssistantLandingFragment_MembersInjector implements MembersInjector<AssistantLandingFragment> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;
    private final Provider<CacheManager> cacheManagerProvider;

    public AssistantLandingFragment_MembersInjector(
            Provider<ViewModelFactory> viewModelFactoryProvider,
            Provider<CacheManager> cacheManagerProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public void injectMembers(AssistantLandingFragment instance) {
        // Each call fetches values from the providers anew, so injecting the same fragment twice
        // may swap its factory and cache manager for other instances.
        AssistantLandingFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        AssistantLandingFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    }

    public static void injectViewModelFactory(AssistantLandingFragment instance,
            ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectCacheManager(AssistantLandingFragment instance,
            CacheManager cacheManager) {
        instance.mCacheManager = cacheManager;
    }
}
