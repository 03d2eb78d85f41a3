/*
 * Fills NoteActivity's feed repository from a Provider. The provider is held for the injector's
 * lifetime. Each injectMembers call asks it for an instance and writes that into the activity's
 * mFeedRepository field through the static helper.
 */
package com.weldatra.advodroid.note;

import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteActivity_MembersInjector
    implements MembersInjector<NoteActivity>
{
  private final Provider<FeedDataRepository> feedRepositoryProvider;

  public NoteActivity_MembersInjector(
      Provider<FeedDataRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public void injectMembers(NoteActivity instance) {
    NoteActivity_MembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so callers can set the repository without a Provider;
   * mFeedRepository must not be private for this assignment to compile.
   */
  public static void injectFeedRepository(NoteActivity instance,
      FeedDataRepository feedRepository) {
        instance.mFeedRepository = feedRepository;
      }
}
