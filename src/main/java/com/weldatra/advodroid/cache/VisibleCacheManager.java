/*
 * Keeps string values per list key in a synchronized map, and removes a key whenever a blank value
 * is set for it.
 */
package com.weldatra.advodroid.cache;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

//store keys for Home, Channel explore, Recent activity, Bookmarks lists

public class VisibleCacheManager{

    public Map visibleMap = Collections.synchronizedMap(new HashMap());

    public void setEntry(String key, String value) {
        // Blank means null, empty or whitespace-only, so setEntry(key, "  ") drops the key instead
        // of storing it.
        if (StringUtils.isBlank(value)) {
            remove(key);
        } else {
            visibleMap.put(key, value);
        }
    }
    public void remove(String key) {
        visibleMap.remove(key);
    }

    /**
     * Only these four keys are removed; any other entries survive.
     */
    public void clearTransientEntries() {
        visibleMap.remove("home");
        visibleMap.remove("channel_explore");
        visibleMap.remove("recent_activity");
        visibleMap.remove("bookmarks");
    }
}
