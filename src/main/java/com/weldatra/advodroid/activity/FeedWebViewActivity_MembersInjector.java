package com.weldatra.advodroid.activity;

import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;

import dagger.MembersInjector;

public final class FeedWebViewActivity_MembersInjector implements MembersInjector<FeedWebViewActivity> {
    public static void injectFeedRepository(FeedWebViewActivity instance, FeedDataRepository mFeedRepository) {
        instance.mFeedRepository = mFeedRepository;
    }
}
