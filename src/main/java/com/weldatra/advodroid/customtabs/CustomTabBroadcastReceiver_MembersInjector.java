/*
 * Dagger members injector that fills the five @Inject fields of CustomTabBroadcastReceiver. The
 * constructor keeps one Provider per field. On every call, injectMembers asks each Provider for a
 * value, in the order cache manager, feed repository, composite disposable, job manager handler,
 * event queue, and passes it to a static setter. Whether a call yields a new or a shared object
 * depends on each Provider's binding.
 */
package com.weldatra.advodroid.customtabs;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CustomTabBroadcastReceiver_MembersInjector implements MembersInjector<CustomTabBroadcastReceiver> {

    private final Provider<CacheManager> mCacheManagerProvider;
    private final Provider<FeedRepository> mFeedRepositoryProvider;
    private final Provider<CompositeDisposable> mGlobalCompositeDisposableProvider;
    private final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;
    private final Provider<EventQueue> mEventQueueProvider;

    /**
     * Providers are stored, not resolved, so no dependency is obtained until injectMembers runs.
     */
    public CustomTabBroadcastReceiver_MembersInjector(Provider<CacheManager> mCacheManagerProvider,
            Provider<FeedRepository> mFeedRepositoryProvider,
            Provider<CompositeDisposable> mGlobalCompositeDisposableProvider,
            Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
            Provider<EventQueue> mEventQueueProvider) {
        this.mCacheManagerProvider = mCacheManagerProvider;
        this.mFeedRepositoryProvider = mFeedRepositoryProvider;
        this.mGlobalCompositeDisposableProvider = mGlobalCompositeDisposableProvider;
        this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
        this.mEventQueueProvider = mEventQueueProvider;
    }

    @Override
    public void injectMembers(CustomTabBroadcastReceiver instance) {
        injectCacheManager(instance, mCacheManagerProvider.get());
        injectFeedRepository(instance, mFeedRepositoryProvider.get());
        injectGlobalCompositeDisposable(instance, mGlobalCompositeDisposableProvider.get());
        injectApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
        injectEventQueue(instance, mEventQueueProvider.get());
    }

    /**
     * The static setters write the public fields directly, which lets component code inject a
     * single field without building this injector.
     */
    public static void injectCacheManager(CustomTabBroadcastReceiver instance, CacheManager cacheManager) {
        instance.mCacheManager = cacheManager;
    }

    public static void injectFeedRepository(CustomTabBroadcastReceiver instance, FeedRepository feedRepository) {
        instance.mFeedRepository = feedRepository;
    }

    public static void injectGlobalCompositeDisposable(CustomTabBroadcastReceiver instance, CompositeDisposable compositeDisposable) {
        instance.mGlobalCompositeDisposable = compositeDisposable;
    }

    public static void injectApiJobManagerHandler(CustomTabBroadcastReceiver instance, ApiJobManagerHandler apiJobManagerHandler) {
        instance.mApiJobManagerHandler = apiJobManagerHandler;
    }

    public static void injectEventQueue(CustomTabBroadcastReceiver instance, EventQueue eventQueue) {
        instance.mEventQueue = eventQueue;
    }

}
