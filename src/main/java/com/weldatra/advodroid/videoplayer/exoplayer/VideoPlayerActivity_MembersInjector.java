/*
 * Dagger members injector for VideoPlayerActivity. injectMembers takes a FeedsCacheManager from
 * its provider on each call and writes it into the activity's mFeedsCacheManager field. The static
 * injectFeedsCacheManager does only that assignment, for callers that already hold an instance.
 */
package com.weldatra.advodroid.videoplayer.exoplayer;

import com.weldatra.advodroid.cache.FeedsCacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayerActivity_MembersInjector implements MembersInjector<VideoPlayerActivity> {
    private final Provider<FeedsCacheManager> mFeedsCacheManagerProvider;

    public VideoPlayerActivity_MembersInjector(Provider<FeedsCacheManager> mFeedsCacheManagerProvider) {
        this.mFeedsCacheManagerProvider = mFeedsCacheManagerProvider;
    }

    @Override
    public void injectMembers(VideoPlayerActivity instance) {
        VideoPlayerActivity_MembersInjector.injectFeedsCacheManager(instance, mFeedsCacheManagerProvider.get());
    }

    public static void injectFeedsCacheManager(VideoPlayerActivity instance, FeedsCacheManager mFeedsCacheManager) {
        instance.mFeedsCacheManager = mFeedsCacheManager;
    }
}
