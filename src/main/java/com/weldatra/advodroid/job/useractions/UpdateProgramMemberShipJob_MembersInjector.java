/*
 * Assigns the two injected services of an UpdateProgramMemberShipJob. injectMembers takes one
 * value from each provider and stores it in the matching public field through the static inject
 * methods.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateProgramMemberShipJob_MembersInjector
    implements MembersInjector<UpdateProgramMemberShipJob> {
  /**
   * Each provider is read only when injectMembers runs.
   */
  private final Provider<AdminService> mAdminServiceProvider;
  private final Provider<FeedRepository> mFeedRepositoryProvider;

  public UpdateProgramMemberShipJob_MembersInjector(Provider<AdminService> mAdminServiceProvider,
      Provider<FeedRepository> mFeedRepositoryProvider) {
    this.mAdminServiceProvider = mAdminServiceProvider;
    this.mFeedRepositoryProvider = mFeedRepositoryProvider;
  }

  /**
   * Draws a fresh get() from each provider on every call.
   */
  @Override
  public void injectMembers(UpdateProgramMemberShipJob instance) {
    UpdateProgramMemberShipJob_MembersInjector.injectMAdminService(instance, mAdminServiceProvider.get());
    UpdateProgramMemberShipJob_MembersInjector.injectMFeedRepository(instance, mFeedRepositoryProvider.get());
  }

  public static void injectMAdminService(UpdateProgramMemberShipJob instance, AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }

  public static void injectMFeedRepository(UpdateProgramMemberShipJob instance, FeedRepository mFeedRepository) {
    instance.mFeedRepository = mFeedRepository;
  }
}
