package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;

import dagger.MembersInjector;

public final class AcknowledgeNotificationJob_MembersInjector
        implements MembersInjector<AcknowledgeNotificationJob> {

    public static void injectFeedRepository(AcknowledgeNotificationJob instance, FeedRepository feedRepository) {
        instance.mFeedRepository = feedRepository;
    }

    public static void injectUserActionService(AcknowledgeNotificationJob instance, UserActionService service) {
        instance.mUserActionService = service;
    }

    public static void injectFeedsActionRepository(AcknowledgeNotificationJob instance, FeedsActionRepository feedsActionRepository) {
        instance.feedRepository = feedsActionRepository;
    }
}
