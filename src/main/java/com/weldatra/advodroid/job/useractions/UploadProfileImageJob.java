/*
 * Uploads a local image as a user's avatar and reports the result as an UploadAvatarEvent carrying
 * imageUri and contextId. onRun first checks that the file behind the URI still exists. If it
 * does, onRun injects the service and uploads the image, deleting the local file on success. If
 * the file is gone, onRun posts IMAGE_DELETED_ONDEVICE without any network call.
 */
package com.weldatra.advodroid.job.useractions;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.birbit.android.jobqueue.Params;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.events.UploadAvatarEvent;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.util.FileUtil;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class UploadProfileImageJob extends BaseJob {

    /**
     * The URI is kept as a String so it can be stored with the persisted job and parsed again on
     * each run.
     */
    public String imageUri;
    public String fileName;
    public String userId;
    public String contextId;

    @Inject
    public transient UserActionService mUserActionService;

    private static Params createParams(int priority, String tag) {
        Params params = new Params(priority);
        params.requireNetwork();
        params.persist();
        params.groupBy(tag);
        return params;
    }


    public UploadProfileImageJob(String imageUri, String fileName, String userId, String contextId) {
        // The group tag passed here is the same string that other jobs may use, and jobs under one
        // tag run one after another.
        super(createParams(Priority.HIGH, "submit_content_action"));
        this.imageUri = imageUri;
        this.fileName = fileName;
        this.userId = userId;
        this.contextId = contextId;
    }

    @Override
    public void onRun() {

        // Checks both for a null path and for a missing file, so a URI without a path takes the
        // deleted-on-device branch.
        Uri mImageUri = Uri.parse(imageUri);
        if(mImageUri.getPath() != null && (new File(mImageUri.getPath())).exists()) {

            // Injection happens only on the upload branch, since the other branch needs no
            // service.
            WeldaTraApplication.from(WeldaTraApplication.getInstance()).getGraph().injectUploadProfileImageJob(this);
            mUserActionService.uploadAvatar(userId, contextId, fileName, mImageUri, new Response.Listener<NetworkResponse>() {
                @Override
                public void onResponse(NetworkResponse response) {
                    //Delete the image
                    deleteLocalFile();
                    // Reports success only after the local file delete has been requested.
                    EventBus.getDefault().post(new UploadAvatarEvent(imageUri, UploadAvatarEvent.Status.SUCCESS, contextId));
                }
            }, new ApiErrorListener() {
                @Override
                public void handleApiErrorResponse(ApiErrorResponse response) {
                    super.handleApiErrorResponse(response);
                    EventBus.getDefault().post(new UploadAvatarEvent(imageUri, UploadAvatarEvent.Status.FAILURE, contextId));
                }

                @Override
                public void onTimeout(ApiErrorResponse error) {
                    EventBus.getDefault().post(new UploadAvatarEvent(imageUri, UploadAvatarEvent.Status.FAILURE, contextId));
                }
            });

        } else {
            EventBus.getDefault().post(new UploadAvatarEvent(imageUri, UploadAvatarEvent.Status.IMAGE_DELETED_ONDEVICE, contextId));
        }
    }

    /**
     * Parses imageUri again instead of reusing the URI from onRun, so it can be called on its own.
     */
    public final void deleteLocalFile() {

        Uri uri = Uri.parse(imageUri);
        FileUtil.deleteFile(uri);
    }
}
