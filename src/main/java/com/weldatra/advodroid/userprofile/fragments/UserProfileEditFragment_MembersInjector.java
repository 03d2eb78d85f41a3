package com.weldatra.advodroid.userprofile.fragments;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

public final class UserProfileEditFragment_MembersInjector implements MembersInjector<UserProfileEditFragment> {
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
