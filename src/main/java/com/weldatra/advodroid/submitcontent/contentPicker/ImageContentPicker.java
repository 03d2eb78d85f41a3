/*
 * Takes an image from the gallery, the camera, a shared stream or a download, and sends it on to
 * the content processor. launchPicker starts a gallery or capture intent with request codes 8761
 * and 8762. onActivityResult dispatches on those codes, plus 8763 for the crop result and 8764 for
 * shared content. Gallery and camera results go to the base handleContentUri, while shared and
 * downloaded URIs pass through processPickedUri, which checks for an image, records the source in
 * mCropSourceUri and launches the crop activity.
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
 * Encapsulates logic of picking images from gallery or from camera.
 */
public class ImageContentPicker extends BaseContentPicker {

    /**
     * Source URI of the most recent crop launched by processPickedUri; it is the fallback
     * delivered when the 8763 result carries no cropped URI.
     */
    private Uri mCropSourceUri;

    public ImageContentPicker(MessageHandler messageHandler, ContentPickerProcessor contentPickerProcessor, Context context) {
        super(messageHandler, contentPickerProcessor, context);
    }

    @Override
    public void onActivityResult(final int requestCode, Intent data) {
        if (requestCode == 8761) {
            Uri pickedImageUri = data.getData();

            // When the result has no data URI, the action string is parsed as the URI instead; if
            // both are null, onContentPicked receives null.
            if (pickedImageUri == null && data.getAction() != null) {
                pickedImageUri = Uri.parse(data.getAction());
            }

            onContentPicked(pickedImageUri);

        } else if (requestCode == 8762) {
            // The capture intent writes to the mOutputFileUri chosen in launchPicker, so that URI
            // is scanned and then used as the picked content.
            if (mOutputFileUri != null) {
                scanMediaFile(mOutputFileUri);
                onContentPicked(mOutputFileUri);
            } else {
                showError(R.string.could_not_retrieve_photo);
            }
        } else if (requestCode == 8763) {
            Bundle croppedImageExtras = data.getExtras();
            Uri croppedImageUri = croppedImageExtras.getParcelable("croppedimageuri");

            // A failed crop shows an error but still delivers the uncropped source image, so the
            // submission continues.
            if (croppedImageUri == null) {
                showError(R.string.could_not_crop_picture);
                mContentPickerProcessor.onContentReady(mCropSourceUri);
            } else {
                mContentPickerProcessor.onContentReady(croppedImageUri);
            }
        } else if (requestCode == 8764) {

            final Bundle extras = data.getExtras();
            // Shared content arrives in EXTRA_STREAM and goes straight to the image check and
            // crop, skipping onContentPicked and its analytics event.
            final Uri pickedImageUri = (Uri) extras.get(Intent.EXTRA_STREAM);

            if (pickedImageUri != null) {
                processPickedUri(pickedImageUri);
            } else {
                showError(R.string.could_not_retrieve_photo);
            }
        }
    }

    public void showSuccess(int message) {
        messageHandler.showSuccess(message);
    }

    @Override
    public void onContentPicked(Uri uri) {
        BehaviorAnalytics.trackEvent("ADV:Submit:SelectPhoto:ExistingPhoto:tap");
        super.handleContentUri(uri, SubmitContentType.IMAGE);
    }

    @Override
    public void onDownloadComplete(Uri downloadedImageUri) {
        // A null URI marks a failed download; otherwise a success message is shown and the file
        // follows the same path as shared content.
        if (downloadedImageUri != null) {
            showSuccess(R.string.image_downloaded);
            processPickedUri(downloadedImageUri);
        } else {
            showError(R.string.unable_to_download_image);
        }
    }

    @Override
    public void processPickedUri(Uri uri) {
        if (uri != null) {
            // The type check runs on the resolved file, so non-image content is rejected before
            // any crop intent is built.
            boolean isImage = FileUtil.isImage(FileUtil.resolveFileUri(uri, mContext));

            if (isImage) {
                mCropSourceUri = uri;
                Intent i = CropFragmentActivity.createIntent(mContext, uri);
                mContentPickerProcessor.launchForResult(i, 8763);
            } else {
                showError(R.string.wrong_content_type);
            }

        } else {
            showError(R.string.could_not_retrieve_photo);
        }
    }

    public void showError(@StringRes int message) {
        messageHandler.showError(message);
        trackEvent("ADV:Submit:AddVideo:SelectVideo:error");
    }

    @Override
    public DownloadContentTask getDownloadTask() {
        // Each call creates a new task and replaces the stored mDownloadContentTask; the inline
        // handler runs MessageHandler's own behaviour via super, then forwards to this picker, so
        // download errors are also tracked by showError.
        mDownloadContentTask = new DownloadContentTask(mContext,
                new MessageHandler() {
                    @Override
                    public void showError(@StringRes int message) {
                        super.showError(message);
                        ImageContentPicker.this.showError(message);
                    }

                    @Override
                    public void showSuccess(@StringRes int message) {
                        super.showSuccess(message);
                        ImageContentPicker.this.showSuccess(message);
                    }
                },
                mContext.getString(R.string.downloading_image_),
                false, SubmitContentType.IMAGE);


        return mDownloadContentTask;
    }

    @Override
    public void launchPicker(final boolean launchFromGallery) {
        final Intent intent = new Intent();

        if (launchFromGallery) {
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);

            intent.addCategory(Intent.CATEGORY_OPENABLE);
            mContentPickerProcessor.launchForResult(intent, 8761);
        } else {
            // The millisecond timestamp gives each capture its own file name in the photo
            // directory.
            final String filePath = FileUtil.getPhotoDirectory() + "/user_photo_" + System.currentTimeMillis() + ".jpg";
            // Whether a content URI or a file URI is used depends on Util.useContentUris; the read
            // and write grant flags below let the camera app use it.
            mOutputFileUri = Util.useContentUris() ? Util.getContentUri(new File(filePath)) : Uri.fromFile(new File(filePath));
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutputFileUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            mContentPickerProcessor.launchForResult(intent, 8762);
            // The application-wide skipKeyguardLogin flag is set only on the camera path, after
            // the capture intent is launched.
            WeldaTraApplication.getInstance().skipKeyguardLogin = true;
        }
    }
}
