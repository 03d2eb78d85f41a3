/*
 * Dagger members injector that sets the two @Inject fields of OnboardingQuestionsCardDataModel
 * from their providers.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OnboardingQuestionsCardDataModel_MembersInjector
        implements MembersInjector<OnboardingQuestionsCardDataModel> {

    private final Provider<ApiJobManagerHandler> mApiJobManagerProvider;
    private final Provider<FeedRepository> mFeedRepositoryProvider;

    public OnboardingQuestionsCardDataModel_MembersInjector(
            Provider<ApiJobManagerHandler> mApiJobManagerProvider, Provider<FeedRepository> mFeedRepositoryProvider) {
        this.mApiJobManagerProvider = mApiJobManagerProvider;
        this.mFeedRepositoryProvider = mFeedRepositoryProvider;
    }

    @Override
    public void injectMembers(OnboardingQuestionsCardDataModel instance) {
        // Each call asks each provider again, so whether instances are shared between cards
        // depends on how the providers are scoped.
        injectApiJobManager(instance, mApiJobManagerProvider.get());
        injectFeedRepository(instance, mFeedRepositoryProvider.get());
    }

    /**
     * Writes the public field directly; the static form lets the value be set without a Provider.
     */
    public static void injectApiJobManager(
            OnboardingQuestionsCardDataModel instance, ApiJobManagerHandler apiJobManager) {
        instance.mApiJobManagerHandler = apiJobManager;
    }

    public static void injectFeedRepository(
            OnboardingQuestionsCardDataModel instance, FeedRepository feedRepository) {
        instance.mFeedRepository = feedRepository;
    }
}
