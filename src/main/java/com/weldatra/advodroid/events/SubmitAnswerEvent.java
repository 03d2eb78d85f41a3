package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * Result of submitting an answer to a question card; on failure it carries the message and the per-question errors
 * (empty when the server sent none).
 */
public class SubmitAnswerEvent {

    public String contentId;
    public ApplicationConstants.Status status;
    public String actionType;
    public String errorMessage;
    public Map<String, String> errors;

    public SubmitAnswerEvent(String contentId, ApplicationConstants.Status status, String actionType, String errorMessage, Map<String, String> errors) {
        this.contentId = contentId;
        this.status = status;
        this.actionType = actionType;
        this.errorMessage = errorMessage;
        this.errors = errors != null ? errors : new HashMap<String, String>();
    }

    public String getContentId() {
        return contentId;
    }

    public ApplicationConstants.Status getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Map<String, String> getErrors() {
        return errors;
    }
}
