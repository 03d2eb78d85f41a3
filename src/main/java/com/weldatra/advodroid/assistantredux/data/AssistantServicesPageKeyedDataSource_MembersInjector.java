/*
 * Sets the repository field of AssistantServicesPageKeyedDataSource for Dagger: injectMembers asks
 * the provider for a value and assigns it through the static helper, which writes the public field
 * and can also be called on its own.
 */
package com.weldatra.advodroid.assistantredux.data;

import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssistantServicesPageKeyedDataSource_MembersInjector implements MembersInjector<AssistantServicesPageKeyedDataSource> {
  private final Provider<AssistantRepository> assistantRepositoryProvider;

  public AssistantServicesPageKeyedDataSource_MembersInjector(Provider<AssistantRepository> assistantRepositoryProvider) {
    this.assistantRepositoryProvider = assistantRepositoryProvider;
  }

  @Override
  public void injectMembers(AssistantServicesPageKeyedDataSource instance) {
    // The provider is asked on every call, so the field is overwritten each time injection runs.
    injectAssistantRepository(instance, assistantRepositoryProvider.get());
  }

  public static void injectAssistantRepository(AssistantServicesPageKeyedDataSource instance,
      AssistantRepository assistantRepository) {
    instance.mAssistantRepository = assistantRepository;
  }
}
