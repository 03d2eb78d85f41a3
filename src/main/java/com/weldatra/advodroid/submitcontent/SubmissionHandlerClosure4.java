/*
 * Permission callback that, once access is granted, opens the image picker for IMAGE content and
 * the video picker otherwise, or shows a storage denied snackbar on the handler's activity.
 */
package com.weldatra.advodroid.submitcontent;

import com.weldatra.advodroid.PermissionManager;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.dh.android.googleplay.R;

public class SubmissionHandlerClosure4 implements PermissionManager.PermissionGrantedCallback {

    public final SubmissionHandler handler;
    public final SubmitContentType contentType;


    public SubmissionHandlerClosure4(SubmissionHandler handler,
                        SubmitContentType contentType) {
        this.handler = handler;
        this.contentType = contentType;
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        // Every type other than IMAGE, including UNKNOWN, takes the video branch.
        if (contentType == SubmitContentType.IMAGE) {
            SubmissionHandler.accessShowImagePicker(this.handler);
        } else {
            SubmissionHandler.accessShowVideoPicker(this.handler);
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode) {
        SnackBarUtils.showSnackbar(this.handler.activity, R.string.write_to_external_storage_denied, true);
    }
}
