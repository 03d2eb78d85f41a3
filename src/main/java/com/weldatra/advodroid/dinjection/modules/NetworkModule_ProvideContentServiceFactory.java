/*
 * Provider for the ContentService client, delegating to NetworkModule.provideContentService on
 * each get().
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.api.services.ContentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideContentServiceFactory
    implements Factory<ContentService> {
  public final NetworkModule module;

  public NetworkModule_ProvideContentServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ContentService get() {
    // Nothing is cached, so every call builds another client from the module's current
    // ServiceInfo; a null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideContentService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideContentServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideContentServiceFactory(module);
  }
}
