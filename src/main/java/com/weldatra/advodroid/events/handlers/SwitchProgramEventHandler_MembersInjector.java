/*
 * Fills the two injected fields of a SwitchProgramEventHandler, its AdminService and its
 * CacheManager, from the providers given at construction. injectMembers asks each provider for a
 * value on each call and hands it to a static setter that writes the field directly. Whatever a
 * provider returns is stored as it is.
 */
package com.weldatra.advodroid.events.handlers;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwitchProgramEventHandler_MembersInjector implements MembersInjector<SwitchProgramEventHandler> {
  private final Provider<AdminService> mAdminServiceProvider;
  private final Provider<CacheManager> mCacheManagerProvider;

  public SwitchProgramEventHandler_MembersInjector(Provider<AdminService> mAdminServiceProvider,
      Provider<CacheManager> mCacheManagerProvider) {
    this.mAdminServiceProvider = mAdminServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public void injectMembers(SwitchProgramEventHandler instance) {
    // The AdminService is set first, then the CacheManager. Neither setter reads the other field.
    injectMAdminService(instance, mAdminServiceProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
  }

  /**
   * Writes straight to the handler's field, so that field must be reachable from this package.
   */
  public static void injectMAdminService(SwitchProgramEventHandler instance, AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }

  public static void injectMCacheManager(SwitchProgramEventHandler instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
