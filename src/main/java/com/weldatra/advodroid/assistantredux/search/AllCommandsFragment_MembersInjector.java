/*
 * Dagger members injector for the commands fragment: injectMembers routes through
 * injectRepository, which writes the repository into the fragment's public field.
 */
package com.weldatra.advodroid.assistantredux.search;

import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.MembersInjector;

public final class AllCommandsFragment_MembersInjector  implements MembersInjector<AllCommandsFragment> {

  @Override
  public void injectMembers(AllCommandsFragment instance) {
    injectRepository(instance, instance.mAssistantRepository);
  }

  /**
   * Assigns the given repository as is, without a null check.
   */
  public static void injectRepository(AllCommandsFragment instance, AssistantRepository repository) {
    instance.mAssistantRepository = repository;
  }
}
