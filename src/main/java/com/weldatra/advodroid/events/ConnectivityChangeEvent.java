/*
 * Immutable record of a connectivity transition, holding both the old and the new
 * ConnectivityState.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.api.network.ConnectivityState;

public class ConnectivityChangeEvent {
    public final ConnectivityState previousState;
    public final ConnectivityState newState;

    public ConnectivityChangeEvent(ConnectivityState previousState, ConnectivityState newState) {
        this.previousState = previousState;
        this.newState = newState;
    }

    /**
     * True only for the exact DISCONNECTED to CONNECTED step; CONNECTED to CONNECTED or any other
     * pair gives false.
     */
    public boolean isReconnected() {
        return (previousState == ConnectivityState.DISCONNECTED &&
                newState == ConnectivityState.CONNECTED);
    }
}
