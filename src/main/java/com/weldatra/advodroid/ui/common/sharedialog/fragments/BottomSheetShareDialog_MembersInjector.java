package com.weldatra.advodroid.ui.common.sharedialog.fragments;

import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

public final class BottomSheetShareDialog_MembersInjector implements MembersInjector<BottomSheetShareDialog> {
  public static void injectEventQueue(BottomSheetShareDialog bottomSheetShareDialog,
      EventQueue mEventQueue) {
    bottomSheetShareDialog.mEventQueue = mEventQueue;
  }

  public static void injectJobManagerHandler(BottomSheetShareDialog bottomSheetShareDialog,
      ApiJobManagerHandler mJobManagerHandler) {
    bottomSheetShareDialog.mJobManagerHandler = mJobManagerHandler;
  }

  public static void injectFeedsActionRepository(BottomSheetShareDialog bottomSheetShareDialog,
      FeedsActionRepository feedsActionRepository) {
    bottomSheetShareDialog.feedsActionRepository = feedsActionRepository;
  }
}
