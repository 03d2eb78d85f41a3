/*
 * Dagger MembersInjector that fills the four @Inject fields of ChannelFeedActivity from their
 * Providers. injectMembers asks each Provider for an instance when it is called and assigns it
 * through the static inject methods, which write the public fields directly. Those fields must be
 * filled before the activity uses the repository, cache manager, error handler or job manager.
 */
package com.weldatra.advodroid.channeldetails;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelFeedActivity_MembersInjector implements MembersInjector<ChannelFeedActivity> {
    /**
     * Providers are stored rather than instances, so each injectMembers call runs get() again;
     * whether that returns a shared object depends on how the provider is bound.
     */
    private final Provider<ChannelRepository> channelRepositoryProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;
    private final Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;
    private final Provider<ChannelCacheManager> channelCacheManagerProvider;

    public ChannelFeedActivity_MembersInjector(
            Provider<ChannelRepository> channelRepositoryProvider,
            Provider<ErrorHandler> errorHandlerProvider,
            Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider,
            Provider<ChannelCacheManager> channelCacheManagerProvider) {
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.apiJobManagerHandlerProvider = apiJobManagerHandlerProvider;
        this.channelCacheManagerProvider = channelCacheManagerProvider;
    }

    /**
     * The assignments only store references, so their order makes no difference to the result.
     */
    @Override
    public void injectMembers(ChannelFeedActivity instance) {
        ChannelFeedActivity_MembersInjector.injectChannelRepository(instance, channelRepositoryProvider.get());
        ChannelFeedActivity_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        ChannelFeedActivity_MembersInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
        ChannelFeedActivity_MembersInjector.injectChannelCacheManager(instance, channelCacheManagerProvider.get());
    }

    /**
     * Each static injector sets one field on a given instance, so a single dependency can be
     * assigned without constructing this injector.
     */
    public static void injectChannelRepository(ChannelFeedActivity instance, ChannelRepository channelRepository) {
        instance.mChannelRepository = channelRepository;
    }

    public static void injectErrorHandler(ChannelFeedActivity instance, ErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectApiJobManagerHandler(ChannelFeedActivity instance, ApiJobManagerHandler apiJobManagerHandler) {
        instance.mApiJobManagerHandler = apiJobManagerHandler;
    }

    public static void injectChannelCacheManager(ChannelFeedActivity instance, ChannelCacheManager channelCacheManager) {
        instance.mChannelCacheManager = channelCacheManager;
    }
}
