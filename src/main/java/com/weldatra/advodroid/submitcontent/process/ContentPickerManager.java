/*
 * Routes content picking for the submit screens through one picker chosen per content type.
 * setContentType needs the factory that the constructor's injection supplies, and it must run
 * before the open calls and result handling, since each of them does nothing while no picker is
 * set. Picked uris reach the picker through getUriProcessor or onActivityResult, and the picker
 * reports to the processor. Errors go through messageHandler, which records the message for
 * getErrorMessage and reports a null result to the processor.
 */
package com.weldatra.advodroid.submitcontent.process;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.contentPicker.ContentPicker;
import com.weldatra.advodroid.submitcontent.contentPicker.ContentPickerFactory;
import com.weldatra.advodroid.submitcontent.contentPicker.MessageHandler;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.dh.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Picks an image or a video for a content type, from the gallery or the camera, through the
 * {@link ContentPicker} the {@link ContentPickerFactory} gives for that type, and hands the result to a
 * {@link ContentPickerProcessor}.
 */
public class ContentPickerManager {

    /**
     * Hands a picked uri to the current picker for checking, download, crop or trim.
     */
    public interface UriProcessor {
        void process(Uri uri);
    }

    @Inject
    public ContentPickerFactory contentPickerFactory;

    public final Context context;
    public final ContentPickerProcessor processor;
    public SubmitContentType contentType;
    public ContentPicker picker;
    public boolean avatarSelected;
    @StringRes
    public int errorMessage = R.string.could_not_retrieve_photo;

    /**
     * Shared with each picker the factory creates, so a picker's failure updates errorMessage
     * before the processor is told onContentReady(null); the processor can then read the reason
     * through getErrorMessage.
     */
    public final MessageHandler messageHandler = new MessageHandler() {
        @Override
        public void showError(@StringRes int message) {
            errorMessage = message;
            processor.onContentReady(null);
        }

        @Override
        public void showSuccess(@StringRes int message) {
            ToastUtil.showShortToast(message);
        }
    };

    public ContentPickerManager(Context context, ContentPickerProcessor processor) {
        // Runs first so contentPickerFactory is set before setContentType can use it.
        WeldaTraApplication.getInstance().getGraph().injectContentPickerManager(this);
        this.context = context;
        this.processor = processor;
    }

    public void setContentType(SubmitContentType contentType) {
        this.contentType = contentType;
        // A null type drops the current picker, which turns openCamera, openPicker, the uri
        // processor's picker path and onActivityResult into no-ops.
        this.picker = contentType == null ? null
                : contentPickerFactory.createPicker(contentType, processor, context, messageHandler);
    }

    public SubmitContentType getContentType() {
        return contentType;
    }

    @StringRes
    public int getErrorMessage() {
        return errorMessage;
    }

    public void openCamera() {
        if (picker != null) {
            picker.launchPicker(false);
        }
    }

    public void openPicker() {
        if (picker != null) {
            picker.launchPicker(true);
        }
    }

    public void takePhoto() {
        openCamera();
    }

    public UriProcessor getUriProcessor() {
        // The lambda reads picker at each call, not when it is created, so a later setContentType
        // redirects uris already handed out; with no picker it reports wrong_content_type as an
        // error.
        return uri -> {
            if (picker != null) {
                picker.onContentPicked(uri);
            } else {
                messageHandler.showError(R.string.wrong_content_type);
            }
        };
    }

    /**
     * Offers camera or gallery, and the removal of the current picture when there is one.
     */
    public void showImagePicker(boolean hasImage) {
        this.avatarSelected = hasImage;
        // Holding string ids lets the same list label the dialog and map the tapped index back to
        // an action; for example, with hasImage false there are two entries and index 1 opens the
        // gallery.
        final List<Integer> options = new ArrayList<>();
        options.add(R.string.picker_take_photo);
        options.add(R.string.picker_choose_from_gallery);
        if (hasImage) {
            options.add(R.string.picker_remove_photo);
        }
        CharSequence[] labels = new CharSequence[options.size()];
        for (int i = 0; i < options.size(); i++) {
            labels[i] = context.getString(options.get(i));
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.choose_an_option)
                .setItems(labels, (dialog, which) -> {
                    int option = options.get(which);
                    if (option == R.string.picker_take_photo) {
                        openCamera();
                    } else if (option == R.string.picker_choose_from_gallery) {
                        openPicker();
                    } else {
                        // Only the remove option reaches here, since it is added only when
                        // hasImage is true.
                        processor.onContentCleared();
                    }
                })
                .show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results, and results arriving while no picker is set, are dropped;
        // the picker gets only the request code and data.
        if (resultCode != Activity.RESULT_OK || picker == null) {
            return;
        }
        picker.onActivityResult(requestCode, data);
    }
}
