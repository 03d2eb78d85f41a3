/*
 * Dagger factory that builds AssistantDataSource from three providers. It asks each provider for a
 * value on every get() call rather than holding on to one instance.
 */
package com.weldatra.advodroid.datarepository.assistant.datasource;

import com.weldatra.advodroid.cache.CacheApplicationDataBase;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssistantDataSource_Factory implements Factory<AssistantDataSource> {
  /**
   * Each provider is stored as given and only resolved inside get().
   */
  public final Provider<ApplicationDataBase> appDataBaseProvider;

  public final Provider<RemoteAssistantDataSource> remoteDataSourceProvider;

  public final Provider<CacheApplicationDataBase> cacheDataBaseProvider;

  public AssistantDataSource_Factory(Provider<ApplicationDataBase> appDataBaseProvider,
      Provider<RemoteAssistantDataSource> remoteDataSourceProvider,
      Provider<CacheApplicationDataBase> cacheDataBaseProvider) {
    this.appDataBaseProvider = appDataBaseProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.cacheDataBaseProvider = cacheDataBaseProvider;
  }

  @Override
public AssistantDataSource get() {
    // Arguments go in constructor order (application database, remote source, cache), which
    // differs from the field declaration order in AssistantDataSource.
    return new AssistantDataSource(appDataBaseProvider.get(), remoteDataSourceProvider.get(), cacheDataBaseProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static AssistantDataSource_Factory create(
      Provider<ApplicationDataBase> appDataBaseProvider,
      Provider<RemoteAssistantDataSource> remoteDataSourceProvider,
      Provider<CacheApplicationDataBase> cacheDataBaseProvider) {
    return new AssistantDataSource_Factory(appDataBaseProvider, remoteDataSourceProvider, cacheDataBaseProvider);
  }
}
