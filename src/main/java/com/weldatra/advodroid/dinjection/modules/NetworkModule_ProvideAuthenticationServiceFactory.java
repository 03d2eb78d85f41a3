/*
 * Provider for the AuthenticationService client, calling
 * NetworkModule.provideAuthenticationService each time get() runs.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.api.services.AuthenticationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideAuthenticationServiceFactory
    implements Factory<AuthenticationService> {
  public final NetworkModule module;

  public NetworkModule_ProvideAuthenticationServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public AuthenticationService get() {
    // Nothing is cached, so two calls give two clients built from the module's current
    // ServiceInfo; a null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAuthenticationService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideAuthenticationServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideAuthenticationServiceFactory(module);
  }
}
