/*
 * Copies an AuthenticationService and a CacheManager from Dagger providers into the public @Inject
 * fields of LoginActivity. Each call to injectMembers asks both providers once.
 */
package com.weldatra.advodroid.login.authentication;

import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<AuthenticationService> mAuthenticationServiceProvider;
  private final Provider<CacheManager> mCacheManagerProvider;

  public LoginActivity_MembersInjector(
      Provider<AuthenticationService> mAuthenticationServiceProvider,
      Provider<CacheManager> mCacheManagerProvider) {
    this.mAuthenticationServiceProvider = mAuthenticationServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each provider's get() runs on every injection; whether the same instance comes back depends
    // on the binding's scope.
    LoginActivity_MembersInjector.injectAuthenticationService(instance, mAuthenticationServiceProvider.get());
    LoginActivity_MembersInjector.injectCacheManager(instance, mCacheManagerProvider.get());
  }

  /**
   * Static setters let generated code assign one field directly, which works only because the
   * target fields are public.
   */
  public static void injectAuthenticationService(
      LoginActivity instance, AuthenticationService mAuthenticationService) {
    instance.mAuthenticationService = mAuthenticationService;
  }

  public static void injectCacheManager(LoginActivity instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
