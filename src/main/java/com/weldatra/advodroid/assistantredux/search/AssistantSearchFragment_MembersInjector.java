/*
 * Dagger members injector for the search fragment: injectMembers routes through
 * injectViewModelFactory, which writes the factory into the fragment's public field.
 */
package com.weldatra.advodroid.assistantredux.search;

import com.weldatra.advodroid.ui.ViewModelFactory;

import dagger.MembersInjector;

public final class AssistantSearchFragment_MembersInjector  implements MembersInjector<AssistantSearchFragment> {

  @Override
  public void injectMembers(AssistantSearchFragment instance) {
    injectViewModelFactory(instance, instance.viewModelFactory);
  }

  public static void injectViewModelFactory(AssistantSearchFragment instance, ViewModelFactory vmf) {
    instance.viewModelFactory = vmf;
  }
}
