/*
 * Implements Dagger's MembersInjector for ContentViewedJob. On each injectMembers call it asks its
 * two providers for a UserActionService and a FeedRepository and writes them into the job's public
 * fields through two static setters. The job calls the service at the start of onRun and the
 * repository only in the success callback, so both must be set before the job runs.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentViewedJob_MembersInjector implements MembersInjector<ContentViewedJob> {
    private final Provider<UserActionService> userActionServiceProvider;
    private final Provider<FeedRepository> feedRepositoryProvider;

    public ContentViewedJob_MembersInjector(
            Provider<UserActionService> userActionServiceProvider,
            Provider<FeedRepository> feedRepositoryProvider) {
        this.userActionServiceProvider = userActionServiceProvider;
        this.feedRepositoryProvider = feedRepositoryProvider;
    }

    @Override
    public void injectMembers(ContentViewedJob instance) {
        ContentViewedJob_MembersInjector.injectUserActionService(instance, userActionServiceProvider.get());
        ContentViewedJob_MembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
    }

    /**
     * Each static setter can be used alone to set one dependency, replacing any value already in
     * the field.
     */
    public static void injectUserActionService(ContentViewedJob instance, UserActionService userActionService) {
        instance.mUserActionService = userActionService;
    }

    public static void injectFeedRepository(ContentViewedJob instance, FeedRepository feedRepository) {
        instance.mFeedRepository = feedRepository;
    }
}
