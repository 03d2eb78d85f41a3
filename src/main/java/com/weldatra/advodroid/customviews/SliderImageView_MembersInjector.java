/*
 * Dagger member injector for the slider activity: injectMembers takes a repository from the
 * provider on each call and writes it into the public feedRepository field through the static
 * helper, which can also be called directly with an existing instance.
 */
package com.weldatra.advodroid.customviews;

import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SliderImageView_MembersInjector implements MembersInjector<SliderImageView> {
  private final Provider<FeedDataRepository> feedRepositoryProvider;

  public SliderImageView_MembersInjector(Provider<FeedDataRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public void injectMembers(SliderImageView instance) {
    injectFeedRepository(instance, feedRepositoryProvider.get());
  }

  public static void injectFeedRepository(SliderImageView instance, FeedDataRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }
}
