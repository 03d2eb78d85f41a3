/*
 * Builds AssistantLandingViewModel instances for Dagger. The static create wraps the two
 * providers. Each get call then pulls an admin service and an assistant repository from them and
 * constructs a new ViewModel.
 */
package com.weldatra.advodroid.assistantredisign.landing;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssistantLandingViewModel_Factory implements Factory<AssistantLandingViewModel> {

    public final Provider<AdminService> adminServiceProvider;
    public final Provider<AssistantRepository> assistantRepositoryProvider;

    public AssistantLandingViewModel_Factory(Provider<AdminService> adminServiceProvider,
            Provider<AssistantRepository> assistantRepositoryProvider) {
        this.adminServiceProvider = adminServiceProvider;
        this.assistantRepositoryProvider = assistantRepositoryProvider;
    }

    public static AssistantLandingViewModel_Factory create(Provider<AdminService> adminServiceProvider,
            Provider<AssistantRepository> assistantRepositoryProvider) {
        return new AssistantLandingViewModel_Factory(adminServiceProvider, assistantRepositoryProvider);
    }

    @Override
    public AssistantLandingViewModel get() {
        // Nothing is cached here, so every call yields a separate ViewModel, and any sharing
        // depends on the providers and the caller.
        return new AssistantLandingViewModel(adminServiceProvider.get(),assistantRepositoryProvider.get());
    }
}
