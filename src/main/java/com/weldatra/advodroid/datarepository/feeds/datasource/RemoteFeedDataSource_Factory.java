/*
 * Builds a RemoteFeedDataSource from three providers: the feed activity service, the user action
 * service and the content service. Each call to get pulls from all three providers and constructs
 * a new instance. The constructor receives all three values whether or not the data source stores
 * each one.
 */
package com.weldatra.advodroid.datarepository.feeds.datasource;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.api.services.UserActionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteFeedDataSource_Factory implements Factory<RemoteFeedDataSource> {
  public final Provider<FeedActivityService> feedActivityServiceProvider;

  public final Provider<UserActionService> userActionServiceProvider;

  public final Provider<ContentService> contentServiceProvider;

  public RemoteFeedDataSource_Factory(Provider<FeedActivityService> feedActivityServiceProvider,
      Provider<UserActionService> userActionServiceProvider,
      Provider<ContentService> contentServiceProvider) {
    this.feedActivityServiceProvider = feedActivityServiceProvider;
    this.userActionServiceProvider = userActionServiceProvider;
    this.contentServiceProvider = contentServiceProvider;
  }

  @Override
  public RemoteFeedDataSource get() {
    // Argument order must match the constructor: the feed activity service first, then the user
    // action service, then the content service.
    return new RemoteFeedDataSource(feedActivityServiceProvider.get(), userActionServiceProvider.get(), contentServiceProvider.get());
  }

  /**
   * Static shortcut that does exactly what the constructor does, taking the three providers in the
   * same order.
   */
  public static RemoteFeedDataSource_Factory create(
      Provider<FeedActivityService> feedActivityServiceProvider,
      Provider<UserActionService> userActionServiceProvider,
      Provider<ContentService> contentServiceProvider) {
    return new RemoteFeedDataSource_Factory(feedActivityServiceProvider, userActionServiceProvider, contentServiceProvider);
  }
}
