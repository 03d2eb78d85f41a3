/*
 * Sets the three injected fields of ConfirmIdentityActivity from Dagger providers. Each
 * injectMembers call asks every provider for a value once, in the order cache manager, job manager
 * handler, user action service. The static helpers set one field each, so they can be used on
 * their own.
 */
package com.weldatra.advodroid.userprofile;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmIdentityActivity_MembersInjector implements MembersInjector<ConfirmIdentityActivity> {
  private final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  private final Provider<CacheManager> mCacheManagerProvider;

  private final Provider<UserActionService> mUserActionServiceProvider;

  public ConfirmIdentityActivity_MembersInjector(
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
      Provider<CacheManager> mCacheManagerProvider,
      Provider<UserActionService> mUserActionServiceProvider) {
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mUserActionServiceProvider = mUserActionServiceProvider;
  }

  /**
   * ConfirmIdentityActivity.onCreate reaches this through the application graph before it reads
   * any of these fields.
   */
  @Override
  public void injectMembers(ConfirmIdentityActivity instance) {
    injectCacheManager(instance, mCacheManagerProvider.get());
    injectApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
    injectUserActionService(instance, mUserActionServiceProvider.get());
  }

  /**
   * Writes the public field directly, which is why the activity's injected fields cannot be
   * private.
   */
  public static void injectCacheManager(ConfirmIdentityActivity instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectApiJobManagerHandler(ConfirmIdentityActivity instance, ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectUserActionService(ConfirmIdentityActivity instance, UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }
}
