package com.weldatra.advodroid.assistantredux;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.ui.ViewModelFactory;

import dagger.MembersInjector;

public final class AssistantDetailsFragment_MembersInjector implements MembersInjector<AssistantDetailsFragment> {

    public static void injectViewModelFactory(AssistantDetailsFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectCacheManager(AssistantDetailsFragment instance, CacheManager cacheManager) {
        instance.cacheManager = cacheManager;
    }
}
