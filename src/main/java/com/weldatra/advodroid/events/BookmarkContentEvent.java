/*
 * Reports a bookmark change for one content item: its id, the resulting status and the kind of
 * bookmark, exposed both as public fields and getters.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;

public class BookmarkContentEvent {

    public String contentId;
    public ApplicationConstants.Status status;
    public ApplicationConstants.BookmarkType bookmarkType;

    /**
     * No argument is checked, so any of the three may be null and receivers must allow for that.
     */
    public BookmarkContentEvent(String contentId, ApplicationConstants.Status status, ApplicationConstants.BookmarkType bookmarkType) {
        this.contentId = contentId;
        this.status = status;
        this.bookmarkType = bookmarkType;
    }

    public ApplicationConstants.BookmarkType getBookmarkType() {
        return bookmarkType;
    }

    public String getContentId() {
        return contentId;
    }

    public ApplicationConstants.Status getStatus() {
        return status;
    }
}
