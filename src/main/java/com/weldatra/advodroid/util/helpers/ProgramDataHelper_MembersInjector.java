/*
 * Sets the three services of a ProgramDataHelper, each static method writing the given object
 * straight into the matching public field.
 */
package com.weldatra.advodroid.util.helpers;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.MembersInjector;

public final class ProgramDataHelper_MembersInjector implements MembersInjector<ProgramDataHelper> {

    @Override
    public void injectMembers(ProgramDataHelper instance) {

    }

    public static void injectAdminService(ProgramDataHelper instance,
                                           AdminService adminService) {
        // Stores exactly what it is given with no check, so a null argument leaves this service
        // null until it is set again.
        instance.mAdminService = adminService;
    }

    public static void injectCacheManager(ProgramDataHelper instance,
                                           CacheManager cacheManager) {
        instance.mCacheManager = cacheManager;
    }

    public static void injectAssistantRepository(ProgramDataHelper instance,
                                           AssistantRepository assistantRepository) {
        instance.mAssistantRepository = assistantRepository;
    }
}
