/* Stand-in for the Baidu push SDK (a remote push service, not reachable here): startWork "registers" the app, giving
   it a channel id and user id made once per install and kept in its preferences, and reports them to the app's
   PushMessageReceiver through a "method_bind" broadcast. */
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {

    /**
     * loginType is ignored and ids are made locally; the real SDK binds through Baidu's push
     * service.
     */
    public static void startWork(Context context, int loginType, String apiKey) {
        SharedPreferences preferences = context.getSharedPreferences("baidu_push_stand_in", Context.MODE_PRIVATE);
        if (!preferences.contains("channel_id")) {
            preferences.edit()
                    .putString("channel_id", newId())
                    .putString("user_id", newId())
                    .apply();
        }
        Intent bind = new Intent(PushMessageReceiver.ACTION_RECEIVE)
                .setPackage(context.getPackageName())
                .putExtra("method", "method_bind")
                .putExtra("error_code", 0)
                .putExtra("app_id", apiKey)
                .putExtra("user_id", preferences.getString("user_id", ""))
                .putExtra("channel_id", preferences.getString("channel_id", ""))
                .putExtra("request_id", newId());
        context.sendBroadcast(bind);
    }

    /** The stand-in service never stops, so there is nothing to resume. */
    public static void resumeWork(Context context) {
    }

    private static String newId() {
        return Long.toString(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
    }
}
