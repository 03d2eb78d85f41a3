/*
 * Fills PasswordLoginIdentityFragment's mAuthenticationService from a Provider. injectMembers asks
 * the provider for a service on every call, while the static method lets a caller set a service it
 * already holds.
 */
package com.weldatra.advodroid.devicesessionguardmanager.fragments;

import com.weldatra.advodroid.api.services.AuthenticationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordLoginIdentityFragment_MembersInjector
  implements MembersInjector<PasswordLoginIdentityFragment>
{
  private final Provider<AuthenticationService> authenticationServiceProvider;

  public PasswordLoginIdentityFragment_MembersInjector(Provider<AuthenticationService> authenticationServiceProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  @Override
  public void injectMembers(PasswordLoginIdentityFragment instance) {
    injectAuthenticationService(instance, authenticationServiceProvider.get());
  }

  public static void injectAuthenticationService(PasswordLoginIdentityFragment instance,
      AuthenticationService mAuthenticationService) {
    instance.mAuthenticationService = mAuthenticationService;
  }
}
