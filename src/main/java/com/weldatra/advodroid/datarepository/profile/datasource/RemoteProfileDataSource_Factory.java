/*
 * Dagger Factory for RemoteProfileDataSource: get() takes a UserActionService from the stored
 * provider and builds a new instance, and create wraps a provider in a new factory.
 */
package com.weldatra.advodroid.datarepository.profile.datasource;

import com.weldatra.advodroid.api.services.UserActionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteProfileDataSource_Factory implements Factory<RemoteProfileDataSource> {
  public final Provider<UserActionService> userActionServiceProvider;

  public RemoteProfileDataSource_Factory(Provider<UserActionService> userActionServiceProvider) {
    this.userActionServiceProvider = userActionServiceProvider;
  }

  @Override
  public RemoteProfileDataSource get() {
    // The service is obtained from the provider on each call rather than held by the factory.
    return new RemoteProfileDataSource(userActionServiceProvider.get());
  }

  public static RemoteProfileDataSource_Factory create(
      Provider<UserActionService> userActionServiceProvider) {
    return new RemoteProfileDataSource_Factory(userActionServiceProvider);
  }
}
