/*
 * Immutable message reporting whether the soft keyboard is open; the static helpers are shorthand
 * for true and false.
 */
package com.weldatra.advodroid.events;

public class KeyboardVisibilityEvent {
    public final boolean isOpened;

    public KeyboardVisibilityEvent(boolean isOpened) {
        this.isOpened = isOpened;
    }

    public static KeyboardVisibilityEvent createShown() {
        return new KeyboardVisibilityEvent(true);
    }

    public static KeyboardVisibilityEvent createHidden() {
        return new KeyboardVisibilityEvent(false);
    }
}
