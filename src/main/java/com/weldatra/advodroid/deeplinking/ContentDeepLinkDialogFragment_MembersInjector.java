/*
 * Fills the two injected fields of a ContentDeepLinkDialogFragment from providers handed in at
 * construction. injectMembers asks each provider for a value on every call and passes it to a
 * static setter that assigns the public field. The static setters can also be called on their own.
 */
package com.weldatra.advodroid.deeplinking;

import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentDeepLinkDialogFragment_MembersInjector implements MembersInjector<ContentDeepLinkDialogFragment> {
  private final Provider<FeedActivityService> mFeedActivityServiceProvider;

  private final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  public ContentDeepLinkDialogFragment_MembersInjector(
      Provider<FeedActivityService> mFeedActivityServiceProvider,
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider) {
    this.mFeedActivityServiceProvider = mFeedActivityServiceProvider;
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
  }

  @Override
  public void injectMembers(ContentDeepLinkDialogFragment instance) {
    // Providers are queried at injection time, not when this injector is built, so each injection
    // receives whatever the provider returns at that moment.
    injectFeedActivityService(instance, mFeedActivityServiceProvider.get());
    injectApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
  }

  public static void injectFeedActivityService(ContentDeepLinkDialogFragment instance,
      FeedActivityService mFeedActivityService) {
    instance.mFeedActivityService = mFeedActivityService;
  }

  public static void injectApiJobManagerHandler(ContentDeepLinkDialogFragment instance,
      ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }
}
