/*
 * Sets the three injected fields of a BottomSheetShareDialog, as a Dagger MembersInjector. The
 * constructor keeps one provider per dependency. injectMembers calls get() on each and writes the
 * result through the matching static setter. This works because those fields in
 * BottomSheetShareDialog are package-private, so the setters can assign them directly.
 */
package com.weldatra.advodroid.ui.common.sharedialog.fragments;

import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomSheetShareDialog_MembersInjector implements MembersInjector<BottomSheetShareDialog> {
  private final Provider<EventQueue> mEventQueueProvider;
  private final Provider<ApiJobManagerHandler> mJobManagerHandlerProvider;
  private final Provider<FeedsActionRepository> feedsActionRepositoryProvider;

  public BottomSheetShareDialog_MembersInjector(
      Provider<EventQueue> mEventQueueProvider,
      Provider<ApiJobManagerHandler> mJobManagerHandlerProvider,
      Provider<FeedsActionRepository> feedsActionRepositoryProvider) {
    this.mEventQueueProvider = mEventQueueProvider;
    this.mJobManagerHandlerProvider = mJobManagerHandlerProvider;
    this.feedsActionRepositoryProvider = feedsActionRepositoryProvider;
  }

  @Override
  public void injectMembers(BottomSheetShareDialog instance) {
    // The order is event queue, job handler, repository. All three must be set before the dialog's
    // tap, share or engagement code runs.
    BottomSheetShareDialog_MembersInjector.injectEventQueue(instance, mEventQueueProvider.get());
    BottomSheetShareDialog_MembersInjector.injectJobManagerHandler(instance, mJobManagerHandlerProvider.get());
    BottomSheetShareDialog_MembersInjector.injectFeedsActionRepository(instance, feedsActionRepositoryProvider.get());
  }

  /**
   * Each setter can also be called alone, for example to put a single replacement dependency in
   * place.
   */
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
