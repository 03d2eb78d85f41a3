/*
 * Assigns VisibilityTracker's injected CacheManager. injectMembers takes one from the provider on
 * each call and stores it in the public mCacheManager field through the static helper, which can
 * also be called directly with a ready instance.
 */
package com.weldatra.advodroid.analytics.tracking.impressions;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisibilityTracker_MembersInjector implements MembersInjector<VisibilityTracker> {
    private final Provider<CacheManager> cacheManagerProvider;

    public VisibilityTracker_MembersInjector(Provider<CacheManager> cacheManagerProvider) {
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override public void injectMembers(VisibilityTracker instance) {
        injectMCacheManager(instance, cacheManagerProvider.get());
    }

    public static void injectMCacheManager(VisibilityTracker instance, CacheManager cacheManager) {
        instance.mCacheManager = cacheManager;
    }
}
