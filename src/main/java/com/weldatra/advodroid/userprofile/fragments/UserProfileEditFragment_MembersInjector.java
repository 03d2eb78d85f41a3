/*
 * Fills the three @Inject fields of UserProfileEditFragment from Dagger providers. injectMembers
 * asks each Provider for a value on every call and assigns it straight to the public field: the
 * cache, then the user action service, then the job manager handler.
 */
package com.weldatra.advodroid.userprofile.fragments;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The fragment's onCreateView triggers this injection through the application graph.
 */
public final class UserProfileEditFragment_MembersInjector implements MembersInjector<UserProfileEditFragment> {
  private final Provider<CacheManager> mCacheManagerProvider;
  private final Provider<UserActionService> mUserActionServiceProvider;
  private final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  public UserProfileEditFragment_MembersInjector(
      Provider<CacheManager> mCacheManagerProvider,
      Provider<UserActionService> mUserActionServiceProvider,
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider) {
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mUserActionServiceProvider = mUserActionServiceProvider;
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
  }

  /**
   * Whether repeated calls give the same objects depends on how each provider is bound.
   */
  @Override
  public void injectMembers(UserProfileEditFragment instance) {
    UserProfileEditFragment_MembersInjector.injectMCacheManager(instance, mCacheManagerProvider.get());
    UserProfileEditFragment_MembersInjector.injectMUserActionService(instance, mUserActionServiceProvider.get());
    UserProfileEditFragment_MembersInjector.injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
  }

  /**
   * The static helpers assign one field at a time, so a caller with a ready value can skip the
   * provider.
   */
  public static void injectMCacheManager(UserProfileEditFragment instance,
      CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectMUserActionService(UserProfileEditFragment instance,
      UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }

  public static void injectMApiJobManagerHandler(UserProfileEditFragment instance,
      ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }
}
