/*
 * Fills the viewModelFactory field of an existing ChannelsSelectionActivity, taking a value from
 * the stored provider on each injectMembers call.
 */
package com.weldatra.advodroid.submitcontent.channelselection;

import com.weldatra.advodroid.ui.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelsSelectionActivity_MembersInjector implements MembersInjector<ChannelsSelectionActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ChannelsSelectionActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ChannelsSelectionActivity instance) {
    ChannelsSelectionActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; it assigns the activity's field
   * directly.
   */
  public static void injectViewModelFactory(ChannelsSelectionActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
