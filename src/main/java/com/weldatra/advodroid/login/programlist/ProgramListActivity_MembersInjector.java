/*
 * Implements Dagger's MembersInjector for ProgramListActivity. injectMembers assigns mAdminService
 * from its Provider, and the static injectAdminService sets the field from an instance passed in
 * directly.
 */
package com.weldatra.advodroid.login.programlist;

import com.weldatra.advodroid.api.services.AdminService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ProgramListActivity_MembersInjector implements MembersInjector<ProgramListActivity> {
  private final Provider<AdminService> mAdminServiceProvider;

  public ProgramListActivity_MembersInjector(Provider<AdminService> mAdminServiceProvider) {
    this.mAdminServiceProvider = mAdminServiceProvider;
  }

  @Override
  public void injectMembers(ProgramListActivity instance) {
    // Provider.get is called on each injection; the binding's scope decides whether the same
    // AdminService comes back each time.
    instance.mAdminService = mAdminServiceProvider.get();
  }

  public static void injectAdminService(
      ProgramListActivity instance, AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }
}
