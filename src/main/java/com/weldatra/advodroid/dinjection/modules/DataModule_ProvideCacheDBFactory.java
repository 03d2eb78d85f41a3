/*
 * Provider for the in-memory cache database that defers to DataModule.provideCacheDataBase on each
 * get().
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.cache.CacheApplicationDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideCacheDBFactory
    implements Factory<CacheApplicationDataBase> {
  public final DataModule module;

  public DataModule_ProvideCacheDBFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public CacheApplicationDataBase get() {
    // No caching happens here: two calls give two separate in-memory databases that share no data;
    // a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCacheDataBase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideCacheDBFactory create(DataModule module) {
    return new DataModule_ProvideCacheDBFactory(module);
  }
}
