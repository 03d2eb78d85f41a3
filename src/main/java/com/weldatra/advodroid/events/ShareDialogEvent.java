/*
 * Wraps one ShareDialogEventType value naming what happened in the share dialog, readable through
 * the public field or getEventType.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;

public class ShareDialogEvent {
    public ApplicationConstants.ShareDialogEventType eventType;

    public ShareDialogEvent(ApplicationConstants.ShareDialogEventType eventType) {
        this.eventType = eventType;
    }

    public ApplicationConstants.ShareDialogEventType getEventType() {
        return eventType;
    }
}
