/*
 * Immutable description of a snackbar: message, background colour, text colour and action label as
 * resource ids, a length value, and the action to run.
 */
package com.weldatra.advodroid.events;

public class SnackBarEvent {

    public final Runnable action;
    public final int messageResId;
    public final int bgColorResId;
    public final int textColorResId;
    public final int actionTextResId;
    public final int length;



    /**
     * action may be null; nothing here requires the action label and action to be set together.
     */
    public SnackBarEvent(int messageResId, int bgColorResId, int textColorResId, int actionTextResId,
                         int length, Runnable action) {

        this.messageResId = messageResId;
        this.bgColorResId = bgColorResId;
        this.textColorResId = textColorResId;
        this.actionTextResId = actionTextResId;
        this.length = length;
        this.action = action;

    }
}
