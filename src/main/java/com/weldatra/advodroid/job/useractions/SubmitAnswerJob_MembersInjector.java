/*
 * Dagger members injector for SubmitAnswerJob. Each injectMembers call draws one value from each
 * of its three providers and assigns them to the job's public service and repository fields
 * through static setters. Generated component code can also call these setters on their own, and
 * they assign whatever they are given without checks.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitAnswerJob_MembersInjector implements MembersInjector<SubmitAnswerJob> {
  private final Provider<UserActionService> mUserActionServiceProvider;
  private final Provider<AuthenticationService> mAuthenticationServiceProvider;
  private final Provider<FeedRepository> mFeedRepositoryProvider;

  public SubmitAnswerJob_MembersInjector(
      Provider<UserActionService> mUserActionServiceProvider,
      Provider<AuthenticationService> mAuthenticationServiceProvider,
      Provider<FeedRepository> mFeedRepositoryProvider) {
    this.mUserActionServiceProvider = mUserActionServiceProvider;
    this.mAuthenticationServiceProvider = mAuthenticationServiceProvider;
    this.mFeedRepositoryProvider = mFeedRepositoryProvider;
  }

  @Override
  public void injectMembers(SubmitAnswerJob instance) {
    // All three fields are set on every call, including the service that the job's chosen branch
    // does not use. Each provider's binding scope decides whether instances are shared between
    // jobs.
    SubmitAnswerJob_MembersInjector.setUserActionService(instance, mUserActionServiceProvider.get());
    SubmitAnswerJob_MembersInjector.setAuthenticationService(instance, mAuthenticationServiceProvider.get());
    SubmitAnswerJob_MembersInjector.setFeedRepository(instance, mFeedRepositoryProvider.get());
  }

  public static void setUserActionService(
      SubmitAnswerJob instance, UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }

  public static void setAuthenticationService(
      SubmitAnswerJob instance, AuthenticationService mAuthenticationService) {
    instance.mAuthenticationService = mAuthenticationService;
  }

  public static void setFeedRepository(
      SubmitAnswerJob instance, FeedRepository mFeedRepository) {
    instance.mFeedRepository = mFeedRepository;
  }
}
