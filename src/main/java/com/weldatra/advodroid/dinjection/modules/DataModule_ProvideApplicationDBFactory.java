/*
 * Provider for the main Room database that calls DataModule.provideApplicationDataBase on each
 * get() and throws NullPointerException if it returns null.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideApplicationDBFactory
    implements Factory<ApplicationDataBase> {
  public final DataModule module;

  public DataModule_ProvideApplicationDBFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public ApplicationDataBase get() {
    // Keeps no instance itself, so each call builds another database object.
    return Preconditions.checkNotNull(
        module.provideApplicationDataBase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideApplicationDBFactory create(DataModule module) {
    return new DataModule_ProvideApplicationDBFactory(module);
  }
}
