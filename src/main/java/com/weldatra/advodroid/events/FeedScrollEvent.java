package com.weldatra.advodroid.events;

/**
 * Posted while the feed scrolls: scrolling down hides the bottom navigation, scrolling up shows it again.
 */
public class FeedScrollEvent {

    public boolean scrollingUp;

    public FeedScrollEvent(boolean scrollingUp) {
        this.scrollingUp = scrollingUp;
    }

    public boolean shouldHideBottomNav() {
        return !scrollingUp;
    }
}
