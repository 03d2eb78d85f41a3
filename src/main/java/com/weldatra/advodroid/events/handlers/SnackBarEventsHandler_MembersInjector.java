/*
 * Sets SnackBarEventsHandler's injected job manager from a Dagger provider. injectMembers asks the
 * provider for a value on every call and passes it to the static setter. That setter writes the
 * public field directly and can be used on its own.
 */
package com.weldatra.advodroid.events.handlers;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnackBarEventsHandler_MembersInjector implements MembersInjector<SnackBarEventsHandler> {
    private final Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

    public SnackBarEventsHandler_MembersInjector(
            Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider) {
        this.apiJobManagerHandlerProvider = apiJobManagerHandlerProvider;
    }

    @Override
    public void injectMembers(SnackBarEventsHandler instance) {
        SnackBarEventsHandler_MembersInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    }

    public static void injectApiJobManagerHandler(SnackBarEventsHandler instance, ApiJobManagerHandler apiJobManagerHandler) {
        instance.apiJobManagerHandler = apiJobManagerHandler;
    }
}
