package com.weldatra.advodroid.job.adminactions;

import com.weldatra.advodroid.api.services.AdminService;

import dagger.MembersInjector;

/**
 * Injects members of {@link LogoutJob}.
 *
 */
public final class LogoutJob_MembersInjector implements MembersInjector<LogoutJob> {

    public static void injectMAdminService(LogoutJob instance, AdminService adminService) {
        instance.mAdminService = adminService;
    }
}
