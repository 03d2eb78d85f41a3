/*
 * Supplies the fragment's event queue from a Dagger provider by writing it into the public field.
 */
package com.weldatra.advodroid.login.multitenant.fragments;

import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultitenantLoginRegistrationFragment_MembersInjector
    implements MembersInjector<MultitenantLoginRegistrationFragment> {
  private final Provider<EventQueue> mEventQueueProvider;

  private MultitenantLoginRegistrationFragment_MembersInjector(Provider<EventQueue> mEventQueueProvider) {
    this.mEventQueueProvider = mEventQueueProvider;
  }

  public static MembersInjector<MultitenantLoginRegistrationFragment> create(
      Provider<EventQueue> mEventQueueProvider) {
    return new MultitenantLoginRegistrationFragment_MembersInjector(mEventQueueProvider);
  }

  @Override
  public void injectMembers(MultitenantLoginRegistrationFragment instance) {
    // Each injection asks the provider for a value, so whether fragments share one queue depends
    // on how the provider is scoped.
    injectEventQueue(instance, mEventQueueProvider.get());
  }

  public static void injectEventQueue(MultitenantLoginRegistrationFragment instance,
      EventQueue mEventQueue) {
    // Writes the field directly, which requires mEventQueue to stay non-private.
    instance.mEventQueue = mEventQueue;
  }
}
