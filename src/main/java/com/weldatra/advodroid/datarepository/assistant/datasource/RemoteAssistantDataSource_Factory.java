/*
 * Dagger factory for RemoteAssistantDataSource. It resolves both providers on every get(), so the
 * admin service is still requested each time even though the constructor keeps only the assistant
 * service.
 */
package com.weldatra.advodroid.datarepository.assistant.datasource;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AssistantService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteAssistantDataSource_Factory implements Factory<RemoteAssistantDataSource> {
  /**
   * Resolved only inside get(), never stored as a value.
   */
  public final Provider<AdminService> adminServiceProvider;

  public final Provider<AssistantService> assistantServiceProvider;

  public RemoteAssistantDataSource_Factory(Provider<AdminService> adminServiceProvider,
      Provider<AssistantService> assistantServiceProvider) {
    this.adminServiceProvider = adminServiceProvider;
    this.assistantServiceProvider = assistantServiceProvider;
  }

  @Override
public RemoteAssistantDataSource get() {
    // Arguments go in constructor order: admin service first, then assistant service.
    return new RemoteAssistantDataSource(adminServiceProvider.get(), assistantServiceProvider.get());
  }

  /**
   * Only stores the two providers; neither is called until get().
   */
  public static RemoteAssistantDataSource_Factory create(
      Provider<AdminService> adminServiceProvider,
      Provider<AssistantService> assistantServiceProvider) {
    return new RemoteAssistantDataSource_Factory(adminServiceProvider, assistantServiceProvider);
  }
}
