/*
 * Wraps UIModule.provideAppContext as a Dagger Factory so the graph can request a Context, and
 * refuses a null result.
 */
package com.weldatra.advodroid.dinjection.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UIModule_ProvideAppContextFactory implements Factory<Context> {
  public final UIModule module;

  public UIModule_ProvideAppContextFactory(UIModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Each get call re-invokes the module method; a null return throws NullPointerException with
    // this message instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UIModule_ProvideAppContextFactory create(UIModule module) {
    return new UIModule_ProvideAppContextFactory(module);
  }
}
