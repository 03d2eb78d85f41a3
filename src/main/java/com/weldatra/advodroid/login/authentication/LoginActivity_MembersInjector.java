package com.weldatra.advodroid.login.authentication;

import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  public static void injectAuthenticationService(
      LoginActivity instance, AuthenticationService mAuthenticationService) {
    instance.mAuthenticationService = mAuthenticationService;
  }

  public static void injectCacheManager(LoginActivity instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
