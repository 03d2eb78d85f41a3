/*
 * Dagger Factory for ProfileDataRepository, holding one provider for each constructor dependency.
 * Each get() asks both providers for an instance and builds a new repository from them. create is
 * a static shortcut for the constructor that takes the same two providers.
 */
package com.weldatra.advodroid.datarepository.profile;

import com.weldatra.advodroid.datarepository.feeds.datasource.RemoteFeedDataSource;
import com.weldatra.advodroid.datarepository.profile.datasource.ProfileDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileDataRepository_Factory implements Factory<ProfileDataRepository> {
  public final Provider<ProfileDataSource> profileDataSourceProvider;

  public final Provider<RemoteFeedDataSource> remoteFeedDataSourceProvider;

  public ProfileDataRepository_Factory(
      Provider<ProfileDataSource> profileDataSourceProvider,
      Provider<RemoteFeedDataSource> remoteFeedDataSourceProvider) {
    this.profileDataSourceProvider = profileDataSourceProvider;
    this.remoteFeedDataSourceProvider = remoteFeedDataSourceProvider;
  }

  @Override
  public ProfileDataRepository get() {
    // The argument order must match the ProfileDataRepository constructor: the profile data source
    // first, then the remote feed source. Both providers are queried on every call.
    return new ProfileDataRepository(profileDataSourceProvider.get(), remoteFeedDataSourceProvider.get());
  }

  public static ProfileDataRepository_Factory create(
      Provider<ProfileDataSource> profileDataSourceProvider,
      Provider<RemoteFeedDataSource> remoteFeedDataSourceProvider) {
    return new ProfileDataRepository_Factory(profileDataSourceProvider, remoteFeedDataSourceProvider);
  }
}
