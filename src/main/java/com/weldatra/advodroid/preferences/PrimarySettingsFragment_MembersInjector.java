/*
 * Supplies PrimarySettingsFragment's job-manager handler from a Provider. Each injectMembers call
 * fetches one instance and writes it into the fragment's mApiJobManagerHandler field. The fragment
 * triggers this from onCreate through the application graph, so the field is set before signOut
 * can use it.
 */
package com.weldatra.advodroid.preferences;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrimarySettingsFragment_MembersInjector
    implements MembersInjector<PrimarySettingsFragment>
{
  private final Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  public PrimarySettingsFragment_MembersInjector(
      Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider) {
    this.apiJobManagerHandlerProvider = apiJobManagerHandlerProvider;
  }

  @Override
  public void injectMembers(PrimarySettingsFragment instance) {
    PrimarySettingsFragment_MembersInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
  }

  /**
   * Assigns directly, so the field must stay non-private; the static form lets a handler be set
   * without a Provider.
   */
  public static void injectApiJobManagerHandler(PrimarySettingsFragment instance,
      ApiJobManagerHandler apiJobManagerHandler) {
        instance.mApiJobManagerHandler = apiJobManagerHandler;
      }
}
