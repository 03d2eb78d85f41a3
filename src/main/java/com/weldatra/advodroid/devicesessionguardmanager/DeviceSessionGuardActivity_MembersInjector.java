/*
 * Supplies the activity's two injected fields. The constructor keeps one provider for each
 * dependency, and injectMembers asks each provider for an instance and writes it into the
 * activity's public field through the static helpers, first the job manager handler and then the
 * cache manager. Either helper can also be called alone to set just one field.
 */
package com.weldatra.advodroid.devicesessionguardmanager;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DeviceSessionGuardActivity_MembersInjector implements MembersInjector<DeviceSessionGuardActivity> {
  private final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;
  private final Provider<CacheManager> mCacheManagerProvider;

  public DeviceSessionGuardActivity_MembersInjector(Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
      Provider<CacheManager> mCacheManagerProvider) {
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public void injectMembers(DeviceSessionGuardActivity instance) {
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
  }

  public static void injectMApiJobManagerHandler(DeviceSessionGuardActivity instance, ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectMCacheManager(DeviceSessionGuardActivity instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

}
