package com.weldatra.advodroid.events.handlers;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

public final class ProfileEventsHandler_MembersInjector implements MembersInjector<ProfileEventsHandler> {
    public static void injectApiJobManagerHandler(ProfileEventsHandler instance, ApiJobManagerHandler apiJobManagerHandler) {
        instance.apiJobManagerHandler = apiJobManagerHandler;
    }
}
