/*
 * Sets the user action service on an activity: injectMembers takes one from the provider and
 * passes it to the static helper, which assigns the public field.
 */
package com.weldatra.advodroid.ui.common;

import com.weldatra.advodroid.api.services.UserActionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareIntentBlankActivity_MembersInjector implements MembersInjector<ShareIntentBlankActivity> {
  private Provider<UserActionService> mUserActionServiceProvider;

  public ShareIntentBlankActivity_MembersInjector(
      Provider<UserActionService> mUserActionServiceProvider) {
    this.mUserActionServiceProvider = mUserActionServiceProvider;
  }

  @Override
  public void injectMembers(ShareIntentBlankActivity instance) {
    ShareIntentBlankActivity_MembersInjector.injectMUserActionService(instance, mUserActionServiceProvider.get());
  }

  /**
   * This constructor leaves the provider unset; the static helper does not need the provider.
   */
  public ShareIntentBlankActivity_MembersInjector() {
  }

  public static void injectMUserActionService(ShareIntentBlankActivity instance, UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }
}
