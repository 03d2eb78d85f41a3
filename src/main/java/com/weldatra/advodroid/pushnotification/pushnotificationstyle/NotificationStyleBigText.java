/*
 * Builds an expanded text style that shows one full message. The payload form uses the alert text.
 * The set form uses the first element in the set's iteration order, which must be a String, and it
 * throws on an empty set because there is no first element.
 */
package com.weldatra.advodroid.pushnotification.pushnotificationstyle;

import androidx.core.app.NotificationCompat;

import com.weldatra.advodroid.pushnotification.PushPayload;

import java.util.Set;

public class NotificationStyleBigText implements PushNotificationStyle {

    @Override
    public NotificationCompat.Style createStyle(Set messages) {
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText((String) messages.toArray()[0]);
        return style;
    }

    @Override
    public NotificationCompat.Style createStyle(PushPayload payload) {
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(payload.getAlert());
        return style;
    }
}
