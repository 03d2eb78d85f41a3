/*
 * Picks a video from the gallery or the camera, checks that it is a non-empty video file, and
 * sends it to the trim screen, whose result goes to the ContentPickerProcessor. launchPicker
 * starts a gallery request (8765) limited to MP4 and 3GPP, or a capture into a timestamped file
 * (8766). Both results pass through onContentPicked and the shared URI handling, which may
 * download the content first, before processPickedUri launches trimming (8767). Unlike the image
 * picker, a missing trim result only shows an error and delivers nothing. Failures are shown
 * through the MessageHandler and tracked.
 */
package com.weldatra.advodroid.submitcontent.contentPicker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.StringRes;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.crop.CropFragmentActivity;
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor;
import com.weldatra.advodroid.submitcontent.process.DownloadContentTask;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.dh.android.googleplay.R;

import java.io.File;

/**
 * Encapsulates logic of picking videos from gallery or from camera.
 */
public class VideoContentPicker extends BaseContentPicker {

    public VideoContentPicker(MessageHandler messageHandler, ContentPickerProcessor contentPickerProcessor, Context context) {
        super(messageHandler, contentPickerProcessor, context);
    }

    @Override
    public void onActivityResult(final int requestCode, Intent data) {
        if (requestCode == 8765) {
            // A gallery result with null data is reported as an error. A null getData() still goes
            // on to onContentPicked and ends in the could-not-retrieve error via
            // processPickedUri(null).
            if (data != null) {
                Uri videoUri = data.getData();
                onContentPicked(videoUri);
            } else {
                showError(R.string.could_not_retrieve_video);
            }
        } else if (requestCode == 8767) {
            if (data != null) {
                Bundle extras = data.getExtras();
                // The trim screen returns its output under the videoUri extra, the same key used
                // to send it the input.
                Uri trimmedVideoUri = extras.getParcelable("videoUri");
                mContentPickerProcessor.onContentReady(trimmedVideoUri);
            } else {
                showError(R.string.could_not_trim_video);
            }
        } else if (requestCode == 8766) {

            // As on the image camera path, the result intent is ignored and the pre-chosen
            // mOutputFileUri is used.
            if (mOutputFileUri != null) {
                scanMediaFile(mOutputFileUri);
                onContentPicked(mOutputFileUri);
            } else {
                showError(R.string.could_not_retrieve_video);
            }
        }
    }


    public void showSuccess(int message) {
        messageHandler.showSuccess(message);
    }

    @Override
    public void onContentPicked(Uri uri) {
        BehaviorAnalytics.trackEvent("ADV:Submit:AddVideo:SelectVideo:tap");
        super.handleContentUri(uri, SubmitContentType.VIDEO);
    }

    @Override
    public void onDownloadComplete(Uri uri) {
        if (uri != null) {
            showSuccess(R.string.video_downloaded);
            processPickedUri(uri);
        } else {
            showError(R.string.unable_to_download_video);
        }
    }

    @Override
    public void processPickedUri(Uri uri) {
        if (uri != null) {
            // A resolved URI containing the app's package name is remapped to the same file name
            // under the video directory, using the last path segment of the original URI.
            Uri localUri = FileUtil.resolveFileUri(uri, mContext);
            if (localUri.toString().contains("com.weldatra.dh.android.googleplay")) {
                localUri = Uri.parse(FileUtil.getVideoDirectory() + "/" + uri.getLastPathSegment());
            }
            final String filePath = localUri.getPath();
            final File file = new File(filePath);
            // The size must be above 0, so an empty file is rejected with the same
            // wrong-content-type error as a non-video.
            float fileSizeInMB = FileUtil.getFileSizeInMb(file);

            if (FileUtil.isVideo(localUri) && fileSizeInMB > 0) {
                // The crop activity is launched with the VIDEO content type and the resolved local
                // URI, not the originally picked one.
                Intent videoTrimActivityIntent = new Intent(mContext, CropFragmentActivity.class);
                videoTrimActivityIntent.putExtra("submit_content_type", SubmitContentType.VIDEO);
                videoTrimActivityIntent.putExtra("videoUri", localUri);
                mContentPickerProcessor.launchForResult(videoTrimActivityIntent, 8767);
            } else {
                showError(R.string.wrong_content_type);
            }
        } else {
            showError(R.string.could_not_retrieve_video);
        }
    }

    public void showError(@StringRes int message) {
        messageHandler.showError(message);
        trackEvent("ADV:Submit:AddVideo:SelectVideo:error");
    }

    /**
     * Same pattern as the image picker, but with video text and type; each call replaces
     * mDownloadContentTask.
     */
    @Override
    public DownloadContentTask getDownloadTask() {
        mDownloadContentTask = new DownloadContentTask(mContext,
                new MessageHandler() {
                    @Override
                    public void showError(@StringRes int message) {
                        super.showError(message);
                        VideoContentPicker.this.showError(message);
                    }

                    @Override
                    public void showSuccess(@StringRes int message) {
                        super.showSuccess(message);
                        VideoContentPicker.this.showSuccess(message);
                    }
                },
                mContext.getString(R.string.downloading_video),
                false, SubmitContentType.VIDEO);
        return mDownloadContentTask;
    }

    @Override
    public void launchPicker(final boolean launchFromGallery) {
        final Intent intent = new Intent();

        if (launchFromGallery) {
            intent.setType("video/*");
            String[] mimetypes = {
                    "video/mp4",
                    "video/3gpp"
            };
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            mContentPickerProcessor.launchForResult(intent, 8765);

        } else {
            // The capture target is a content URI or a file URI depending on Util.useContentUris;
            // either way the name is user_video_ plus the millisecond timestamp and .mp4.
            if (Util.useContentUris()) {
                mOutputFileUri = Util.getContentUri(new File(FileUtil.getVideoDirectory() + "/user_video_" + System.currentTimeMillis() + ".mp4"));
            } else {
                mOutputFileUri = Uri.fromFile(new File(FileUtil.getVideoDirectory() + "/user_video_" + System.currentTimeMillis() + ".mp4"));
            }
            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutputFileUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            mContentPickerProcessor.launchForResult(intent, 8766);
            WeldaTraApplication.getInstance().skipKeyguardLogin = true;
        }
    }
}
