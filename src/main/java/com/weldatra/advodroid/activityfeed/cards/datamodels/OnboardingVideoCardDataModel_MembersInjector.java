/*
 * Dagger members injector that sets the ApiJobManagerHandler field of OnboardingVideoCardDataModel
 * from its provider.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OnboardingVideoCardDataModel_MembersInjector
        implements MembersInjector<OnboardingVideoCardDataModel> {

  private final Provider<ApiJobManagerHandler> mApiJobManagerProvider;

  public OnboardingVideoCardDataModel_MembersInjector(Provider<ApiJobManagerHandler> mApiJobManagerProvider) {
    this.mApiJobManagerProvider = mApiJobManagerProvider;
  }

  @Override
  public void injectMembers(OnboardingVideoCardDataModel instance) {
    // Each call asks the provider again, so sharing depends on the provider's scope.
    injectApiJobManager(instance, mApiJobManagerProvider.get());
  }

  public static void injectApiJobManager(
          OnboardingVideoCardDataModel instance,
          ApiJobManagerHandler apiJobManager) {
    instance.mApiJobManagerHandler = apiJobManager;
  }
}
