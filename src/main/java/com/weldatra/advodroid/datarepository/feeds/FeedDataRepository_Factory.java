/*
 * Builds a FeedDataRepository from two injected providers. Each call to get pulls a value from
 * both providers and constructs a new repository, so any single-instance scoping has to come from
 * whoever holds this factory.
 */
package com.weldatra.advodroid.datarepository.feeds;

import com.weldatra.advodroid.datarepository.cardfactory.CardsModelFactory;
import com.weldatra.advodroid.datarepository.feeds.datasource.FeedDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedDataRepository_Factory implements Factory<FeedDataRepository> {
  public final Provider<FeedDataSource> dataSourceProvider;

  public final Provider<CardsModelFactory> cardsModelFactoryProvider;

  public FeedDataRepository_Factory(Provider<FeedDataSource> dataSourceProvider,
      Provider<CardsModelFactory> cardsModelFactoryProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.cardsModelFactoryProvider = cardsModelFactoryProvider;
  }

  @Override
  public FeedDataRepository get() {
    // Argument order matches the repository constructor: the data source first, then the card
    // factory.
    return new FeedDataRepository(dataSourceProvider.get(), cardsModelFactoryProvider.get());
  }

  /**
   * Static shortcut that does exactly what the constructor does.
   */
  public static FeedDataRepository_Factory create(Provider<FeedDataSource> dataSourceProvider,
      Provider<CardsModelFactory> cardsModelFactoryProvider) {
    return new FeedDataRepository_Factory(dataSourceProvider, cardsModelFactoryProvider);
  }
}
