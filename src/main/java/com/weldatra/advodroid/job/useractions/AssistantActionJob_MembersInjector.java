/*
 * Implements Dagger's MembersInjector for AssistantActionJob. On each injectMembers call it takes
 * an AssistantService and then an AssistantRepository from its providers and writes them into the
 * job's public fields through two static setters. These are the fields AssistantActionJob reads in
 * onRun and in its success listener.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.AssistantService;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssistantActionJob_MembersInjector implements MembersInjector<AssistantActionJob> {
    private final Provider<AssistantService> serviceProvider;
    private final Provider<AssistantRepository> repositoryProvider;

    public AssistantActionJob_MembersInjector(
            Provider<AssistantService> serviceProvider,
            Provider<AssistantRepository> repositoryProvider) {
        this.serviceProvider = serviceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(AssistantActionJob instance) {
        AssistantActionJob_MembersInjector.injectAssistantService(instance, serviceProvider.get());
        AssistantActionJob_MembersInjector.injectAssistantRepository(instance, repositoryProvider.get());
    }

    /**
     * Static setters can be used without an injector instance to set one field at a time, each
     * replacing any previous value.
     */
    public static void injectAssistantService(AssistantActionJob instance, AssistantService service) {
        instance.mAssistantService = service;
    }

    public static void injectAssistantRepository(AssistantActionJob instance, AssistantRepository repository) {
        instance.mAssistantRepository = repository;
    }
}
