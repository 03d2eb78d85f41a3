package com.weldatra.advodroid.assistantredisign.landing;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.ui.ViewModelFactory;

import dagger.MembersInjector;

public final class AssistantLandingFragment_MembersInjector implements MembersInjector<AssistantLandingFragment> {

    public static void injectViewModelFactory(AssistantLandingFragment instance,
            ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectCacheManager(AssistantLandingFragment instance,
            CacheManager cacheManager) {
        instance.mCacheManager = cacheManager;
    }
}
