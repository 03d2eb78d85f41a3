/*
 * Supplies ProgramsDataRepository instances for injection, each built around the
 * RemoteProgramsDataSource its provider returns at the time of the call.
 */
package com.weldatra.advodroid.datarepository.programs;

import com.weldatra.advodroid.datarepository.programs.datasource.RemoteProgramsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramsDataRepository_Factory implements Factory<ProgramsDataRepository> {
    public final Provider<RemoteProgramsDataSource> dataSourceProvider;

    public ProgramsDataRepository_Factory(Provider<RemoteProgramsDataSource> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public ProgramsDataRepository get() {
        // Nothing is cached here: each get call asks the provider again and constructs a new
        // repository.
        return new ProgramsDataRepository(dataSourceProvider.get());
    }

    public static ProgramsDataRepository_Factory create(Provider<RemoteProgramsDataSource> dataSourceProvider) {
        return new ProgramsDataRepository_Factory(dataSourceProvider);
    }
}
