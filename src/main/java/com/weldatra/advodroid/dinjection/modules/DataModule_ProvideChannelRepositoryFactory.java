/*
 * Provider that exposes a ChannelDataRepository as the ChannelRepository binding, delegating to
 * DataModule.provideChannelRepository with whatever channelRepositoryProvider returns.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.datarepository.channels.ChannelDataRepository;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideChannelRepositoryFactory
    implements Factory<ChannelRepository> {
  public final DataModule module;

  public final Provider<ChannelDataRepository> channelRepositoryProvider;

  public DataModule_ProvideChannelRepositoryFactory(
      DataModule module, Provider<ChannelDataRepository> channelRepositoryProvider) {
    this.module = module;
    this.channelRepositoryProvider = channelRepositoryProvider;
  }

  @Override
  public ChannelRepository get() {
    // Asks channelRepositoryProvider on every call and passes its object through unchanged, so
    // identity across calls follows that provider; a null result fails with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideChannelRepository(channelRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; the module and provider are kept for later get() calls.
   */
  public static DataModule_ProvideChannelRepositoryFactory create(
      DataModule module, Provider<ChannelDataRepository> channelRepositoryProvider) {
    return new DataModule_ProvideChannelRepositoryFactory(module, channelRepositoryProvider);
  }
}
