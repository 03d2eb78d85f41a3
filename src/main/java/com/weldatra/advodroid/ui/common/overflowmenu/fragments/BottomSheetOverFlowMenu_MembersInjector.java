/*
 * Fills four dependency fields of a BottomSheetOverFlowMenu from javax.inject providers, as a
 * Dagger MembersInjector. The constructor stores one provider per dependency. injectMembers takes
 * a value from each provider with get() and hands it to the matching static setter, which writes
 * the field directly. The static setters can also be called on their own to set a single field.
 */
package com.weldatra.advodroid.ui.common.overflowmenu.fragments;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomSheetOverFlowMenu_MembersInjector implements MembersInjector<BottomSheetOverFlowMenu> {
  private final Provider<CacheManager> mCacheManagerProvider;
  private final Provider<EventQueue> mEventQueueProvider;
  private final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;
  private final Provider<ContentService> mContentServiceProvider;

  public BottomSheetOverFlowMenu_MembersInjector(
      Provider<CacheManager> mCacheManagerProvider,
      Provider<EventQueue> mEventQueueProvider,
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
      Provider<ContentService> mContentServiceProvider) {
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mEventQueueProvider = mEventQueueProvider;
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
    this.mContentServiceProvider = mContentServiceProvider;
  }

  @Override
  public void injectMembers(BottomSheetOverFlowMenu instance) {
    // Each get() runs at injection time. Whether the menu shares an instance with other objects
    // therefore depends on how each provider is scoped. Fields are written in a fixed order: cache
    // manager, event queue, job handler, content service.
    BottomSheetOverFlowMenu_MembersInjector.injectCacheManager(instance, mCacheManagerProvider.get());
    BottomSheetOverFlowMenu_MembersInjector.injectEventQueue(instance, mEventQueueProvider.get());
    BottomSheetOverFlowMenu_MembersInjector.injectApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
    BottomSheetOverFlowMenu_MembersInjector.injectContentService(instance, mContentServiceProvider.get());
  }

  /**
   * Writes the field directly, so the field on BottomSheetOverFlowMenu must not be private and
   * must sit in this package; the same holds for the three setters below.
   */
  public static void injectCacheManager(BottomSheetOverFlowMenu bottomSheetOverFlowMenu,
      CacheManager mCacheManager) {
    bottomSheetOverFlowMenu.mCacheManager = mCacheManager;
  }

  public static void injectEventQueue(BottomSheetOverFlowMenu bottomSheetOverFlowMenu,
      EventQueue mEventQueue) {
    bottomSheetOverFlowMenu.mEventQueue = mEventQueue;
  }

  public static void injectApiJobManagerHandler(BottomSheetOverFlowMenu bottomSheetOverFlowMenu,
      ApiJobManagerHandler mApiJobManagerHandler) {
    bottomSheetOverFlowMenu.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectContentService(BottomSheetOverFlowMenu bottomSheetOverFlowMenu,
      ContentService mContentService) {
    bottomSheetOverFlowMenu.mContentService = mContentService;
  }
}
