/*
 * Sets the repository field of AssistantDataSourceFactory for Dagger: injectMembers takes a value
 * from the provider and hands it to the static helper, which assigns the public field and can also
 * be called on its own.
 */
package com.weldatra.advodroid.assistantredux.data;

import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssistantDataSourceFactory_MembersInjector implements MembersInjector<AssistantDataSourceFactory> {
  private final Provider<AssistantRepository> assistantRepositoryProvider;

  public AssistantDataSourceFactory_MembersInjector(Provider<AssistantRepository> assistantRepositoryProvider) {
    this.assistantRepositoryProvider = assistantRepositoryProvider;
  }

  @Override
  public void injectMembers(AssistantDataSourceFactory instance) {
    // The provider is asked on every call, so whether instances are shared depends on how that
    // provider is scoped.
    injectAssistantRepository(instance, assistantRepositoryProvider.get());
  }

  public static void injectAssistantRepository(AssistantDataSourceFactory instance,
      AssistantRepository assistantRepository) {
    instance.mAssistantRepository = assistantRepository;
  }
}
