/*
 * Dagger members injector for CommentsWebViewActivity. injectMembers first sets the cache manager
 * and admin service through SuperActivity_MembersInjector's static injectors, then the activity's
 * own jobManagerHandler, each taken from its provider. The static create factory and
 * injectJobManagerHandler let a component build the injector or set that one field directly.
 */
package com.weldatra.advodroid.activity;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentsWebViewActivity_MembersInjector implements MembersInjector<CommentsWebViewActivity> {
  private final Provider<CacheManager> mCacheManagerProvider;

  private final Provider<AdminService> mAdminServiceProvider;

  private final Provider<ApiJobManagerHandler> jobManagerHandlerProvider;

  public CommentsWebViewActivity_MembersInjector(Provider<CacheManager> mCacheManagerProvider,
      Provider<AdminService> mAdminServiceProvider,
      Provider<ApiJobManagerHandler> jobManagerHandlerProvider) {
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mAdminServiceProvider = mAdminServiceProvider;
    this.jobManagerHandlerProvider = jobManagerHandlerProvider;
  }

  public static MembersInjector<CommentsWebViewActivity> create(
      Provider<CacheManager> mCacheManagerProvider, Provider<AdminService> mAdminServiceProvider,
      Provider<ApiJobManagerHandler> jobManagerHandlerProvider) {
    return new CommentsWebViewActivity_MembersInjector(mCacheManagerProvider, mAdminServiceProvider, jobManagerHandlerProvider);
  }

  @Override
  public void injectMembers(CommentsWebViewActivity instance) {
    // Reusing the other injector's static methods keeps those assignments in one place. Each get()
    // runs per injection, so every activity receives whatever the binding's scope supplies.
    SuperActivity_MembersInjector.injectCacheManager(instance, mCacheManagerProvider.get());
    SuperActivity_MembersInjector.injectAdminService(instance, mAdminServiceProvider.get());
    injectJobManagerHandler(instance, jobManagerHandlerProvider.get());
  }

  public static void injectJobManagerHandler(CommentsWebViewActivity instance,
      ApiJobManagerHandler jobManagerHandler) {
    // A direct write, so jobManagerHandler must stay a non-private field.
    instance.jobManagerHandler = jobManagerHandler;
  }
}
