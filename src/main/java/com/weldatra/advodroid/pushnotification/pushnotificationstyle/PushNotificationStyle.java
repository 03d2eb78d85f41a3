/*
 * Sets the contract for notification styles: each one is built either from a set of stored
 * messages or from a single payload, and PushNotificationManager picks which form to call.
 */
package com.weldatra.advodroid.pushnotification.pushnotificationstyle;

import androidx.core.app.NotificationCompat;

import com.weldatra.advodroid.pushnotification.PushPayload;

import java.util.Set;

public interface PushNotificationStyle {

    public NotificationCompat.Style createStyle(Set messages);

    public NotificationCompat.Style createStyle(PushPayload payload);

}
