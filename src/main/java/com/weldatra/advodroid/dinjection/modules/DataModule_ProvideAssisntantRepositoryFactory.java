/*
 * Provider that adapts an AssistantDataRepository provider into the AssistantRepository binding by
 * passing the concrete repository through DataModule.provideAssisntantRepository.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.datarepository.assistant.AssistantDataRepository;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideAssisntantRepositoryFactory
    implements Factory<AssistantRepository> {
  public final DataModule module;

  public final Provider<AssistantDataRepository> dataRepositoryProvider;

  public DataModule_ProvideAssisntantRepositoryFactory(
      DataModule module, Provider<AssistantDataRepository> dataRepositoryProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public AssistantRepository get() {
    // Fetches the concrete repository from dataRepositoryProvider on every call, so whether the
    // same object comes back depends on that provider; a null result throws NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideAssisntantRepository(dataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static DataModule_ProvideAssisntantRepositoryFactory create(
      DataModule module, Provider<AssistantDataRepository> dataRepositoryProvider) {
    return new DataModule_ProvideAssisntantRepositoryFactory(module, dataRepositoryProvider);
  }
}
