/*
 * put compiles each key into a case-insensitive regex and stores it with its value in two parallel
 * lists. get returns the value of the first pattern in insertion order that matches the key's full
 * string, and otherwise falls back to the plain HashMap.
 */
package com.weldatra.advodroid.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

public class RegExHashMap<K, V> extends HashMap<K, V> {
    public ArrayList<Pattern> patterns;
    /**
     * Index i here belongs to patterns index i.
     */
    public ArrayList<V> values;

    public RegExHashMap() {
        patterns = new ArrayList<>();
        values = new ArrayList<>();
    }

    @Override
    public V get(Object key) {
        // A null key throws here.
        String s = key.toString();
        for (int i = 0; i < patterns.size(); i++) {
            // matches() needs the whole string to match. After put("user/.*", a), get("USER/42")
            // returns a.
            if (patterns.get(i).matcher(s).matches()) {
                return values.get(i);
            }
        }
        return super.get(key);
    }

    @Override
    public V put(K key, V value) {
        // The key is kept as a case-insensitive pattern; the backing map is not touched.
        patterns.add(Pattern.compile(key.toString(), Pattern.CASE_INSENSITIVE));
        values.add(value);
        return value;
    }
}
