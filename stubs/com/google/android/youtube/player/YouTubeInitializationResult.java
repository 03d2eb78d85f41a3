/* Stand-in for the YouTube Android Player API (it needs the YouTube app as its host): why a player could not start.
   The stand-in fails only on a blank developer key, which the user cannot fix, so there is no error dialog. */
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    DEVELOPER_KEY_INVALID;

    public boolean isUserRecoverableError() {
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return null;
    }
}
