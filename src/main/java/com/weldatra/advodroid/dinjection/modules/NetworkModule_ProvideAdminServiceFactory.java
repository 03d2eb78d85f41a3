/*
 * Provider for the AdminService client, delegating to NetworkModule.provideAdminService on each
 * get().
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.api.services.AdminService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideAdminServiceFactory
    implements Factory<AdminService> {
  public final NetworkModule module;

  public NetworkModule_ProvideAdminServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public AdminService get() {
    // The module method constructs a new service from the module's current ServiceInfo, so each
    // call returns a separate client; null throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAdminService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideAdminServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideAdminServiceFactory(module);
  }
}
