/*
 * Immutable message giving a new counter value for the bottom navigation tab named by selectedTab.
 */
package com.weldatra.advodroid.events;

public class BottomNavCounterUpdateEvent {
    public final int counterValue;
    public final String selectedTab;

    /**
     * Argument order: tab name first, then count.
     */
    public BottomNavCounterUpdateEvent(String selectedTab, int counterValue) {
        this.selectedTab = selectedTab;
        this.counterValue = counterValue;
    }
}
