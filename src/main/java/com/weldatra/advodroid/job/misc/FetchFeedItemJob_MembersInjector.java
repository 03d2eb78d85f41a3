package com.weldatra.advodroid.job.misc;

import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import dagger.MembersInjector;

public final class FetchFeedItemJob_MembersInjector implements MembersInjector<FetchFeedItemJob> {

    public static void injectFeedRepository(FetchFeedItemJob instance, FeedRepository feedRepository) {
        instance.mFeedRepository = feedRepository;
    }
}
