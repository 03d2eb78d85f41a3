/*
 * Sets the viewModelFactory field of an AssistantInboxFragment from a provider. Each injectMembers
 * call asks the provider for a value and passes it to the static setter, which callers can also
 * use directly.
 */
package com.weldatra.advodroid.assistantredisign.inbox;

import com.weldatra.advodroid.ui.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssistantInboxFragment_MembersInjector implements MembersInjector<AssistantInboxFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AssistantInboxFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(AssistantInboxFragment instance) {
    AssistantInboxFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AssistantInboxFragment instance,
      ViewModelFactory viewModelFactory) {
    // Writes the field directly, so the field cannot be private in the fragment.
    instance.viewModelFactory = viewModelFactory;
  }
}
