/*
 * Nested enum naming three kinds of cache manager.
 */
package com.weldatra.advodroid.cache;

/**
 * Cache Management
 *
 */

public interface Cache {

    enum CacheManagers {
        CHANNEL_CACHE_MANAGER,
        USER_DATA_CACHE_MANAGER,
        USER_PROFILE_CACHE_MANAGER
    }
}
