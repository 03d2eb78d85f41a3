/*
 * Dagger factory that builds a new ChannelCacheManager from the repository provider on each get().
 * Because that constructor observes LiveData, get() must run on the main thread.
 */
package com.weldatra.advodroid.cache;

import com.weldatra.advodroid.datarepository.channels.ChannelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelCacheManager_Factory implements Factory<ChannelCacheManager> {
  public final Provider<ChannelRepository> channelRepositoryProvider;

  public ChannelCacheManager_Factory(Provider<ChannelRepository> channelRepositoryProvider) {
    this.channelRepositoryProvider = channelRepositoryProvider;
  }

  @Override
  public ChannelCacheManager get() {
    return new ChannelCacheManager(channelRepositoryProvider.get());
  }

  public static ChannelCacheManager_Factory create(
      Provider<ChannelRepository> channelRepositoryProvider) {
    // Only stores the provider; no manager is created here.
    return new ChannelCacheManager_Factory(channelRepositoryProvider);
  }
}
