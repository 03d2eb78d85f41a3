/*
 * Assigns the one injected service of an UploadProfileImageJob. injectMembers takes a value from
 * the provider and stores it through the static inject method.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadProfileImageJob_MembersInjector
    implements MembersInjector<UploadProfileImageJob> {
  private final Provider<UserActionService> mUserActionServiceProvider;

  public UploadProfileImageJob_MembersInjector(Provider<UserActionService> mUserActionServiceProvider) {
    this.mUserActionServiceProvider = mUserActionServiceProvider;
  }

  @Override
  public void injectMembers(UploadProfileImageJob instance) {
    UploadProfileImageJob_MembersInjector.injectMUserActionService(instance, mUserActionServiceProvider.get());
  }

  /**
   * Writes the public field directly, and can be called without a provider.
   */
  public static void injectMUserActionService(UploadProfileImageJob instance, UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }
}
