/*
 * Binds the submission statistics click handler, built from the cache manager and event queue the
 * graph supplies.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.submitcontent.SubmissionStatsClickHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.Provides;

@dagger.Module
public class AssistantModule {
    /**
     * Unscoped, so every injection point gets a new handler.
     */
    @Provides
    public SubmissionStatsClickHandler provideSubmissionStatsClickHandler(CacheManager cacheManager, EventQueue eventQueue){
        return new SubmissionStatsClickHandler(cacheManager, eventQueue);
    }
}
