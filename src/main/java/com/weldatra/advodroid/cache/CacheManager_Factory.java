/*
 * Dagger factory for CacheManager that holds one provider per constructor argument. Each get()
 * call asks every provider once and constructs a new CacheManager; the factory keeps no instance
 * itself.
 */
package com.weldatra.advodroid.cache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheManager_Factory implements Factory<CacheManager> {
  public final Provider<ProfileDataCacheManager> profileDataCacheManagerProvider;

  public final Provider<ChannelCacheManager> channelCacheManagerProvider;

  public final Provider<JobCacheManager> jobCacheManagerProvider;

  public final Provider<EventCache> eventCacheProvider;

  public final Provider<AssistantDataCacheManager> assistantDataCacheManagerProvider;

  public CacheManager_Factory(Provider<ProfileDataCacheManager> profileDataCacheManagerProvider,
      Provider<ChannelCacheManager> channelCacheManagerProvider,
      Provider<JobCacheManager> jobCacheManagerProvider, Provider<EventCache> eventCacheProvider,
      Provider<AssistantDataCacheManager> assistantDataCacheManagerProvider) {
    this.profileDataCacheManagerProvider = profileDataCacheManagerProvider;
    this.channelCacheManagerProvider = channelCacheManagerProvider;
    this.jobCacheManagerProvider = jobCacheManagerProvider;
    this.eventCacheProvider = eventCacheProvider;
    this.assistantDataCacheManagerProvider = assistantDataCacheManagerProvider;
  }

  @Override
  public CacheManager get() {
    // Argument order must match the constructor: profile, channel, job, event, assistant.
    return new CacheManager(profileDataCacheManagerProvider.get(), channelCacheManagerProvider.get(), jobCacheManagerProvider.get(), eventCacheProvider.get(), assistantDataCacheManagerProvider.get());
  }

  public static CacheManager_Factory create(
      Provider<ProfileDataCacheManager> profileDataCacheManagerProvider,
      Provider<ChannelCacheManager> channelCacheManagerProvider,
      Provider<JobCacheManager> jobCacheManagerProvider, Provider<EventCache> eventCacheProvider,
      Provider<AssistantDataCacheManager> assistantDataCacheManagerProvider) {
    // Only stores the providers; nothing is built until get() is called.
    return new CacheManager_Factory(profileDataCacheManagerProvider, channelCacheManagerProvider, jobCacheManagerProvider, eventCacheProvider, assistantDataCacheManagerProvider);
  }
}
