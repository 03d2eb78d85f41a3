/*
 * Sets the three injected fields of an ExploreActivity, its error handler, its job manager handler
 * and its channel repository, from providers passed in at construction. injectMembers calls each
 * provider once per injection and passes the value to a static setter, one per field, which writes
 * the public field directly. The activity's onCreate depends on this injection having run before
 * it refreshes channels or handles events.
 */
package com.weldatra.advodroid.explore;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreActivity_MembersInjector implements MembersInjector<ExploreActivity> {
  private final Provider<ErrorHandler> mErrorHandlerProvider;
  private final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;
  private final Provider<ChannelRepository> mChannelRepositoryProvider;

  public ExploreActivity_MembersInjector(Provider<ErrorHandler> mErrorHandlerProvider,
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
      Provider<ChannelRepository> mChannelRepositoryProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
    this.mChannelRepositoryProvider = mChannelRepositoryProvider;
  }

  @Override
  public void injectMembers(ExploreActivity instance) {
    // Provider values are fetched in field order: error handler, then job manager handler, then
    // repository. Each setter works alone, so the order changes no stored result.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
    injectMChannelRepository(instance, mChannelRepositoryProvider.get());
  }

  /**
   * The static setters let other generated code inject one field without building an injector.
   * They store whatever value they are given, including null.
   */
  public static void injectMErrorHandler(ExploreActivity instance, ErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApiJobManagerHandler(ExploreActivity instance,
      ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectMChannelRepository(ExploreActivity instance,
      ChannelRepository mChannelRepository) {
    instance.mChannelRepository = mChannelRepository;
  }
}
