/*
 * Dagger factory that builds ProfileDataCacheManager from providers of its Context and
 * ProfileRepository. Each get call pulls both dependencies from their providers and constructs a
 * new instance, whose constructor starts the stored-profile refresh. create only wraps the two
 * providers in a new factory.
 */
package com.weldatra.advodroid.cache;

import android.content.Context;

import com.weldatra.advodroid.datarepository.profile.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileDataCacheManager_Factory implements Factory<ProfileDataCacheManager> {
  public final Provider<Context> contextProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public ProfileDataCacheManager_Factory(Provider<Context> contextProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfileDataCacheManager get() {
    return new ProfileDataCacheManager(contextProvider.get(), profileRepositoryProvider.get());
  }

  public static ProfileDataCacheManager_Factory create(Provider<Context> contextProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ProfileDataCacheManager_Factory(contextProvider, profileRepositoryProvider);
  }
}
