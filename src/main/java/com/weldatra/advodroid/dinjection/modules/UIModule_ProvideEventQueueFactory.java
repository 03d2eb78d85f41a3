/*
 * Exposes UIModule.provideEventQueue as a Dagger Factory, passing through whatever
 * EventQueue.getInstance returns after a null check.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.util.EventQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UIModule_ProvideEventQueueFactory implements Factory<EventQueue> {
  public final UIModule module;

  public UIModule_ProvideEventQueueFactory(UIModule module) {
    this.module = module;
  }

  @Override
  public EventQueue get() {
    // get keeps no instance of its own, so every call reaches the module method; a null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideEventQueue(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UIModule_ProvideEventQueueFactory create(UIModule module) {
    return new UIModule_ProvideEventQueueFactory(module);
  }
}
