/*
 * Provider for the graph-wide CompositeDisposable, delegating to
 * DataModule.provideGlobalCompositeDisposable.
 */
package com.weldatra.advodroid.dinjection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class DataModule_ProvideGlobalCompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  public final DataModule module;

  public DataModule_ProvideGlobalCompositeDisposableFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Each call builds a new, empty container, so code holding an instance from one call won't see
    // disposables added to another; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGlobalCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideGlobalCompositeDisposableFactory create(DataModule module) {
    return new DataModule_ProvideGlobalCompositeDisposableFactory(module);
  }
}
