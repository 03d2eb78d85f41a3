/*
 * Fills UserProfileAdapter's two @Inject fields for Dagger. injectMembers takes one value from
 * each Provider per call and hands it to a static helper that writes the public field directly.
 * Whether get returns a shared or a fresh object depends on the binding's scope.
 */
package com.weldatra.advodroid.userprofile;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.util.EventQueue;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserProfileAdapter_MembersInjector implements MembersInjector<UserProfileAdapter> {

    private final Provider<CacheManager> mCacheManagerProvider;
    private final Provider<EventQueue> mEventQueueProvider;

    public UserProfileAdapter_MembersInjector(Provider<CacheManager> mCacheManagerProvider,
                                              Provider<EventQueue> mEventQueueProvider) {
        this.mCacheManagerProvider = mCacheManagerProvider;
        this.mEventQueueProvider = mEventQueueProvider;
    }

    @Override
    public void injectMembers(UserProfileAdapter instance) {
        // The two fields are independent, so the order of these calls does not matter.
        injectCacheManager(instance, mCacheManagerProvider.get());
        injectEventQueue(instance, mEventQueueProvider.get());
    }

    public static void injectCacheManager(UserProfileAdapter instance, CacheManager mCacheManager) {
        instance.mCacheManager = mCacheManager;
    }

    public static void injectEventQueue(UserProfileAdapter instance, EventQueue mEventQueue) {
        instance.mEventQueue = mEventQueue;
    }
}
