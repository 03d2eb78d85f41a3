/*
 * Dagger Factory for ProfileDataSource. It keeps providers for the database and for the remote
 * profile source, and each get() resolves both and constructs a new ProfileDataSource. create
 * builds a factory from the two providers.
 */
package com.weldatra.advodroid.datarepository.profile.datasource;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileDataSource_Factory implements Factory<ProfileDataSource> {
  public final Provider<ApplicationDataBase> databaseProvider;

  public final Provider<RemoteProfileDataSource> remoteProfileDataSourceProvider;

  public ProfileDataSource_Factory(Provider<ApplicationDataBase> databaseProvider,
      Provider<RemoteProfileDataSource> remoteProfileDataSourceProvider) {
    this.databaseProvider = databaseProvider;
    this.remoteProfileDataSourceProvider = remoteProfileDataSourceProvider;
  }

  @Override
  public ProfileDataSource get() {
    // Both providers are queried on every call, in constructor order: the database first, then the
    // remote source.
    return new ProfileDataSource(databaseProvider.get(), remoteProfileDataSourceProvider.get());
  }

  public static ProfileDataSource_Factory create(Provider<ApplicationDataBase> databaseProvider,
      Provider<RemoteProfileDataSource> remoteProfileDataSourceProvider) {
    return new ProfileDataSource_Factory(databaseProvider, remoteProfileDataSourceProvider);
  }
}
