/*
 * Fills the four @Inject fields of WeldaTraApplication. injectMembers takes one value from each
 * Provider and assigns it straight to the matching public field, with no reflection.
 * Provider.get() is called again on every injection, so whether a repeat call returns the same
 * instance depends on the provider's scope. Each static inject method sets one field and needs no
 * injector instance.
 */
package com.weldatra.advodroid;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.ProfileDataCacheManager;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WeldaTraApplication_MembersInjector implements MembersInjector<WeldaTraApplication> {
  private final Provider<CompositeDisposable> globalCompositeDisposableProvider;
  private final Provider<ApplicationDataBase> mAppDbProvider;
  private final Provider<CacheManager> mCachemanagerProvider;
  private final Provider<ProfileDataCacheManager> profileDataCacheManagerProvider;

  public WeldaTraApplication_MembersInjector(Provider<CompositeDisposable> globalCompositeDisposableProvider,
      Provider<ApplicationDataBase> mAppDbProvider, Provider<CacheManager> mCachemanagerProvider,
      Provider<ProfileDataCacheManager> profileDataCacheManagerProvider) {
    this.globalCompositeDisposableProvider = globalCompositeDisposableProvider;
    this.mAppDbProvider = mAppDbProvider;
    this.mCachemanagerProvider = mCachemanagerProvider;
    this.profileDataCacheManagerProvider = profileDataCacheManagerProvider;
  }

  @Override
  public void injectMembers(WeldaTraApplication instance) {
    // Fields are set in this order. If a provider throws, the fields assigned before it keep their
    // new values and the fields after it keep their old ones, null on first injection.
    injectGlobalCompositeDisposable(instance, globalCompositeDisposableProvider.get());
    injectMAppDb(instance, mAppDbProvider.get());
    injectMCachemanager(instance, mCachemanagerProvider.get());
    injectProfileDataCacheManager(instance, profileDataCacheManagerProvider.get());
  }

  public static void injectGlobalCompositeDisposable(WeldaTraApplication instance, CompositeDisposable globalCompositeDisposable) {
    instance.globalCompositeDisposable = globalCompositeDisposable;
  }

  public static void injectMAppDb(WeldaTraApplication instance, ApplicationDataBase mAppDb) {
    instance.mAppDb = mAppDb;
  }

  public static void injectMCachemanager(WeldaTraApplication instance, CacheManager mCachemanager) {
    instance.mCachemanager = mCachemanager;
  }

  public static void injectProfileDataCacheManager(WeldaTraApplication instance, ProfileDataCacheManager profileDataCacheManager) {
    instance.profileDataCacheManager = profileDataCacheManager;
  }
}
