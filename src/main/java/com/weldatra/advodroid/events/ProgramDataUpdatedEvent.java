/*
 * Carries one flag, readable as a field or through isUpdated, saying whether program data was
 * updated.
 */
package com.weldatra.advodroid.events;

public class ProgramDataUpdatedEvent {
    public boolean updated;

    public ProgramDataUpdatedEvent(boolean updated) {
        this.updated = updated;
    }

    public boolean isUpdated() {
        return updated;
    }
}
