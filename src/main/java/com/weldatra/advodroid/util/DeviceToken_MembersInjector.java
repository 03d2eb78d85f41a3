/*
 * Fills the AdminService field of DeviceToken, taking a fresh value from the provider on each
 * injection.
 */
package com.weldatra.advodroid.util;

import com.weldatra.advodroid.api.services.AdminService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DeviceToken_MembersInjector
    implements MembersInjector<DeviceToken> {
  private final Provider<AdminService> mAdminServiceProvider;

  public DeviceToken_MembersInjector(Provider<AdminService> mAdminServiceProvider) {
    this.mAdminServiceProvider = mAdminServiceProvider;
  }

  @Override
  public void injectMembers(DeviceToken instance) {
    injectMAdminService(instance, mAdminServiceProvider.get());
  }
  
  public static void injectMAdminService(DeviceToken instance, AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }
}
