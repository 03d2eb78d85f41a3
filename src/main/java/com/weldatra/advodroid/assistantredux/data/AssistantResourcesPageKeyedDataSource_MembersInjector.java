/*
 * Sets the feed repository field of AssistantResourcesPageKeyedDataSource for Dagger:
 * injectMembers asks the provider for a value on each call and assigns it through the static
 * helper, which can also be called on its own.
 */
package com.weldatra.advodroid.assistantredux.data;

import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssistantResourcesPageKeyedDataSource_MembersInjector implements MembersInjector<AssistantResourcesPageKeyedDataSource> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  public AssistantResourcesPageKeyedDataSource_MembersInjector(Provider<FeedRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public void injectMembers(AssistantResourcesPageKeyedDataSource instance) {
    // The provider is asked again on every injection, and the result replaces any earlier field
    // value.
    injectFeedRepository(instance, feedRepositoryProvider.get());
  }

  public static void injectFeedRepository(AssistantResourcesPageKeyedDataSource instance,
      FeedRepository feedRepository) {
    instance.mFeedRepository = feedRepository;
  }
}
