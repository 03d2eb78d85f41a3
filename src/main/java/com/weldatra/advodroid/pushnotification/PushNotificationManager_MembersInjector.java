/*
 * Sets the injected job handler field of a PushNotificationManager from a Provider. injectMembers
 * asks the provider for a value on every call and passes it to the static helper, which only
 * assigns the public field, so the helper can also be called directly with a value already in
 * hand.
 */
package com.weldatra.advodroid.pushnotification;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationManager_MembersInjector implements MembersInjector<PushNotificationManager> {
  private final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  public PushNotificationManager_MembersInjector(Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider) {
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
  }

  @Override
  public void injectMembers(PushNotificationManager instance) {
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
  }

  public static void injectMApiJobManagerHandler(PushNotificationManager instance,
      ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }
}
