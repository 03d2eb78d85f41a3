/*
 * Implements Dagger's MembersInjector for AcknowledgeNotificationJob and fills its three injected
 * fields from three providers. Each injectMembers call asks every provider once, in the order feed
 * repository, user action service, feeds action repository. It hands each value to a static setter
 * that writes the job's public field directly. The job reads these fields in onRun and
 * refreshFeed, so they must be set before it runs.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcknowledgeNotificationJob_MembersInjector
        implements MembersInjector<AcknowledgeNotificationJob> {
    private final Provider<FeedRepository> feedRepositoryProvider;
    private final Provider<UserActionService> serviceProvider;
    private final Provider<FeedsActionRepository> feedsActionRepositoryProvider;

    public AcknowledgeNotificationJob_MembersInjector(
            Provider<FeedRepository> feedRepositoryProvider,
            Provider<UserActionService> serviceProvider,
            Provider<FeedsActionRepository> feedsActionRepositoryProvider) {
        this.feedRepositoryProvider = feedRepositoryProvider;
        this.serviceProvider = serviceProvider;
        this.feedsActionRepositoryProvider = feedsActionRepositoryProvider;
    }

    @Override
    public void injectMembers(AcknowledgeNotificationJob instance) {
        AcknowledgeNotificationJob_MembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
        AcknowledgeNotificationJob_MembersInjector.injectUserActionService(instance, serviceProvider.get());
        AcknowledgeNotificationJob_MembersInjector.injectFeedsActionRepository(instance, feedsActionRepositoryProvider.get());
    }

    /**
     * Each static setter can be called alone, without an injector instance, and overwrites
     * whatever the field held.
     */
    public static void injectFeedRepository(AcknowledgeNotificationJob instance, FeedRepository feedRepository) {
        instance.mFeedRepository = feedRepository;
    }

    public static void injectUserActionService(AcknowledgeNotificationJob instance, UserActionService service) {
        instance.mUserActionService = service;
    }

    /**
     * The names cross over here: the FeedsActionRepository goes into the job's field called
     * feedRepository, while the FeedRepository goes into mFeedRepository.
     */
    public static void injectFeedsActionRepository(AcknowledgeNotificationJob instance, FeedsActionRepository feedsActionRepository) {
        instance.feedRepository = feedsActionRepository;
    }
}
