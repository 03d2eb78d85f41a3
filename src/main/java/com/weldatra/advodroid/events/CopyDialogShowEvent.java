/*
 * Immutable request to show a copy dialog for the given text.
 */
package com.weldatra.advodroid.events;

public class CopyDialogShowEvent {
    public final String text;

    public CopyDialogShowEvent(String text) {
        this.text = text;
    }
}
