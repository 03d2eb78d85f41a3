/*
 * Adapts UIModule.provideProgramDrawableFactory to a Dagger Factory, offering it through get and
 * through a static helper that takes the module directly.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.ui.ProgramDrawableFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UIModule_ProvideProgramDrawableFactoryFactory
    implements Factory<ProgramDrawableFactory> {
  private final UIModule module;

  public UIModule_ProvideProgramDrawableFactoryFactory(UIModule module) {
    this.module = module;
  }

  @Override
  public ProgramDrawableFactory get() {
    // The module builds a new ProgramDrawableFactory on every call, so each get yields a distinct
    // instance.
    return Preconditions.checkNotNull(module.provideProgramDrawableFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Applies the same null check as get, but needs no factory instance, only the module.
   */
  public static ProgramDrawableFactory provideProgramDrawableFactory(UIModule module) {
    return Preconditions.checkNotNull(module.provideProgramDrawableFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
