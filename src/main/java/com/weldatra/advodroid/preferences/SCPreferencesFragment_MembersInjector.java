package com.weldatra.advodroid.preferences;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

public final class SCPreferencesFragment_MembersInjector
    implements MembersInjector<SCPreferencesFragment>
{
  public static void injectApiJobManagerHandler(SCPreferencesFragment instance,
      ApiJobManagerHandler apiJobManagerHandler) {
        instance.mApiJobManagerHandler = apiJobManagerHandler;
      }

  public static void injectAdminService(SCPreferencesFragment instance,
      AdminService adminService) {
        instance.mAdminService = adminService;
      }

  public static void injectEventQueue(SCPreferencesFragment instance, EventQueue eventQueue) {
        instance.mEventQueue = eventQueue;
      }
}
