/*
 * Sets the cache manager on a notifications fragment. injectMembers takes a CacheManager from the
 * provider at call time and passes it to a static setter, which assigns the fragment's
 * mCacheManager field directly.
 */
package com.weldatra.advodroid.assistantredisign.notifications;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssistantNotificationsFragment_MembersInjector implements MembersInjector<AssistantNotificationsFragment> {
    private final Provider<CacheManager> cacheManagerProvider;

    public AssistantNotificationsFragment_MembersInjector(
            Provider<CacheManager> cacheManagerProvider) {
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public void injectMembers(AssistantNotificationsFragment instance) {
        // The provider is queried on every injection, so whether fragments share one CacheManager
        // depends on how it is bound.
        AssistantNotificationsFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    }

    public static void injectCacheManager(AssistantNotificationsFragment instance,
            CacheManager cacheManager) {
        instance.mCacheManager = cacheManager;
    }
}
