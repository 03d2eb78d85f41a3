/*
 * Reports the result of an avatar upload: the local image path, a Status and an optional message.
 */
package com.weldatra.advodroid.events;

public class UploadAvatarEvent {
    public String imagePath;
    public String message;


    public enum Status {
        SUCCESS,
        FAILURE,
        IMAGE_DELETED_ONDEVICE
    }

    public Status status;

    public UploadAvatarEvent(String imagePath, Status status, String message) {
        // imagePath must be non-null, since calling toString on null throws NullPointerException;
        // status and message are not checked.
        this.imagePath = imagePath.toString();
        this.status = status;
        this.message = message;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
