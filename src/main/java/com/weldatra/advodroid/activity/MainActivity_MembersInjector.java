/*
 * Fills MainActivity's four injected fields from Dagger Providers. injectMembers asks each
 * provider for an instance and assigns them in a fixed order: cache manager, event queue, drawable
 * factory, restriction handler. Each static setter assigns one field directly, so those fields
 * must stay visible to this package, and each can also be set on its own.
 */
package com.weldatra.advodroid.activity;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.restrictions.RestrictionHandler;
import com.weldatra.advodroid.ui.ProgramDrawableFactory;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    /**
     * One provider per injected field, kept for the injector's lifetime. injectMembers calls get()
     * again each time, so whether instances are shared depends on each provider's scope.
     */
    private final Provider<CacheManager> mCacheManagerProvider;
    private final Provider<EventQueue> mEventQueueProvider;
    private final Provider<ProgramDrawableFactory> drawableFactoryProvider;
    private final Provider<RestrictionHandler> restrictionHandlerProvider;

    public MainActivity_MembersInjector(
            Provider<CacheManager> mCacheManagerProvider,
            Provider<EventQueue> mEventQueueProvider,
            Provider<ProgramDrawableFactory> drawableFactoryProvider,
            Provider<RestrictionHandler> restrictionHandlerProvider) {
        this.mCacheManagerProvider = mCacheManagerProvider;
        this.mEventQueueProvider = mEventQueueProvider;
        this.drawableFactoryProvider = drawableFactoryProvider;
        this.restrictionHandlerProvider = restrictionHandlerProvider;
    }

    @Override
    public void injectMembers(MainActivity instance) {
        MainActivity_MembersInjector.injectCacheManager(instance, mCacheManagerProvider.get());
        MainActivity_MembersInjector.injectEventQueue(instance, mEventQueueProvider.get());
        MainActivity_MembersInjector.injectDrawableFactory(instance, drawableFactoryProvider.get());
        MainActivity_MembersInjector.injectRestrictionHandler(instance, restrictionHandlerProvider.get());
    }

    public static void injectCacheManager(MainActivity instance, CacheManager mCacheManager) {
        instance.mCacheManager = mCacheManager;
    }

    public static void injectEventQueue(MainActivity instance, EventQueue mEventQueue) {
        instance.mEventQueue = mEventQueue;
    }

    public static void injectDrawableFactory(MainActivity instance, ProgramDrawableFactory drawableFactory) {
        instance.drawableFactory = drawableFactory;
    }

    public static void injectRestrictionHandler(MainActivity instance, RestrictionHandler restrictionHandler) {
        instance.restrictionHandler = restrictionHandler;
    }
}
