/*
 * Builds a FeedDataSource from a database provider and a remote source provider. Each call to get
 * pulls from both providers and constructs a new instance; the factory keeps nothing except the
 * two providers.
 */
package com.weldatra.advodroid.datarepository.feeds.datasource;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedDataSource_Factory implements Factory<FeedDataSource> {
  public final Provider<ApplicationDataBase> databaseProvider;

  public final Provider<RemoteFeedDataSource> remoteDataSourceProvider;

  public FeedDataSource_Factory(Provider<ApplicationDataBase> databaseProvider,
      Provider<RemoteFeedDataSource> remoteDataSourceProvider) {
    this.databaseProvider = databaseProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public FeedDataSource get() {
    // Arguments follow the constructor's order: the database first, then the remote source.
    return new FeedDataSource(databaseProvider.get(), remoteDataSourceProvider.get());
  }

  public static FeedDataSource_Factory create(Provider<ApplicationDataBase> databaseProvider,
      Provider<RemoteFeedDataSource> remoteDataSourceProvider) {
    return new FeedDataSource_Factory(databaseProvider, remoteDataSourceProvider);
  }
}
