/*
 * Provider for the RestrictionHandler, delegating to DataModule.provideRestrictionHandler on each
 * get().
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.restrictions.RestrictionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideRestrictionHandlerFactory
    implements Factory<RestrictionHandler> {
  public final DataModule module;

  public DataModule_ProvideRestrictionHandlerFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public RestrictionHandler get() {
    // That method constructs a new handler, so each call here yields a distinct
    // RestrictionHandler; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRestrictionHandler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideRestrictionHandlerFactory create(DataModule module) {
    return new DataModule_ProvideRestrictionHandlerFactory(module);
  }
}
