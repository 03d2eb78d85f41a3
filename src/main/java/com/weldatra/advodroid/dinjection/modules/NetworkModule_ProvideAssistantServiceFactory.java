/*
 * Provider for the AssistantService client, delegating to NetworkModule.provideAssistantService on
 * each get().
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.api.services.AssistantService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideAssistantServiceFactory
    implements Factory<AssistantService> {
  public final NetworkModule module;

  public NetworkModule_ProvideAssistantServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public AssistantService get() {
    // Each call constructs a new client from the module's ServiceInfo as it is at that moment; a
    // null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAssistantService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideAssistantServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideAssistantServiceFactory(module);
  }
}
