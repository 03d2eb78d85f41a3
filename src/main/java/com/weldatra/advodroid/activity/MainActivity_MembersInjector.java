package com.weldatra.advodroid.activity;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.restrictions.RestrictionHandler;
import com.weldatra.advodroid.ui.ProgramDrawableFactory;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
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
