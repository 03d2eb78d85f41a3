package com.weldatra.advodroid.ui.base;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

public final class BaseContentListFragment_MembersInjector implements MembersInjector<BaseContentListFragment> {

    public static void injectCacheManager(BaseContentListFragment baseContentListFragment, CacheManager cacheManager) {
        baseContentListFragment.mCacheManager = cacheManager;
    }
}
