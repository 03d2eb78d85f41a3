package com.weldatra.advodroid.note;

import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;

import dagger.MembersInjector;

public final class NoteActivity_MembersInjector
    implements MembersInjector<NoteActivity>
{
  public static void injectFeedRepository(NoteActivity instance,
      FeedDataRepository feedRepository) {
        instance.mFeedRepository = feedRepository;
      }
}
