package com.weldatra.advodroid.service;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.DeviceToken;

import org.apache.commons.lang3.StringUtils;

/**
 * Registers this device for push notifications with the backend ({@code service_action} true) or removes the
 * registration (false). The push token is the stored one; Google builds without a messaging SDK in the build
 * use the install's unique id as the token.
 */
public class RegistrationIntentService extends JobIntentService {

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        boolean register = intent.getBooleanExtra("service_action", true);
        String token = StringUtils.defaultIfBlank(DeviceToken.getStoredToken(this), AppStateManger.getUniqueId());
        DeviceToken deviceToken = new DeviceToken(this, token);
        if (register) {
            deviceToken.registerDevice();
        } else {
            deviceToken.unregisterDevice();
        }
    }
}
