/*
 * Pairs a tab index with a TabSelectionEvent value describing what happened to that tab, exposed
 * as fields and getters.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;

public class TabSelectionEvents {
    public int tabIndex;
    public ApplicationConstants.TabSelectionEvent tabSelectionEvent;

    /**
     * tabIndex is not range-checked; a negative or too-large index passes through unchanged to
     * receivers.
     */
    public TabSelectionEvents(int tabIndex, ApplicationConstants.TabSelectionEvent tabSelectionEvent) {
        this.tabIndex = tabIndex;
        this.tabSelectionEvent = tabSelectionEvent;
    }

    public ApplicationConstants.TabSelectionEvent getTabSelectionEvent() {
        return tabSelectionEvent;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
