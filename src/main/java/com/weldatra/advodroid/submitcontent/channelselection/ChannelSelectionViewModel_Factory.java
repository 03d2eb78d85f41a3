/*
 * Builds a ChannelSelectionViewModel on each get() call, pulling a ChannelRepository and a
 * ChannelCacheManager from the two stored providers at that moment rather than at construction.
 * Each view model therefore receives whatever instances those providers hand out when it is built.
 */
package com.weldatra.advodroid.submitcontent.channelselection;

import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelSelectionViewModel_Factory implements Factory<ChannelSelectionViewModel> {
  public final Provider<ChannelRepository> channelRepositoryProvider;

  public final Provider<ChannelCacheManager> channelCacheManagerProvider;

  public ChannelSelectionViewModel_Factory(
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<ChannelCacheManager> channelCacheManagerProvider) {
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.channelCacheManagerProvider = channelCacheManagerProvider;
  }

  @Override
  public ChannelSelectionViewModel get() {
    return new ChannelSelectionViewModel(channelRepositoryProvider.get(), channelCacheManagerProvider.get());
  }

  /**
   * Returns a new factory on every call; nothing is cached here.
   */
  public static ChannelSelectionViewModel_Factory create(
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<ChannelCacheManager> channelCacheManagerProvider) {
    return new ChannelSelectionViewModel_Factory(channelRepositoryProvider, channelCacheManagerProvider);
  }
}
