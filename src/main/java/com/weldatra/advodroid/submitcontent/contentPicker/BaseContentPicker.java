/*
 * Holds the state and URI handling shared by the image and video pickers. A picked URI is either
 * downloaded through a DownloadContentTask, checked as an existing file path, or queried through
 * the content resolver, and the result (or null) goes to the subclass's onDownloadComplete or
 * processPickedUri. Subclasses supply the download task, the result routing and the picker launch.
 * mOutputFileUri is set by a subclass before it launches a camera and read back when that result
 * arrives.
 */
package com.weldatra.advodroid.submitcontent.contentPicker;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor;
import com.weldatra.advodroid.submitcontent.process.DownloadContentTask;
import com.weldatra.advodroid.util.FileUtil;

import java.io.File;

public abstract class BaseContentPicker implements ContentPicker {
    public Context mContext;
    public DownloadContentTask mDownloadContentTask;
    public ContentPickerProcessor mContentPickerProcessor;
    /**
     * Capture target for a camera request; it must still hold its value when the camera result
     * comes back.
     */
    public Uri mOutputFileUri;
    public MessageHandler messageHandler;

    public BaseContentPicker(MessageHandler messageHandler, ContentPickerProcessor contentPickerProcessor, Context context) {
        this.messageHandler = messageHandler;
        this.mContentPickerProcessor = contentPickerProcessor;
        this.mContext = context;
    }

    public void trackEvent(String event) {
        BehaviorAnalytics.trackEvent(event);
    }

    /**
     * The scan broadcast asks the media scanner to index the file, and it is sent through the
     * application instance rather than mContext.
     */
    public void scanMediaFile(final Uri fileUri) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(fileUri);
        WeldaTraApplication.getInstance().sendBroadcast(mediaScanIntent);
    }

    /**
     * contentType is not read here; the branch is chosen from the URI string alone.
     */
    public void handleContentUri(Uri uri, SubmitContentType contentType) {
        if (uri != null) {
            String[] filePathColumn = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};
            String uriPath = uri.toString();
            if (uriPath.startsWith("content://com.android.gallery3d.provider")) {
                uri = Uri.parse(uriPath.replace("com.android.gallery3d", "com.google.android.gallery3d"));
            }

            // content from these providers is downloaded to a local file first
            if (uriPath.startsWith("content://com.sec.android.gallery3d.provider") || uriPath.startsWith("content://com.google.android.gallery3d")
                    || uriPath.startsWith("content://com.google.android.apps.photos.content")
                    || uriPath.startsWith("content://com.android.providers.media.documents")
                    || uriPath.startsWith("content://com.android.providers.downloads.documents")
                    || uriPath.startsWith("content://com.google.android.apps.docs.storage")) {
                // getDownloadTask creates and stores a new task in mDownloadContentTask, which the
                // next lines use; a null return is reported as a failed download through
                // onDownloadComplete(null).
                if (getDownloadTask() != null) {
                    mDownloadContentTask.setCallback(this::onDownloadComplete);
                    AsyncTask downloadTask = mDownloadContentTask;
                    String[] params = {uriPath};
                    if (!(downloadTask instanceof AsyncTask)) {
                        downloadTask.execute(params);
                    } else {
                        AsyncTaskInstrumentation.execute(downloadTask, params);
                    }
                } else {
                    onDownloadComplete(null);
                }
            } else {
                // A file: URI is turned into a plain path and rebuilt with Uri.fromFile only if
                // that file exists; a missing file yields processPickedUri(null).
                if (uriPath.startsWith("file:")) {
                    String path = FileUtil.toFilePath(uriPath);
                    File proposedVideoFile = new File(path);

                    if (!proposedVideoFile.exists()) {
                        processPickedUri((Uri) null);
                    } else {
                        uri = Uri.fromFile(proposedVideoFile);
                        processPickedUri(uri);
                    }
                } else {
                    // Any other URI is accepted only when the resolver returns at least one row
                    // for the DATA and DISPLAY_NAME columns; a null or empty cursor counts as not
                    // found.
                    Cursor cursor = mContext.getContentResolver().query(uri,
                            filePathColumn, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        cursor.close();
                        processPickedUri(uri);
                    } else {
                        processPickedUri((Uri) null);
                    }
                }
            }
        } else {
            // A null URI goes straight to processPickedUri(null), where each subclass shows its
            // could-not-retrieve error.
            processPickedUri((Uri) null);
        }
    }
}
