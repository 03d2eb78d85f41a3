/*
 * Provider for FeedsActionRepository that takes a FeedRepository provider rather than a concrete
 * class, so the action interface is served by the same object as the feed repository binding.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideFeedsActionRepositoryFactory
    implements Factory<FeedsActionRepository> {
  public final DataModule module;

  public final Provider<FeedRepository> feedRepositoryProvider;

  public DataModule_ProvideFeedsActionRepositoryFactory(
      DataModule module, Provider<FeedRepository> feedRepositoryProvider) {
    this.module = module;
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public FeedsActionRepository get() {
    // Each call reads feedRepositoryProvider again and returns its object unchanged; a null from
    // the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFeedsActionRepository(feedRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static DataModule_ProvideFeedsActionRepositoryFactory create(
      DataModule module, Provider<FeedRepository> feedRepositoryProvider) {
    return new DataModule_ProvideFeedsActionRepositoryFactory(module, feedRepositoryProvider);
  }
}
