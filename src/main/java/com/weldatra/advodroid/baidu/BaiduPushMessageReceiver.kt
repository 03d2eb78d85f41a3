/*
 * Receives Baidu push SDK callbacks and logs each one through Timber with a time stamp. Only
 * onMessage does more: it parses the message text as JSON into a PushPayload and hands it to
 * PushNotificationManager for display. onBind registers the device with the ids the SDK returns.
 * parsePayload first picks a type from whichever of the sc_url and counter keys in "data" is
 * present and non-blank, then lets an explicit notification_type override that choice. The
 * notifications-counter override also posts a BottomNavCounterUpdateEvent on the default EventBus.
 */
package com.weldatra.advodroid.baidu

import android.content.Context
import com.baidu.android.pushservice.PushMessageReceiver
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.weldatra.advodroid.events.BottomNavCounterUpdateEvent
import com.weldatra.advodroid.pushnotification.PushNotificationManager
import com.weldatra.advodroid.pushnotification.PushPayload
import com.weldatra.advodroid.util.DeviceToken
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Baidu push notification receiver
 */
class BaiduPushMessageReceiver : PushMessageReceiver() {

    /**
     * The content must be a JSON object text. Gson's asJsonObject throws if the root is an array
     * or a primitive, so no notification is shown.
     */
    private fun handlePushMessage(context: Context, content: String?) {
        val parser = JsonParser()
        val jsonObject = parser.parse(content).asJsonObject

        val pushPayload = parsePayload(jsonObject)
        val pushNotificationManager = PushNotificationManager(context, pushPayload)
        pushNotificationManager.show()

    }

    override fun onBind(context: Context, errorCode: Int, appid: String,
                        userId: String, channelId: String, requestId: String) {
        val responseString = "Baidu onBind errorCode=$errorCode appid=$appid userId=$userId channelId=$channelId requestId=$requestId"

        logMessage(responseString)

        // Register the device with the received channel and user ids.
        val deviceToken = DeviceToken(context, channelId, userId, channelId)
        deviceToken.registerDevice()
    }

    /**
     * Only the message text is parsed and displayed; customContentString is logged and nothing
     * else.
     */
    override fun onMessage(context: Context, message: String, customContentString: String?) {
        val messageString = "Baidu onMessage=\"" + message + "\" customContentString=" + customContentString
        logMessage(messageString)
        handlePushMessage(context, message)
    }

    /**
     * Called when the user clicks a notification; only logs it.
     * @param context  上下文
     * @param title    推送的通知的标题
     * @param description  推送的通知的描述
     * @param customContentString  自定义内容,为空或者json字符串
     */
    override fun onNotificationClicked(context: Context, title: String, description: String, customContentString: String?) {
        val notifyString = "Baidu onNotificationClicked title=\"$title\" description=\"$description\" customContent=$customContentString"
        logMessage(notifyString)
    }

    /**
     * Like the other callbacks below, this only logs; no payload is built here, unlike onMessage.
     */
    override fun onNotificationArrived(context: Context, title: String, description: String, customContentString: String?) {
        val notifyString = "Baidu onNotificationArrived  title=\"$title\" description=\"$description\" customContent=$customContentString"
        logMessage(notifyString)
    }

    override fun onSetTags(context: Context, errorCode: Int, successTags: List<String>, failTags: List<String>, requestId: String) {
        val responseString = "Baidu onSetTags errorCode=$errorCode successTags=$successTags failTags=$failTags requestId=$requestId"
        logMessage(responseString)
    }

    override fun onDelTags(context: Context, errorCode: Int, successTags: List<String>, failTags: List<String>, requestId: String) {
        val responseString = "Baidu onDelTags errorCode=$errorCode successTags=$successTags failTags=$failTags requestId=$requestId"
        logMessage(responseString)
    }

    override fun onListTags(context: Context, errorCode: Int, tags: List<String>, requestId: String) {
        val responseString = "onListTags errorCode=$errorCode tags=$tags"

        logMessage(responseString)
    }


    override fun onUnbind(context: Context, errorCode: Int, requestId: String) {
        val responseString = "Baidu onUnbind errorCode=$errorCode requestId = $requestId"

        logMessage(responseString)

    }

    private fun logMessage(message: String) {
        // A new formatter is built on each call, and the pattern uses dashes, so a call at
        // 14:05:09 logs "14-05-09: message".
        val sdf = SimpleDateFormat("HH-mm-ss")
        val responseString = (sdf.format(Date()) + ": "
                + message)
        Timber.d(responseString)
    }

    // Payload types: -1 unset, 1 alert, 2 deep link, 3 highlights counter, 4 notifications counter
    private fun parsePayload(jsonObject: JsonObject?): PushPayload {
        // The type starts at -1, but every branch below overwrites it, so a returned payload never
        // keeps -1.
        val payload = PushPayload()

        payload.type = -1
        // The message must carry a "data" object; without it getAsJsonObject yields null and the
        // has() calls below throw.
        val data = jsonObject!!.getAsJsonObject("data")

        // The keys are checked in a fixed order: sc_url, then the highlights counter, then the
        // notifications counter, else alert. For {"sc_url":"","unviewed_highlights_counter":"3"},
        // the blank sc_url is skipped and the type becomes 3.
        if (data.has("sc_url") && (StringUtils.isNotBlank(data.get("sc_url")?.asString))) {
            payload.type = 2
            payload.url = data.get("sc_url").asString
        } else if (data.has("unviewed_highlights_counter") && (StringUtils.isNotBlank(data.get("unviewed_highlights_counter")?.asString))) {
            payload.type = 3
        } else if (data.has("unviewed_notifications_counter") && (StringUtils.isNotBlank(data.get("unviewed_notifications_counter")?.asString))) {
            payload.type = 4
        } else {
            payload.type = 1
        }


        // An explicit notification_type overrides the type chosen above, and an unlisted value
        // keeps it. With sc_url "x" and notification_type "alert", the type ends as 1 while url
        // stays "x".
        if (data.has("notification_type") && (StringUtils.isNotBlank(data.get("notification_type")?.asString))) {
            when (data.get("notification_type").asString) {
                "sc_url" -> {
                    payload.type = 2
                    // In this branch the sc_url key must also be present, because its value is
                    // read without a has() check.
                    payload.url = data.get("sc_url").asString
                }
                "unviewed_highlights_counter" -> {
                    payload.type = 3
                }
                "unviewed_notifications_counter" -> {
                    payload.type = 4
                    // counter_value must be numeric. The event is posted while parsing, before the
                    // notification is shown.
                    val value = data.get("counter_value").asInt
                    EventBus.getDefault().post(BottomNavCounterUpdateEvent("assistant", value))
                }

                "alert" ->
                    payload.type = 1
            }
        }

        // programId and alert are copied for every type and become null when their keys are
        // absent.
        payload.programId = if (data.has("program_id")) data.get("program_id").asString else null
        payload.alert = if (data.has("alert")) data.get("alert").asString else null

        return payload
    }

    companion object {
        private val TAG = BaiduPushMessageReceiver::class.java.simpleName
    }

}
