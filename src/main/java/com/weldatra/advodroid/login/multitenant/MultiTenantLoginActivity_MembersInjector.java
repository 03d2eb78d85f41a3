/*
 * Assigns MultiTenantLoginActivity's two service fields from providers, the authentication service
 * first and the admin service second, each time injectMembers runs; the static setters write a
 * single field directly.
 */
package com.weldatra.advodroid.login.multitenant;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AuthenticationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiTenantLoginActivity_MembersInjector implements MembersInjector<MultiTenantLoginActivity> {
  private final Provider<AuthenticationService> mAuthenticationServiceProvider;

  private final Provider<AdminService> mAdminServiceProvider;

  public MultiTenantLoginActivity_MembersInjector(
      Provider<AuthenticationService> mAuthenticationServiceProvider,
      Provider<AdminService> mAdminServiceProvider) {
    this.mAuthenticationServiceProvider = mAuthenticationServiceProvider;
    this.mAdminServiceProvider = mAdminServiceProvider;
  }

  /**
   * Each call asks both providers again, so the instances received depend on the provider
   * bindings.
   */
  @Override
  public void injectMembers(MultiTenantLoginActivity instance) {
    injectMAuthenticationService(instance, mAuthenticationServiceProvider.get());
    injectMAdminService(instance, mAdminServiceProvider.get());
  }

  /**
   * Overwrites the public field with the given value, null included.
   */
  public static void injectMAuthenticationService(MultiTenantLoginActivity instance,
      AuthenticationService mAuthenticationService) {
    instance.mAuthenticationService = mAuthenticationService;
  }

  public static void injectMAdminService(MultiTenantLoginActivity instance,
      AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }
}
