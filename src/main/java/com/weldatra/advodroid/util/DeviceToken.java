/*
 * Registers and unregisters this device for push notifications. It pairs a push token, plus Baidu
 * channel and user ids when given, with the current app state key. Both constructors fill the
 * AdminService field through the application's injection graph, so either call may be made right
 * after construction. Both server calls use the stored session id as the device id. On success
 * they store the token and record whether push is registered.
 */
package com.weldatra.advodroid.util;

import android.content.Context;

import com.android.volley.VolleyError;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.model.PushNotificationRequestResponse;
import com.weldatra.dh.android.googleplay.R;

import javax.inject.Inject;

import timber.log.Timber;

public class DeviceToken {

    public String token;
    public String baiduChannelId;
    public String baiduUserId;
    public Context context;
    @Inject
    public transient AdminService mAdminService;

    public DeviceToken(Context context, String token) {
        this.context = context;
        this.token = token;
        // Injection runs last, so mAdminService is set before any register or unregister call.
        WeldaTraApplication.from(WeldaTraApplication.getInstance()).getGraph().injectDeviceToken(this);
    }

    public DeviceToken(Context context, String token, String baiduChannelId, String baiduUserId) {
        this.context = context;
        this.token = token;
        this.baiduChannelId = baiduChannelId;
        this.baiduUserId = baiduUserId;
        WeldaTraApplication.from(WeldaTraApplication.getInstance()).getGraph().injectDeviceToken(this);
    }


    public void registerDevice() {
        PushNotificationRequestResponse pushRequest = new PushNotificationRequestResponse();
        // The Baidu payload also carries the channel and user ids. When those ids were not given,
        // they stay null.
        if (Util.isBaiduPushEnabled()) {
            pushRequest.addPushNotificationDevice(new PushNotificationRequestResponse.PushNotificationBaiduDevice(
                    context.getPackageName(), token, context.getString(R.string.platform),
                    StateManager.getAppStateKeyFromContext(context), baiduChannelId, baiduUserId));
        } else {
            pushRequest.addPushNotificationDevice(new PushNotificationRequestResponse.PushNotificationDevice(
                    context.getPackageName(), token, context.getString(R.string.platform),
                    StateManager.getAppStateKeyFromContext(context)));
        }
        sendRegistration(context, pushRequest);
    }

    public void unregisterDevice() {
        String id = DeviceToken.getStoredToken(context);
        mAdminService.unregisterPushNotificationDevice(
                id,
                response -> {
                    Timber.d("Push notification unregistred success");
                    // The token is stored and the registered flag set to false only after the
                    // server confirms. A failure only logs.
                    StateManager.setDeviceToken(token);
                    StateManager.setRegisteredPushNotification(false);
                },
                new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                        Timber.e("Faild to unregister push notification");
                    }
                });
    }

    /**
     * Sends registration ID to Mojo server.
     *
     * @param context Context for registration access preferences
     */
    public final void sendRegistration(Context context, PushNotificationRequestResponse pushRequest) {


        String id = getStoredToken(context);
        mAdminService.registerPushNotificationDevice(
                id,
                pushRequest,
                response -> {
                    // Success stores the token and marks push as registered. A failure logs and
                    // leaves both values untouched.
                    StateManager.setDeviceToken(token);
                    StateManager.setRegisteredPushNotification(true);

                },
                new ApiErrorListener() {
                    @Override
                    public void handleApiErrorResponse(ApiErrorResponse errorResponse) {
                        super.handleApiErrorResponse(errorResponse);
                        Timber.e("Failed to register token with Mojo");
                    }
                });


    }

    public static String getStoredToken(Context context) {
        // The value returned is the session id held by StateManager, not the push token.
        return StateManager.getSessionIdFromContext(context);
    }

}
