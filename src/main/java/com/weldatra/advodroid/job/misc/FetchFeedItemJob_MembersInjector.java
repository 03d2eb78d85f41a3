/*
 * Implements Dagger's MembersInjector for FetchFeedItemJob: on each injectMembers call it asks the
 * provider for a FeedRepository and writes it into the job's public field through the static
 * helper.
 */
package com.weldatra.advodroid.job.misc;

import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FetchFeedItemJob_MembersInjector implements MembersInjector<FetchFeedItemJob> {
    private final Provider<FeedRepository> feedRepositoryProvider;

    public FetchFeedItemJob_MembersInjector(
            Provider<FeedRepository> feedRepositoryProvider) {
        this.feedRepositoryProvider = feedRepositoryProvider;
    }

    @Override
    public void injectMembers(FetchFeedItemJob instance) {
        FetchFeedItemJob_MembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
    }

    /**
     * Can be called without an injector instance to set the field directly, replacing any value
     * already there.
     */
    public static void injectFeedRepository(FetchFeedItemJob instance, FeedRepository feedRepository) {
        instance.mFeedRepository = feedRepository;
    }
}
