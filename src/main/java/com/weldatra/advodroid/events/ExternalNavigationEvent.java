/*
 * Names an endpoint to navigate to, with an optional stage string.
 */
package com.weldatra.advodroid.events;

public class ExternalNavigationEvent {

    public String endPoint;
    public String stage;

    /**
     * Leaves stage null; receivers must handle that case.
     */
    public ExternalNavigationEvent(String endPoint) {
        this.endPoint = endPoint;
    }

    public ExternalNavigationEvent(String endPoint, String stage) {
        this.endPoint = endPoint;
        this.stage = stage;
    }

}
