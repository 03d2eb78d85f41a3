/*
 * Holds one process-wide LRU map, created lazily on the first getInstance call.
 */
package com.weldatra.advodroid.util;

import androidx.collection.LruCache;

public class Cache {

    public static Cache instance;
    public LruCache<Object, Object> lruCache;

    public Cache() {
        // The default entry size is 1, so this caps the cache at 1 << 10 = 1024 entries.
        lruCache = new LruCache<Object, Object>(1 << 10);
    }

    public static Cache getInstance() {
        if (instance == null) {
            instance = new Cache();
        }
        return instance;
    }

    public LruCache<Object, Object> getLruCache() {
        return lruCache;
    }

}
