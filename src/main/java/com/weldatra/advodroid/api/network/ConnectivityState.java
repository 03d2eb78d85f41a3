package com.weldatra.advodroid.api.network;

/**
 * Represents state of internet connectivity in the device
 */
public enum ConnectivityState {
    /**
     * The receiver only ever produces CONNECTED or DISCONNECTED, never UNDEFINED.
     */
    CONNECTED, DISCONNECTED, UNDEFINED
}
