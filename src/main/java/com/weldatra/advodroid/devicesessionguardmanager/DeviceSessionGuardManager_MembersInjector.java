/*
 * Fills the public adminService field of a DeviceSessionGuardManager: injectMembers takes one
 * AdminService from the provider on each call and passes it to the static injectAdminService,
 * which can also be called directly with a chosen instance.
 */
package com.weldatra.advodroid.devicesessionguardmanager;

import com.weldatra.advodroid.api.services.AdminService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceSessionGuardManager_MembersInjector implements MembersInjector<DeviceSessionGuardManager> {
  private final Provider<AdminService> adminServiceProvider;

  public DeviceSessionGuardManager_MembersInjector(Provider<AdminService> adminServiceProvider) {
    this.adminServiceProvider = adminServiceProvider;
  }

  @Override
  public void injectMembers(DeviceSessionGuardManager instance) {
    injectAdminService(instance, adminServiceProvider.get());
  }

  public static void injectAdminService(DeviceSessionGuardManager instance, AdminService adminService) {
    instance.adminService = adminService;
  }
}
