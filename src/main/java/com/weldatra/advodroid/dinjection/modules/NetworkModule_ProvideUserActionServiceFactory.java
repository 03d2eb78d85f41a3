/*
 * Provider for the UserActionService client, delegating to NetworkModule.provideUserActionService
 * on each get().
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.api.services.UserActionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideUserActionServiceFactory
    implements Factory<UserActionService> {
  public final NetworkModule module;

  public NetworkModule_ProvideUserActionServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public UserActionService get() {
    // Nothing is cached, so two calls give two clients, each built from the module's ServiceInfo
    // at that moment; a null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideUserActionService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideUserActionServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideUserActionServiceFactory(module);
  }
}
