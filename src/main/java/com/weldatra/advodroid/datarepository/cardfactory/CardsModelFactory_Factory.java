/*
 * Supplies CardsModelFactory instances to Dagger: each get call builds a new CardsModelFactory
 * from the database the stored provider returns at that moment, and create is a static way to
 * build this factory from that provider.
 */
package com.weldatra.advodroid.datarepository.cardfactory;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardsModelFactory_Factory implements Factory<CardsModelFactory> {
  public final Provider<ApplicationDataBase> databaseProvider;

  public CardsModelFactory_Factory(Provider<ApplicationDataBase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CardsModelFactory get() {
    return new CardsModelFactory(databaseProvider.get());
  }

  public static CardsModelFactory_Factory create(Provider<ApplicationDataBase> databaseProvider) {
    return new CardsModelFactory_Factory(databaseProvider);
  }
}
