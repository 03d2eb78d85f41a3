package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.FeedActivityService;

import dagger.MembersInjector;

public final class ResetUnviewedCounterJob_MembersInjector
    implements MembersInjector<ResetUnviewedCounterJob> {
  public static void setFeedActivityService(
      ResetUnviewedCounterJob instance, FeedActivityService mFeedActivityService) {
    instance.mFeedActivityService = mFeedActivityService;
  }
}
