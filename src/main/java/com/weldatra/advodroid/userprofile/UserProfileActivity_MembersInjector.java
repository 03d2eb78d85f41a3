/*
 * Sets UserProfileActivity's injected drawable factory from a Dagger provider. injectMembers asks
 * the provider for one value per call, and the static helper writes the public field directly.
 */
package com.weldatra.advodroid.userprofile;

import com.weldatra.advodroid.ui.ProgramDrawableFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileActivity_MembersInjector implements MembersInjector<UserProfileActivity> {
  private final Provider<ProgramDrawableFactory> drawableFactoryProvider;

  public UserProfileActivity_MembersInjector(Provider<ProgramDrawableFactory> drawableFactoryProvider) {
    this.drawableFactoryProvider = drawableFactoryProvider;
  }

  @Override
  public void injectMembers(UserProfileActivity instance) {
    injectDrawableFactory(instance, drawableFactoryProvider.get());
  }

  public static void injectDrawableFactory(UserProfileActivity instance,
      ProgramDrawableFactory drawableFactory) {
    instance.drawableFactory = drawableFactory;
  }
}
