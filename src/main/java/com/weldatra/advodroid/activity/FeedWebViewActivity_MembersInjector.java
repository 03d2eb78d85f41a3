/*
 * Sets FeedWebViewActivity's mFeedRepository field from a Dagger Provider. On each call,
 * injectMembers asks the provider for an instance and hands it to the static setter, which can
 * also be called on its own.
 */
package com.weldatra.advodroid.activity;

import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedWebViewActivity_MembersInjector implements MembersInjector<FeedWebViewActivity> {
    private final Provider<FeedDataRepository> mFeedRepositoryProvider;

    public FeedWebViewActivity_MembersInjector(
            Provider<FeedDataRepository> mFeedRepositoryProvider) {
        this.mFeedRepositoryProvider = mFeedRepositoryProvider;
    }

    @Override
    public void injectMembers(FeedWebViewActivity instance) {
        FeedWebViewActivity_MembersInjector.injectFeedRepository(instance, mFeedRepositoryProvider.get());
    }

    /**
     * Assigns the field directly, so mFeedRepository must stay visible to this package.
     */
    public static void injectFeedRepository(FeedWebViewActivity instance, FeedDataRepository mFeedRepository) {
        instance.mFeedRepository = mFeedRepository;
    }
}
