/*
 * Records the last time string-keyed events happened, in a map bounded to 100 entries, and reads
 * those times back.
 */
package com.weldatra.advodroid.cache;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventCache {

    /**
     * Insertion-ordered. The 101st distinct key evicts the oldest inserted key, and writing a key
     * again updates its time without moving its position.
     */
    public final LimitedLinkedHashMap<String, Long> timestamps = new LimitedLinkedHashMap<>(100);

    @Inject
    public EventCache() {
    }

    public void recordEvent(String key) {
        timestamps.put(key, System.currentTimeMillis());
    }


    /**
     * Records an impression of a feed item at a location (the time it was last seen there).
     */
    public void addImpression(String location, String feedId) {
        // Location "home" and feedId "42" give the key "home_42".
        recordEvent(location + "_" + feedId);
    }

    public long getLastEventTime(String key) {
        Long timestamp = timestamps.get(key);
        // Returns 0 for a key that was never recorded or has been evicted.
        return timestamp == null ? 0 : timestamp;
    }

    public static class LimitedLinkedHashMap<K, V> extends LinkedHashMap<K, V> {

        public final int maxSize;

        private LimitedLinkedHashMap(int maxSize) {
            this.maxSize = maxSize;
        }

        @Override
        public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
            return size() > maxSize;
        }

    }

}
