/*
 * Callback for objects that reset their in-memory state whenever the shared cache is cleared.
 */
package com.weldatra.advodroid.cache;

public interface CacheListener {

    void onCacheCleared();

}
