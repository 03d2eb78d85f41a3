/*
 * Provider that serves the ProfileRepository binding by handing the ProfileDataRepository from
 * profileRepositoryProvider to DataModule.provideProfileRepository, which returns it unchanged.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.datarepository.profile.ProfileDataRepository;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideProfileRepositoryFactory
    implements Factory<ProfileRepository> {
  public final DataModule module;

  public final Provider<ProfileDataRepository> profileRepositoryProvider;

  public DataModule_ProvideProfileRepositoryFactory(
      DataModule module, Provider<ProfileDataRepository> profileRepositoryProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfileRepository get() {
    // The provider is consulted on every call, so repeated calls return the same object only if
    // that provider does; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideProfileRepository(profileRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static DataModule_ProvideProfileRepositoryFactory create(
      DataModule module, Provider<ProfileDataRepository> profileRepositoryProvider) {
    return new DataModule_ProvideProfileRepositoryFactory(module, profileRepositoryProvider);
  }
}
