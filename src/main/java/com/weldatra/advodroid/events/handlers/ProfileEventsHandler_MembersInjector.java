/*
 * Fills ProfileEventsHandler's injected job manager field from a Dagger provider. injectMembers
 * asks the provider for a value on each call and passes it to the static setter. That setter
 * writes the public field directly and can also be called alone when the value is already at hand.
 */
package com.weldatra.advodroid.events.handlers;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileEventsHandler_MembersInjector implements MembersInjector<ProfileEventsHandler> {
    private final Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

    public ProfileEventsHandler_MembersInjector(
            Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider) {
        this.apiJobManagerHandlerProvider = apiJobManagerHandlerProvider;
    }

    @Override
    public void injectMembers(ProfileEventsHandler instance) {
        ProfileEventsHandler_MembersInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    }

    public static void injectApiJobManagerHandler(ProfileEventsHandler instance, ApiJobManagerHandler apiJobManagerHandler) {
        instance.apiJobManagerHandler = apiJobManagerHandler;
    }
}
