/*
 * Fills an AssistantSearchFragment's viewModelFactory field for Dagger's MembersInjector contract:
 * injectMembers takes a factory from the held Provider and passes it to the static setter, which
 * callers holding a factory can also use directly.
 */
package com.weldatra.advodroid.assistantredux.search;

import com.weldatra.advodroid.ui.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssistantSearchFragment_MembersInjector  implements MembersInjector<AssistantSearchFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AssistantSearchFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(AssistantSearchFragment instance) {
    // Calls get() on each injection, so whether fragments share one factory depends on how the
    // provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AssistantSearchFragment instance, ViewModelFactory vmf) {
    // Direct assignment means viewModelFactory cannot be private.
    instance.viewModelFactory = vmf;
  }
}
