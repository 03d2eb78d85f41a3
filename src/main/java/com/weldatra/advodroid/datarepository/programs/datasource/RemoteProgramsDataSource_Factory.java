/*
 * Supplies RemoteProgramsDataSource instances for injection, building each from the AdminService
 * its provider returns at that moment.
 */
package com.weldatra.advodroid.datarepository.programs.datasource;

import com.weldatra.advodroid.api.services.AdminService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteProgramsDataSource_Factory implements Factory<RemoteProgramsDataSource> {
    public final Provider<AdminService> adminServiceProvider;

    public RemoteProgramsDataSource_Factory(Provider<AdminService> adminServiceProvider) {
        this.adminServiceProvider = adminServiceProvider;
    }

    @Override
    public RemoteProgramsDataSource get() {
        // No instance is kept here, so every get call constructs a new data source.
        return new RemoteProgramsDataSource(adminServiceProvider.get());
    }

    public static RemoteProgramsDataSource_Factory create(Provider<AdminService> adminServiceProvider) {
        // Static shorthand for the constructor.
        return new RemoteProgramsDataSource_Factory(adminServiceProvider);
    }
}
