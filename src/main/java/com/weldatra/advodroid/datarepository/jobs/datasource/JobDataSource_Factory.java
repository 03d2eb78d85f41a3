/*
 * Dagger Factory that supplies JobDataSource instances: get() reads the ApplicationDataBase from
 * its provider and passes it to the constructor, and create wraps a provider in a new factory.
 */
package com.weldatra.advodroid.datarepository.jobs.datasource;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobDataSource_Factory implements Factory<JobDataSource> {
  public final Provider<ApplicationDataBase> databaseProvider;

  public JobDataSource_Factory(Provider<ApplicationDataBase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public JobDataSource get() {
    // The provider is consulted on every call, so the database is not cached here.
    return new JobDataSource(databaseProvider.get());
  }

  public static JobDataSource_Factory create(Provider<ApplicationDataBase> databaseProvider) {
    return new JobDataSource_Factory(databaseProvider);
  }
}
