package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.AssistantService;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.MembersInjector;

public final class AssistantActionJob_MembersInjector implements MembersInjector<AssistantActionJob> {

    public static void injectAssistantService(AssistantActionJob instance, AssistantService service) {
        instance.mAssistantService = service;
    }

    public static void injectAssistantRepository(AssistantActionJob instance, AssistantRepository repository) {
        instance.mAssistantRepository = repository;
    }
}
