package com.weldatra.advodroid.submitcontent.process;

import android.content.Intent;
import android.net.Uri;

/**
 * Receives the outcome of a content pick: the ready content, a cleared selection, or an intent to launch for result.
 * Pickers call {@link #onContentReady(Uri)} and {@link #launchForResult(Intent, int)}.
 */
public abstract class ContentPickerProcessor {

    /**
     * The picked (and cropped or trimmed) content, or null when it could not be had.
     */
    public abstract void onContentReady(Uri uri);

    /**
     * The user chose to clear the current content.
     */
    public abstract void onContentCleared();

    /**
     * A picker, camera, crop or trim screen has to be launched for a result.
     */
    public abstract void launchForResult(Intent intent, int requestCode);
}
