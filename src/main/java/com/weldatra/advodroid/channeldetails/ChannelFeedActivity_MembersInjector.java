package com.weldatra.advodroid.channeldetails;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

public final class ChannelFeedActivity_MembersInjector implements MembersInjector<ChannelFeedActivity> {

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
