/*
 * Fills the four @Inject fields of BaseArticleCardClickHandler from Providers. The constructor
 * stores one Provider per dependency. injectMembers asks each Provider for an instance in turn and
 * passes it to a static setter, and each static setter is a plain field assignment usable on its
 * own. Every call to injectMembers asks each Provider again, so whether instances are shared
 * depends on how the Providers are bound.
 */
package com.weldatra.advodroid.ui.base.eventhandling;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseArticleCardClickHandler_MembersInjector implements MembersInjector<BaseArticleCardClickHandler> {
    private final Provider<EventQueue> eventQueueProvider;
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;
    private final Provider<ChannelRepository> channelRepositoryProvider;

    public BaseArticleCardClickHandler_MembersInjector(
            Provider<EventQueue> eventQueueProvider,
            Provider<CacheManager> cacheManagerProvider,
            Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider,
            Provider<ChannelRepository> channelRepositoryProvider) {
        this.eventQueueProvider = eventQueueProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.apiJobManagerHandlerProvider = apiJobManagerHandlerProvider;
        this.channelRepositoryProvider = channelRepositoryProvider;
    }

    /**
     * The four assignments are independent of one another, so their order carries no dependency.
     */
    @Override
    public void injectMembers(BaseArticleCardClickHandler instance) {
        BaseArticleCardClickHandler_MembersInjector.injectEventQueue(instance, eventQueueProvider.get());
        BaseArticleCardClickHandler_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
        BaseArticleCardClickHandler_MembersInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
        BaseArticleCardClickHandler_MembersInjector.injectChannelRepository(instance, channelRepositoryProvider.get());
    }

    /**
     * Sets the throttle that onCardClicked checks before opening a card.
     */
    public static void injectEventQueue(BaseArticleCardClickHandler baseArticleCardClickHandler, EventQueue eventQueue) {
        baseArticleCardClickHandler.mEventQueue = eventQueue;
    }

    /**
     * Sets the cache that records the ids of tapped items.
     */
    public static void injectCacheManager(BaseArticleCardClickHandler baseArticleCardClickHandler, CacheManager cacheManager) {
        baseArticleCardClickHandler.mCacheManager = cacheManager;
    }

    /**
     * Sets the handler whose job manager receives viewed and follow jobs.
     */
    public static void injectApiJobManagerHandler(BaseArticleCardClickHandler baseArticleCardClickHandler, ApiJobManagerHandler apiJobManagerHandler) {
        baseArticleCardClickHandler.mApiJobManagerHandler = apiJobManagerHandler;
    }

    /**
     * Sets the repository that toggleChannelFollow writes follow state to.
     */
    public static void injectChannelRepository(BaseArticleCardClickHandler baseArticleCardClickHandler, ChannelRepository channelRepository) {
        baseArticleCardClickHandler.mChannelRepository = channelRepository;
    }
}
