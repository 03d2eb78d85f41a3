/*
 * Assigns BaseAuthorizationManager's four service fields from providers: injectMembers pulls a
 * value from each provider and passes it to the matching static setter, in the order admin,
 * authentication, user action, cache. The static setters can also set a single field directly.
 */
package com.weldatra.advodroid.login.authorization.authorizationManager.baseManager;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseAuthorizationManager_MembersInjector implements MembersInjector<BaseAuthorizationManager> {
  /**
   * One provider per injected field, held for the injector's lifetime and queried on every
   * injectMembers call.
   */
  private final Provider<AdminService> mAdminServiceProvider;

  private final Provider<AuthenticationService> mAuthenticationServiceProvider;

  private final Provider<UserActionService> mUserActionServiceProvider;

  private final Provider<CacheManager> mCacheManagerProvider;

  public BaseAuthorizationManager_MembersInjector(Provider<AdminService> mAdminServiceProvider,
      Provider<AuthenticationService> mAuthenticationServiceProvider,
      Provider<UserActionService> mUserActionServiceProvider,
      Provider<CacheManager> mCacheManagerProvider) {
    this.mAdminServiceProvider = mAdminServiceProvider;
    this.mAuthenticationServiceProvider = mAuthenticationServiceProvider;
    this.mUserActionServiceProvider = mUserActionServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  /**
   * Calls get() on each provider every time, so whether managers share instances depends on how
   * the providers were bound, not on this class.
   */
  @Override
  public void injectMembers(BaseAuthorizationManager instance) {
    injectMAdminService(instance, mAdminServiceProvider.get());
    injectMAuthenticationService(instance, mAuthenticationServiceProvider.get());
    injectMUserActionService(instance, mUserActionServiceProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
  }

  /**
   * Writes straight to the public field, overwriting any existing value; a null argument is stored
   * as is.
   */
  public static void injectMAdminService(BaseAuthorizationManager instance,
      AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }

  public static void injectMAuthenticationService(BaseAuthorizationManager instance,
      AuthenticationService mAuthenticationService) {
    instance.mAuthenticationService = mAuthenticationService;
  }

  public static void injectMUserActionService(BaseAuthorizationManager instance,
      UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }

  public static void injectMCacheManager(BaseAuthorizationManager instance,
      CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
