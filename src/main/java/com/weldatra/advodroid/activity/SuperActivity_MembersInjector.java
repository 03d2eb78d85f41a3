/*
 * Fills the two injected fields of a SuperActivity from providers. The constructor keeps one
 * provider for AdminService and one for CacheManager; injectMembers takes a value from each and
 * assigns it through the static helpers, which can also be called on their own to set just one
 * field.
 */
package com.weldatra.advodroid.activity;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuperActivity_MembersInjector implements MembersInjector<SuperActivity> {
    private final Provider<AdminService> mAdminServiceProvider;
    private final Provider<CacheManager> mCacheManagerProvider;

    public SuperActivity_MembersInjector(
            Provider<AdminService> mAdminServiceProvider,
            Provider<CacheManager> mCacheManagerProvider) {
        this.mAdminServiceProvider = mAdminServiceProvider;
        this.mCacheManagerProvider = mCacheManagerProvider;
    }

    @Override
    public void injectMembers(SuperActivity instance) {
        // Each call asks both providers for a value again, so whether activities share the same
        // instances depends on how those providers were built.
        SuperActivity_MembersInjector.injectAdminService(instance, mAdminServiceProvider.get());
        SuperActivity_MembersInjector.injectCacheManager(instance, mCacheManagerProvider.get());
    }

    public static void injectAdminService(SuperActivity instance, AdminService mAdminService) {
        instance.mAdminService = mAdminService;
    }

    public static void injectCacheManager(SuperActivity instance, CacheManager mCacheManager) {
        instance.mCacheManager = mCacheManager;
    }
}
