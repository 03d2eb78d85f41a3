/*
 * Reports the outcome of a content submission as a Status, optionally with the submitted model and
 * a message.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;

public class SubmitContentEvent {

    public enum Status {
        SUCCESS,
        FAILURE,
        IMAGE_DELETED_ON_DEVICE
    }


    public final SubmitContentModel model;
    public final String mMessage;
    public final Status mStatus;

    /**
     * Both shorter constructors delegate to the full one, passing null for what they omit, so
     * model and mMessage may each be null.
     */
    public SubmitContentEvent(Status status) {
        this(null, status, null);
    }

    public SubmitContentEvent(SubmitContentModel model, Status status) {
        this(model, status, null);
    }

    public SubmitContentEvent(SubmitContentModel model, Status status, String message) {
        this.model = model;
        this.mStatus = status;
        this.mMessage = message;
    }

}
