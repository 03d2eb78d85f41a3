/*
 * Supplies ChannelDataSource instances to Dagger by pulling an ApplicationDataBase and a
 * RemoteChannelDataSource from the stored providers on every get call and passing them to the
 * constructor. Nothing is cached here, so reuse of a single instance depends on how these
 * providers are wrapped. The static create method just builds this factory from the two providers.
 */
package com.weldatra.advodroid.datarepository.channels.datasource;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelDataSource_Factory implements Factory<ChannelDataSource> {
  public final Provider<ApplicationDataBase> databaseProvider;

  public final Provider<RemoteChannelDataSource> remoteSourceProvider;

  public ChannelDataSource_Factory(Provider<ApplicationDataBase> databaseProvider,
      Provider<RemoteChannelDataSource> remoteSourceProvider) {
    this.databaseProvider = databaseProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public ChannelDataSource get() {
    return new ChannelDataSource(databaseProvider.get(), remoteSourceProvider.get());
  }

  public static ChannelDataSource_Factory create(Provider<ApplicationDataBase> databaseProvider,
      Provider<RemoteChannelDataSource> remoteSourceProvider) {
    return new ChannelDataSource_Factory(databaseProvider, remoteSourceProvider);
  }
}
