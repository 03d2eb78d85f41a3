/*
 * Sets the six transient service fields of an ImageUploadJob from their providers, with one get
 * call per provider on every injectMembers call. A job injected again on a later run therefore
 * receives whatever the providers return at that time.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageUploadJob_MembersInjector implements MembersInjector<ImageUploadJob> {
    private final Provider<UserActionService> mUserActionServiceProvider;
    private final Provider<ContentService> mContentServiceProvider;
    private final Provider<CacheManager> mCacheManagerProvider;
    private final Provider<JobRepository> mJobRepositoryProvider;
    private final Provider<ChannelCacheManager> channelManagerProvider;
    private final Provider<ConfigurationReader> configurationReaderProvider;

    public ImageUploadJob_MembersInjector(Provider<UserActionService> mUserActionServiceProvider, Provider<ContentService> mContentServiceProvider, Provider<CacheManager> mCacheManagerProvider, Provider<JobRepository> mJobRepositoryProvider, Provider<ChannelCacheManager> channelManagerProvider, Provider<ConfigurationReader> configurationReaderProvider) {
        // These asserts only run when Java assertions are enabled; otherwise a null provider is
        // stored and fails later with a NullPointerException in injectMembers.
        assert mUserActionServiceProvider != null;
        this.mUserActionServiceProvider = mUserActionServiceProvider;
        assert mContentServiceProvider != null;
        this.mContentServiceProvider = mContentServiceProvider;
        assert mCacheManagerProvider != null;
        this.mCacheManagerProvider = mCacheManagerProvider;
        assert mJobRepositoryProvider != null;
        this.mJobRepositoryProvider = mJobRepositoryProvider;
        assert channelManagerProvider != null;
        this.channelManagerProvider = channelManagerProvider;
        assert configurationReaderProvider != null;
        this.configurationReaderProvider = configurationReaderProvider;
    }

    @Override
    public void injectMembers(ImageUploadJob instance) {
        // A null job is rejected with a clear message before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is asked for a value here rather than in the constructor, so every call
        // can get new instances if the provider creates them.
        injectMUserActionService(instance, mUserActionServiceProvider.get());
        injectMContentService(instance, mContentServiceProvider.get());
        injectMCacheManager(instance, mCacheManagerProvider.get());
        injectMJobRepository(instance, mJobRepositoryProvider.get());
        injectChannelManager(instance, channelManagerProvider.get());
        injectConfigurationReader(instance, configurationReaderProvider.get());
    }
    /**
     * Each static setter writes a single field without any provider, so one service can be set on
     * its own.
     */
    public static void injectMUserActionService(ImageUploadJob instance, UserActionService mUserActionService) {
         instance.mUserActionService = mUserActionService;
    }

    public static void injectMContentService(ImageUploadJob instance, ContentService mContentService) {
         instance.mContentService = mContentService;
    }

    public static void injectMCacheManager(ImageUploadJob instance, CacheManager mCacheManager) {
         instance.mCacheManager = mCacheManager;
    }

    public static void injectMJobRepository(ImageUploadJob instance, JobRepository mJobRepository) {
         instance.mJobRepository = mJobRepository;
    }

    /**
     * channelManager and configurationReader lack the m prefix but are set the same way;
     * configurationReader is what submitImage passes to the submit call.
     */
    public static void injectChannelManager(ImageUploadJob instance, ChannelCacheManager channelManager) {
         instance.channelManager = channelManager;
    }

    public static void injectConfigurationReader(ImageUploadJob instance, ConfigurationReader configurationReader) {
         instance.configurationReader = configurationReader;
    }
}
