/*
 * Supplies RemoteChannelDataSource instances to Dagger. Each get call takes an AdminService, a
 * UserActionService and a Context from the three stored providers and passes them to the
 * constructor in that order. Adding or reordering constructor parameters therefore needs matching
 * changes to the providers held here and to create. The static create method builds this factory
 * from the same three providers.
 */
package com.weldatra.advodroid.datarepository.channels.datasource;

import android.content.Context;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.UserActionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteChannelDataSource_Factory implements Factory<RemoteChannelDataSource> {
  public final Provider<AdminService> adminServiceProvider;

  public final Provider<UserActionService> userActionServiceProvider;

  public final Provider<Context> contextProvider;

  public RemoteChannelDataSource_Factory(Provider<AdminService> adminServiceProvider,
      Provider<UserActionService> userActionServiceProvider, Provider<Context> contextProvider) {
    this.adminServiceProvider = adminServiceProvider;
    this.userActionServiceProvider = userActionServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteChannelDataSource get() {
    return new RemoteChannelDataSource(adminServiceProvider.get(), userActionServiceProvider.get(), contextProvider.get());
  }

  public static RemoteChannelDataSource_Factory create(Provider<AdminService> adminServiceProvider,
      Provider<UserActionService> userActionServiceProvider, Provider<Context> contextProvider) {
    return new RemoteChannelDataSource_Factory(adminServiceProvider, userActionServiceProvider, contextProvider);
  }
}
