package com.weldatra.advodroid.assistantredisign.notifications;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

public final class AssistantNotificationsFragment_MembersInjector implements MembersInjector<AssistantNotificationsFragment> {

    public static void injectCacheManager(AssistantNotificationsFragment instance,
            CacheManager cacheManager) {
        instance.mCacheManager = cacheManager;
    }
}
