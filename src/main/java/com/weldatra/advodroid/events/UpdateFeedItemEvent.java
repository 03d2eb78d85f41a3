/*
 * Describes a change to one feed item: the kind of update, the item id and a notify flag, exposed
 * as public fields and getters.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;

public class UpdateFeedItemEvent {

    public boolean notify;
    public String feedItemId;
    public ApplicationConstants.UpdateEventType updateEventType;

    /**
     * Nothing is validated; a null type or id is stored as is, and receivers must check before
     * using them.
     */
    public UpdateFeedItemEvent(ApplicationConstants.UpdateEventType updateEventType, String feedItemId, boolean notify) {
        this.updateEventType = updateEventType;
        this.feedItemId = feedItemId;
        this.notify = notify;
    }

    public String getFeedItemId() {
        return feedItemId;
    }

    public boolean isNotify() {
        return notify;
    }

    public ApplicationConstants.UpdateEventType getUpdateEventType() {
        return updateEventType;
    }
}
