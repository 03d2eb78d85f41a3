/*
 * Stateless Dagger factory; the shared INSTANCE returns a new EventCache from each get() call.
 */
package com.weldatra.advodroid.cache;

import dagger.internal.Factory;

public final class EventCache_Factory implements Factory<EventCache> {
  public static final EventCache_Factory INSTANCE = new EventCache_Factory();

  @Override
  public EventCache get() {
    return new EventCache();
  }

  public static EventCache_Factory create() {
    return INSTANCE;
  }
}
