/*
 * Dagger factory that builds AssistantDataRepository from a Provider of AssistantDataSource. Each
 * get() call makes a new repository with whatever the provider returns at that moment, and
 * create() is a static shortcut for building the factory.
 */
package com.weldatra.advodroid.datarepository.assistant;

import com.weldatra.advodroid.datarepository.assistant.datasource.AssistantDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssistantDataRepository_Factory implements Factory<AssistantDataRepository> {
  public final Provider<AssistantDataSource> providerProvider;

  public AssistantDataRepository_Factory(Provider<AssistantDataSource> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public AssistantDataRepository get() {
    return new AssistantDataRepository(providerProvider.get());
  }

  public static AssistantDataRepository_Factory create(
      Provider<AssistantDataSource> providerProvider) {
    return new AssistantDataRepository_Factory(providerProvider);
  }
}
