/*
 * Supplies ChannelDataRepository instances to Dagger. Each get call asks both stored providers for
 * their current ChannelDataSource and CardsModelFactory and passes them to the constructor in that
 * order. Whether results are shared therefore depends on how those providers are scoped, and
 * create is a static shortcut that builds this factory from the two providers.
 */
package com.weldatra.advodroid.datarepository.channels;

import com.weldatra.advodroid.datarepository.cardfactory.CardsModelFactory;
import com.weldatra.advodroid.datarepository.channels.datasource.ChannelDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelDataRepository_Factory implements Factory<ChannelDataRepository> {
  public final Provider<ChannelDataSource> channelDataSourceProvider;

  public final Provider<CardsModelFactory> cardsModelFactoryProvider;

  public ChannelDataRepository_Factory(Provider<ChannelDataSource> channelDataSourceProvider,
      Provider<CardsModelFactory> cardsModelFactoryProvider) {
    this.channelDataSourceProvider = channelDataSourceProvider;
    this.cardsModelFactoryProvider = cardsModelFactoryProvider;
  }

  @Override
  public ChannelDataRepository get() {
    return new ChannelDataRepository(channelDataSourceProvider.get(), cardsModelFactoryProvider.get());
  }

  public static ChannelDataRepository_Factory create(
      Provider<ChannelDataSource> channelDataSourceProvider,
      Provider<CardsModelFactory> cardsModelFactoryProvider) {
    return new ChannelDataRepository_Factory(channelDataSourceProvider, cardsModelFactoryProvider);
  }
}
