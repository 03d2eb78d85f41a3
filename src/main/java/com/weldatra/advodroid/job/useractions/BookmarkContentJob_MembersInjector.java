/*
 * Implements Dagger's MembersInjector for BookmarkContentJob. Each injectMembers call asks one
 * provider for a UserActionService and another for a FeedRepository. It then writes them, in that
 * order, into the job's public fields through static setters. The job needs the service before
 * onRun sends its request, and the repository when an error response arrives.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarkContentJob_MembersInjector implements MembersInjector<BookmarkContentJob> {
    private final Provider<UserActionService> userActionServiceProvider;
    private final Provider<FeedRepository> feedRepositoryProvider;

    public BookmarkContentJob_MembersInjector(
            Provider<UserActionService> userActionServiceProvider,
            Provider<FeedRepository> feedRepositoryProvider) {
        this.userActionServiceProvider = userActionServiceProvider;
        this.feedRepositoryProvider = feedRepositoryProvider;
    }

    @Override
    public void injectMembers(BookmarkContentJob instance) {
        BookmarkContentJob_MembersInjector.injectUserActionService(instance, userActionServiceProvider.get());
        BookmarkContentJob_MembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
    }

    /**
     * Each setter can be called on its own, without an injector instance, to set just one field;
     * it overwrites any value already there.
     */
    public static void injectUserActionService(BookmarkContentJob instance, UserActionService userActionService) {
        instance.mUserActionService = userActionService;
    }

    public static void injectFeedRepository(BookmarkContentJob instance, FeedRepository feedRepository) {
        instance.mFeedRepository = feedRepository;
    }
}
