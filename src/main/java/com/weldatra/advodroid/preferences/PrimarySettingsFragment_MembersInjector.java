package com.weldatra.advodroid.preferences;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

public final class PrimarySettingsFragment_MembersInjector
    implements MembersInjector<PrimarySettingsFragment>
{
  public static void injectApiJobManagerHandler(PrimarySettingsFragment instance,
      ApiJobManagerHandler apiJobManagerHandler) {
        instance.mApiJobManagerHandler = apiJobManagerHandler;
      }
}
