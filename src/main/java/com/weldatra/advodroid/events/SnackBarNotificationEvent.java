/*
 * Carries a ready-made message string for a snackbar notification, exposed as field and getter.
 */
package com.weldatra.advodroid.events;

public class SnackBarNotificationEvent {
    public String message;

    public SnackBarNotificationEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
