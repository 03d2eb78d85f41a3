/*
 * Supplies AssistantExploreFragment's @Inject field. injectMembers takes a ViewModelFactory from
 * the provider and writes it into the fragment's package-private viewModelFactory field. The
 * static helper does the same assignment with a factory the caller already has.
 */
package com.weldatra.advodroid.assistantredisign.explore;

import com.weldatra.advodroid.ui.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssistantExploreFragment_MembersInjector implements MembersInjector<AssistantExploreFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AssistantExploreFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(AssistantExploreFragment instance) {
    AssistantExploreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AssistantExploreFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
