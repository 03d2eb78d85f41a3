/*
 * Carries the id of the program whose assets changed to event subscribers.
 */
package com.weldatra.advodroid.events;

public class AssetsUpdatedEvent {
    public String programId;

    public AssetsUpdatedEvent(String programId) {
        this.programId = programId;
    }
}
