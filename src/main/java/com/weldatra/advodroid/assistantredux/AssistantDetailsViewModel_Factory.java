/*
 * Supplies AssistantDetailsViewModel instances, with each get call building a new view model
 * around the cache manager the provider returns at that moment.
 */
package com.weldatra.advodroid.assistantredux;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssistantDetailsViewModel_Factory implements Factory<AssistantDetailsViewModel> {
    public final Provider<CacheManager> cacheManagerProvider;

    public AssistantDetailsViewModel_Factory(Provider<CacheManager> cacheManagerProvider) {
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public AssistantDetailsViewModel get() {
        return new AssistantDetailsViewModel(
                cacheManagerProvider.get()
        );
    }

    /**
     * Same as the constructor; it only wraps the provider, so no cache manager is fetched until
     * get is called.
     */
    public static AssistantDetailsViewModel_Factory create(Provider<CacheManager> cacheManagerProvider) {
        return new AssistantDetailsViewModel_Factory(cacheManagerProvider);
    }
}
