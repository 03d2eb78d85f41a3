package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import dagger.MembersInjector;

public final class ContentViewedJob_MembersInjector implements MembersInjector<ContentViewedJob> {


    public static void injectUserActionService(ContentViewedJob instance, UserActionService userActionService) {
        instance.mUserActionService = userActionService;
    }

    public static void injectFeedRepository(ContentViewedJob instance, FeedRepository feedRepository) {
        instance.mFeedRepository = feedRepository;
    }
}
