/*
 * Builds a request body that lists push notification devices. Each device carries an app
 * identifier, a token, a platform and a program id, and the Baidu subtype adds a channel id and a
 * user id. Field names are snake_case, so a serializer that uses field names writes them out
 * directly as JSON keys.
 */
package com.weldatra.advodroid.model;

import java.util.ArrayList;
import java.util.List;

public class PushNotificationRequestResponse {

    /**
     * Final and created empty, so the list always exists; additions keep call order and duplicates
     * are kept.
     */
    public final List<PushNotificationDevice> push_notification_devices = new ArrayList<>();

    public void addPushNotificationDevice(PushNotificationDevice pushNotificationDevice) {
        push_notification_devices.add(pushNotificationDevice);
    }

    public List<PushNotificationDevice> getPushNotificationDevices() {
        return push_notification_devices;
    }

    public static class PushNotificationDevice {
        public final String app_identifier;
        public final String token;
        public final String platform;
        public final String program_id;

        public PushNotificationDevice(String appIdentifier, String deviceToken, String platform, String programId) {
            this.app_identifier = appIdentifier;
            this.token = deviceToken;
            this.platform = platform;
            this.program_id = programId;
        }
    }

    public static class PushNotificationBaiduDevice extends PushNotificationDevice {

        public final String baidu_channel_id;
        public final String baidu_user_id;

        /**
         * baiduUserId comes before baiduChannelId here, the reverse of the field order, so
         * arguments must follow this signature.
         */
        public PushNotificationBaiduDevice(String appIdentifier, String deviceToken, String platform, String programId, String baiduUserId, String baiduChannelId) {
            super(appIdentifier, deviceToken, platform, programId);
            this.baidu_channel_id = baiduChannelId;
            this.baidu_user_id = baiduUserId;

        }
    }

}
