package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import dagger.MembersInjector;

public final class BookmarkContentJob_MembersInjector implements MembersInjector<BookmarkContentJob> {

    public static void injectUserActionService(BookmarkContentJob instance, UserActionService userActionService) {
        instance.mUserActionService = userActionService;
    }

    public static void injectFeedRepository(BookmarkContentJob instance, FeedRepository feedRepository) {
        instance.mFeedRepository = feedRepository;
    }
}
