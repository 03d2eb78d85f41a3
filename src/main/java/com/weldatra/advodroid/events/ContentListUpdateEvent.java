package com.weldatra.advodroid.events;

/**
 * Posted when a content list has loaded its totals (e.g. the reaction count of a likes list); -1 means "not known".
 */
public class ContentListUpdateEvent {

    public String title;
    public int allCount;
    public int unreadCount;

    public ContentListUpdateEvent(String title, int allCount, int unreadCount) {
        this.title = title;
        this.allCount = allCount;
        this.unreadCount = unreadCount;
    }
}
