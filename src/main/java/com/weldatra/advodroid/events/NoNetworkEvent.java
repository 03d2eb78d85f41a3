/*
 * Field-less marker event; its type alone signals that no network is available.
 */
package com.weldatra.advodroid.events;

public class NoNetworkEvent {
    public NoNetworkEvent() {

    }
}
