/*
 * Dagger members injector for AssetsLoadingActivity, holding one provider per injected field.
 * injectMembers asks each provider for a value and writes it into the activity's field. The static
 * inject methods do the single assignments, so a component can set one field with a ready value
 * and no provider.
 */
package com.weldatra.advodroid.activity;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssetsLoadingActivity_MembersInjector implements MembersInjector<AssetsLoadingActivity> {
  private final Provider<AdminService> mAdminServiceProvider;

  private final Provider<FeedDataRepository> mFeedRepositoryProvider;

  public AssetsLoadingActivity_MembersInjector(Provider<AdminService> mAdminServiceProvider,
      Provider<FeedDataRepository> mFeedRepositoryProvider) {
    this.mAdminServiceProvider = mAdminServiceProvider;
    this.mFeedRepositoryProvider = mFeedRepositoryProvider;
  }

  public static MembersInjector<AssetsLoadingActivity> create(
      Provider<AdminService> mAdminServiceProvider, Provider<FeedDataRepository> mFeedRepositoryProvider) {
    return new AssetsLoadingActivity_MembersInjector(mAdminServiceProvider, mFeedRepositoryProvider);
  }

  @Override
  public void injectMembers(AssetsLoadingActivity instance) {
    // Each provider is asked on every injection, so a scoped binding yields its shared instance
    // and an unscoped one a new object per call.
    injectAdminService(instance, mAdminServiceProvider.get());
    injectFeedRepository(instance, mFeedRepositoryProvider.get());
  }

  public static void injectAdminService(AssetsLoadingActivity instance, AdminService mAdminService) {
    // The field is assigned directly from this class, so it must stay visible within the package
    // rather than private.
    instance.mAdminService = mAdminService;
  }

  public static void injectFeedRepository(AssetsLoadingActivity instance,
      FeedDataRepository mFeedRepository) {
    instance.mFeedRepository = mFeedRepository;
  }
}
