/*
 * Immutable message carrying the new value for the notification counter.
 */
package com.weldatra.advodroid.events;

public class NotificationCounterUpdateEvent {
    public final int counterValue;

    public NotificationCounterUpdateEvent(int counterValue) {
        this.counterValue = counterValue;
    }
}
