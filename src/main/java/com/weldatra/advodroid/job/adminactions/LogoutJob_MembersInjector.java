/*
 * Sets LogoutJob's AdminService field. injectMembers asks the provider on each call and passes the
 * result to the static setter, which can also be called directly with a chosen service.
 */
package com.weldatra.advodroid.job.adminactions;

import com.weldatra.advodroid.api.services.AdminService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects members of {@link LogoutJob}.
 *
 */
public final class LogoutJob_MembersInjector implements MembersInjector<LogoutJob> {
    private final Provider<AdminService> adminServiceProvider;

    public LogoutJob_MembersInjector(
            Provider<AdminService> adminServiceProvider) {
        this.adminServiceProvider = adminServiceProvider;
    }

    @Override
    public void injectMembers(LogoutJob instance) {
        LogoutJob_MembersInjector.injectMAdminService(instance, adminServiceProvider.get());
    }

    public static void injectMAdminService(LogoutJob instance, AdminService adminService) {
        instance.mAdminService = adminService;
    }
}
