/* Stand-in for the Baidu push SDK (a remote push service, not reachable here): the receiver base class. It turns the
   broadcasts below into its callbacks. String extras that are absent arrive as "", absent lists as empty lists.
   - ACTION_RECEIVE, extra "method":
       "method_bind": int "error_code", "app_id", "user_id", "channel_id", "request_id" -> onBind (PushManager.startWork
       sends this one);
       "method_unbind": "error_code", "request_id" -> onUnbind;
       "method_set_tags" / "method_del_tags": "error_code", string-array-lists "success_tags", "fail_tags", "request_id"
       -> onSetTags / onDelTags;
       "method_list_tags": "error_code", string-array-list "tags", "request_id" -> onListTags;
       "notification_arrived": "notification_title", "notification_content", "custom_content"
       -> onNotificationArrived;
   - ACTION_MESSAGE: "message_string", "custom_content" -> onMessage;
   - ACTION_NOTIFICATION_CLICK: "notification_title", "notification_content", "custom_content"
       -> onNotificationClicked. */
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
    static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
    static final String ACTION_NOTIFICATION_CLICK = "com.baidu.android.pushservice.action.notification.CLICK";

    public abstract void onBind(Context context, int errorCode, String appid, String userId, String channelId,
                                String requestId);

    public abstract void onUnbind(Context context, int errorCode, String requestId);

    public abstract void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags,
                                   String requestId);

    public abstract void onDelTags(Context context, int errorCode, List<String> successTags, List<String> failTags,
                                   String requestId);

    public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

    public abstract void onMessage(Context context, String message, String customContentString);

    public abstract void onNotificationClicked(Context context, String title, String description,
                                               String customContentString);

    public abstract void onNotificationArrived(Context context, String title, String description,
                                               String customContentString);

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String customContent = intent.getStringExtra("custom_content");
        if (ACTION_MESSAGE.equals(action)) {
            onMessage(context, text(intent, "message_string"), customContent);
        } else if (ACTION_NOTIFICATION_CLICK.equals(action)) {
            onNotificationClicked(context, text(intent, "notification_title"), text(intent, "notification_content"),
                    customContent);
        } else if (ACTION_RECEIVE.equals(action)) {
            int errorCode = intent.getIntExtra("error_code", 0);
            String requestId = text(intent, "request_id");
            switch (text(intent, "method")) {
                case "method_bind":
                    onBind(context, errorCode, text(intent, "app_id"), text(intent, "user_id"),
                            text(intent, "channel_id"), requestId);
                    break;
                case "method_unbind":
                    onUnbind(context, errorCode, requestId);
                    break;
                case "method_set_tags":
                    onSetTags(context, errorCode, list(intent, "success_tags"), list(intent, "fail_tags"), requestId);
                    break;
                case "method_del_tags":
                    onDelTags(context, errorCode, list(intent, "success_tags"), list(intent, "fail_tags"), requestId);
                    break;
                case "method_list_tags":
                    onListTags(context, errorCode, list(intent, "tags"), requestId);
                    break;
                case "notification_arrived":
                    onNotificationArrived(context, text(intent, "notification_title"),
                            text(intent, "notification_content"), customContent);
                    break;
                default:
                    break;
            }
        }
    }

    private static String text(Intent intent, String name) {
        String value = intent.getStringExtra(name);
        return value == null ? "" : value;
    }

    private static List<String> list(Intent intent, String name) {
        List<String> value = intent.getStringArrayListExtra(name);
        return value == null ? new ArrayList<String>() : value;
    }
}
