/*
 * Row for the message cache holding one assistant message, keyed by its object identifier, which
 * is copied out at construction; the message must not be null.
 */
package com.weldatra.advodroid.cache;

import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;

public class AssistantMessageApiModelCached {

    public String objectIdentifier;

    public String getObjectIdentifier() {
        return objectIdentifier;
    }

    public AssistantMessageApiModel message;

    public AssistantMessageApiModel getMessage() {
        return message;
    }

    public AssistantMessageApiModelCached(AssistantMessageApiModel message) {
        this.objectIdentifier = message.getObjectIdentifier();
        this.message = message;
    }
}
