/*
 * Announces a cache change, identifying the affected cache by its Cache.CacheManagers value.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.cache.Cache;

public class CacheUpdatedEvent {
    public Cache.CacheManagers cacheManagers;

    public CacheUpdatedEvent(Cache.CacheManagers cacheManagers) {
        this.cacheManagers = cacheManagers;
    }

    public Cache.CacheManagers getCacheManagers() {
        return cacheManagers;
    }
}
