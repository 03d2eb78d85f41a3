/*
 * Fills three fields of SCPreferencesFragment, each from its own Provider: the API job-manager
 * handler, the admin service and the event queue. injectMembers asks each provider for one
 * instance in that fixed order and writes it through the matching static helper. The helpers
 * assign the fields directly, so the fragment's mApiJobManagerHandler, mAdminService and
 * mEventQueue fields must not be private. The static helpers can also be called on their own to
 * set one field without a Provider.
 */
package com.weldatra.advodroid.preferences;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SCPreferencesFragment_MembersInjector
    implements MembersInjector<SCPreferencesFragment>
{
  private final Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;
  private final Provider<AdminService> adminServiceProvider;
  /**
   * This injected EventQueue is separate from the EventQueue.getInstance() singleton used in
   * PrimarySettingsFragment, unless the provider hands back that same instance.
   */
  private final Provider<EventQueue> eventQueueProvider;

  public SCPreferencesFragment_MembersInjector(
      Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider,
      Provider<AdminService> adminServiceProvider,
      Provider<EventQueue> eventQueueProvider) {
    this.apiJobManagerHandlerProvider = apiJobManagerHandlerProvider;
    this.adminServiceProvider = adminServiceProvider;
    this.eventQueueProvider = eventQueueProvider;
  }

  @Override
  public void injectMembers(SCPreferencesFragment instance) {
    // Each get() call is made on every injection, so the provider decides whether the fragment
    // receives a shared or a fresh instance.
    SCPreferencesFragment_MembersInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    SCPreferencesFragment_MembersInjector.injectAdminService(instance, adminServiceProvider.get());
    SCPreferencesFragment_MembersInjector.injectEventQueue(instance, eventQueueProvider.get());
  }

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
