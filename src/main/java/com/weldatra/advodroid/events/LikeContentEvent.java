/*
 * Bundles a content id, a status, an int position and a like type into one event object; the
 * fields are public and mutable, and position has no getter, so readers use the field.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;

public class LikeContentEvent {

    public String contentId;
    public ApplicationConstants.Status status;
    public int position;
    public ApplicationConstants.LikeType likeType;

    public LikeContentEvent(String contentId, ApplicationConstants.Status status, int position, ApplicationConstants.LikeType likeType) {
        this.contentId = contentId;
        this.status = status;
        this.position = position;
        this.likeType = likeType;
    }

    public String getContentId() {
        return contentId;
    }

    public ApplicationConstants.Status getStatus() {
        return status;
    }

    public ApplicationConstants.LikeType getLikeType() {
        return likeType;
    }
}
