/*
 * Assigns the single @Inject field of BaseContentListFragment, the CacheManager, from a Provider.
 * injectMembers fetches one instance per call, and the static injectCacheManager does the plain
 * field write, so it can also be used on its own.
 */
package com.weldatra.advodroid.ui.base;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseContentListFragment_MembersInjector implements MembersInjector<BaseContentListFragment> {
    private final Provider<CacheManager> cacheManagerProvider;

    public BaseContentListFragment_MembersInjector(
            Provider<CacheManager> cacheManagerProvider) {
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public void injectMembers(BaseContentListFragment instance) {
        BaseContentListFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    }

    public static void injectCacheManager(BaseContentListFragment baseContentListFragment, CacheManager cacheManager) {
        baseContentListFragment.mCacheManager = cacheManager;
    }
}
