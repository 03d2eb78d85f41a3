/*
 * Provider that turns a FeedDataRepository provider into the FeedRepository binding via
 * DataModule.provideFeedRepository, so callers asking for the interface receive the data-backed
 * implementation.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideFeedRepositoryFactory
    implements Factory<FeedRepository> {
  public final DataModule module;

  public final Provider<FeedDataRepository> feedRepositoryProvider;

  public DataModule_ProvideFeedRepositoryFactory(
      DataModule module, Provider<FeedDataRepository> feedRepositoryProvider) {
    this.module = module;
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public FeedRepository get() {
    // Nothing is cached here; the object passed through is whatever feedRepositoryProvider returns
    // on this call, and a null fails with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFeedRepository(feedRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static DataModule_ProvideFeedRepositoryFactory create(
      DataModule module, Provider<FeedDataRepository> feedRepositoryProvider) {
    return new DataModule_ProvideFeedRepositoryFactory(module, feedRepositoryProvider);
  }
}
