/*
 * Carries an error message string for a failed submission, readable as the field or via
 * getErrorMessage.
 */
package com.weldatra.advodroid.events;

public class SubmissionErrorEvent {
    public String errorMessage;

    public SubmissionErrorEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
