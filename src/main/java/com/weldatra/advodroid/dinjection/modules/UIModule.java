/*
 * Supplies UI-level dependencies to the Dagger graph: the Application serves as the Context, the
 * EventQueue is singleton-scoped, and a ProgramDrawableFactory is built on demand.
 */
package com.weldatra.advodroid.dinjection.modules;

import android.app.Application;
import android.content.Context;

import com.weldatra.advodroid.ui.ProgramDrawableFactory;
import com.weldatra.advodroid.util.EventQueue;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class UIModule {

    /**
     * Passed in when the module is built; every Context request resolves to this same Application
     * object.
     */
    public final Application application;

    public UIModule(Application application) {
        this.application = application;
    }
    @Provides
    @Singleton
    public Context provideAppContext() {
        return application;
    }


    @Provides
    @Singleton
    public EventQueue provideEventQueue() {
        return EventQueue.getInstance();
    }

    /**
     * Unscoped, so each injection point receives its own newly built ProgramDrawableFactory.
     */
    @Provides
    public ProgramDrawableFactory provideProgramDrawableFactory() {
        return new ProgramDrawableFactory();
    }
}
