package com.weldatra.advodroid.submitcontent.process;

import android.net.Uri;

/**
 * Told the local copy of a downloaded content, or null when the download failed.
 */
public interface ContentDownloadedCallback {
    void onContentDownloaded(Uri uri);
}
