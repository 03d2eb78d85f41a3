package com.weldatra.advodroid.submitcontent.channelselection;

import com.weldatra.advodroid.ui.ViewModelFactory;

import dagger.MembersInjector;

public final class ChannelsSelectionActivity_MembersInjector implements MembersInjector<ChannelsSelectionActivity> {
  public static void injectViewModelFactory(ChannelsSelectionActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
