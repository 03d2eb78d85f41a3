/*
 * Fills the public mAdminService field of a LoginBootStrapActivity with the value its held
 * Provider returns, once per injectMembers call.
 */
package com.weldatra.advodroid.login;

import com.weldatra.advodroid.api.services.AdminService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginBootStrapActivity_MembersInjector implements MembersInjector<LoginBootStrapActivity> {
  private final Provider<AdminService> mAdminServiceProvider;

  public LoginBootStrapActivity_MembersInjector(
      Provider<AdminService> mAdminServiceProvider) {
    this.mAdminServiceProvider = mAdminServiceProvider;
  }

  @Override
  public void injectMembers(LoginBootStrapActivity instance) {
    // Provider.get runs on every injection. Whether it returns a shared instance depends on how
    // the provider is bound.
    LoginBootStrapActivity_MembersInjector.injectMAdminService(instance, mAdminServiceProvider.get());
  }

  /**
   * Static so a caller can set the field with a given service, bypassing the provider.
   */
  public static void injectMAdminService(LoginBootStrapActivity instance, AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }
}
