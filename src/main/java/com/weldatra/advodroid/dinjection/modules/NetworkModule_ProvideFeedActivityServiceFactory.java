/*
 * Provider for the FeedActivityService client, delegating to
 * NetworkModule.provideFeedActivityService on each get().
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.api.services.FeedActivityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideFeedActivityServiceFactory
    implements Factory<FeedActivityService> {
  public final NetworkModule module;

  public NetworkModule_ProvideFeedActivityServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public FeedActivityService get() {
    // Nothing is cached, so two calls give two clients, each built from the module's ServiceInfo
    // at that moment; a null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideFeedActivityService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideFeedActivityServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideFeedActivityServiceFactory(module);
  }
}
