package com.weldatra.advodroid.ui.common.overflowmenu.fragments;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

public final class BottomSheetOverFlowMenu_MembersInjector implements MembersInjector<BottomSheetOverFlowMenu> {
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
