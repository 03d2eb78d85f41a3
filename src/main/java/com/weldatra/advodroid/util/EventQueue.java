/*
 * Rate-limits repeated events through one shared, lazily created instance. shouldFire compares the
 * current time with the last recorded time for an equal Event and reports whether the event's
 * interval has passed. Every call records a new timestamp, even a suppressed one, so a steady
 * stream of calls keeps being suppressed.
 */
package com.weldatra.advodroid.util;

import java.util.HashMap;
import java.util.Objects;

public class EventQueue {

    public static EventQueue instance;

    /**
     * Keyed by Event value equality, so a new Event with the same type and interval shares a
     * timestamp with the constant.
     */
    public HashMap<Event, Long> lastFired;

    public EventQueue() {
        lastFired = new HashMap<>();
    }

    public static EventQueue getInstance() {
        if (instance == null) {
            instance = new EventQueue();
        }
        return instance;
    }

    public static final Event CLICK = new Event(1, 550L);
    public static final Event CARD_CLICK = new Event(2, 800L);
    public static final Event FEED_API_SYNC = new Event(3, 2000L);
    public static final Event SLIDE = new Event(4, 550L);
    public static final Event SELECTION = new Event(5, 150L);


    public boolean shouldFire(Event event) {
        Long last = lastFired.get(event);
        boolean shouldFire = true;
        // For CLICK (550 ms), calls at 0, 400 and 900 ms give true, false, false: 400 is within
        // 550 of 0, and 900 is only 500 after the refreshed stamp at 400.
        if (last != null && (System.currentTimeMillis() - last) <= event.getInterval()) {
            shouldFire = false;
        }
        lastFired.put(event, System.currentTimeMillis());
        return shouldFire;
    }

    public static class Event {
        public int type;
        public long interval;

        public Event(int type, long interval) {
            this.type = type;
            this.interval = interval;
        }

        public long getInterval() {
            return interval;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Event)) return false;
            Event event = (Event) o;
            // Equality needs both the type and the interval to match.
            return type == event.type &&
                    interval == event.interval;
        }

        @Override
        public int hashCode() {

            return Objects.hash(type, interval);
        }
    }
}
