/*
 * Contract for a picker driven by activity results: launchPicker starts a gallery or camera
 * request, onActivityResult routes the returned Intent, and the picked or downloaded URI ends in
 * processPickedUri.
 */
package com.weldatra.advodroid.submitcontent.contentPicker;

import android.content.Intent;
import android.net.Uri;

import com.weldatra.advodroid.submitcontent.process.DownloadContentTask;

public interface ContentPicker {
    DownloadContentTask getDownloadTask();

    void onActivityResult(final int requestCode, Intent data);

    void onContentPicked(Uri extras);

    void launchPicker(final boolean gallery);

    void processPickedUri(Uri pickedUri);

    void onDownloadComplete(Uri downloadedImageUri);
}
