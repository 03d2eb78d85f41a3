/*
 * Dagger members injector for ResetUnviewedCounterJob. injectMembers fetches the feed activity
 * service from its provider at call time and assigns it to the job's public field through a static
 * setter, which component code can also call directly.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.FeedActivityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetUnviewedCounterJob_MembersInjector
    implements MembersInjector<ResetUnviewedCounterJob> {
  private final Provider<FeedActivityService> mFeedActivityServiceProvider;

  public ResetUnviewedCounterJob_MembersInjector(
      Provider<FeedActivityService> mFeedActivityServiceProvider) {
    this.mFeedActivityServiceProvider = mFeedActivityServiceProvider;
  }

  @Override
  public void injectMembers(ResetUnviewedCounterJob instance) {
    ResetUnviewedCounterJob_MembersInjector.setFeedActivityService(instance, mFeedActivityServiceProvider.get());
  }

  public static void setFeedActivityService(
      ResetUnviewedCounterJob instance, FeedActivityService mFeedActivityService) {
    instance.mFeedActivityService = mFeedActivityService;
  }
}
