/*
 * Immutable message carrying the feed filter type that was selected.
 */
package com.weldatra.advodroid.events;

public class FeedFiltersSelectEvent {
    public final String filterType;

    public FeedFiltersSelectEvent(String filterType) {
        this.filterType = filterType;
    }
}
