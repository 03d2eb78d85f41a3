package com.weldatra.advodroid.assistantredisign.explore;

import com.weldatra.advodroid.ui.ViewModelFactory;

import dagger.MembersInjector;

public final class AssistantExploreFragment_MembersInjector implements MembersInjector<AssistantExploreFragment> {
  public static void injectViewModelFactory(AssistantExploreFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
