/*
 * Holds a map of feed cache parameters keyed by string. The getter returns the map itself, so
 * every caller reads and changes the same contents.
 */
package com.weldatra.advodroid.cache;

import com.weldatra.advodroid.api.model.feed.FeedCacheParams;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FeedsCacheManager {

    public HashMap<String, FeedCacheParams> feedCacheParams = new HashMap<>();

    @Inject
    public FeedsCacheManager() {

    }

    public HashMap<String, FeedCacheParams> getFeedCacheParams() {
        return feedCacheParams;
    }

}
