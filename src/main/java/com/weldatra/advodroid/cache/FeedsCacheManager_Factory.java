/*
 * Stateless Dagger factory; its shared INSTANCE builds a new, empty FeedsCacheManager on each
 * get() call.
 */
package com.weldatra.advodroid.cache;

import dagger.internal.Factory;

public final class FeedsCacheManager_Factory implements Factory<FeedsCacheManager> {
  public static final FeedsCacheManager_Factory INSTANCE = new FeedsCacheManager_Factory();

  @Override
  public FeedsCacheManager get() {
    return new FeedsCacheManager();
  }

  public static FeedsCacheManager_Factory create() {
    return INSTANCE;
  }
}
