package com.weldatra.advodroid.assistantredux.data;

import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TodoBoundaryCallback_MembersInjector implements MembersInjector<TodoBoundaryCallback> {
  private final Provider<AssistantRepository> assistantRepositoryProvider;

  public TodoBoundaryCallback_MembersInjector(Provider<AssistantRepository> assistantRepositoryProvider) {
    this.assistantRepositoryProvider = assistantRepositoryProvider;
  }

  @Override
  public void injectMembers(TodoBoundaryCallback instance) {
    // Asking the provider on every call means the field takes whatever instance the provider's
    // scope supplies.
    injectAssistantRepository(instance, assistantRepositoryProvider.get());
  }

  public static void injectAssistantRepository(TodoBoundaryCallback instance,
      AssistantRepository assistantRepository) {
    instance.mAssistantRepository = assistantRepository;
  }
}
