/*
 * Builds an inbox style, either from the stored push history or from a single payload's alert.
 */
package com.weldatra.advodroid.pushnotification.pushnotificationstyle;

import androidx.core.app.NotificationCompat;

import com.weldatra.advodroid.pushnotification.PushPayload;
import com.weldatra.advodroid.util.network.JsonUtil;

import java.util.Set;

public class NotificationStyleInbox implements PushNotificationStyle {

    @Override
    public NotificationCompat.Style createStyle(Set messages) {
        NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();

        PushPayload pushPayload;
        // Lines follow the set's iteration order, which need not match the order in which pushes
        // arrived.
        Object[] payloads = messages.toArray();

        int MAX_LINES = 3;
        int messagesSize = messages.size();
        int i = 0;
        // Each entry is parsed back from JSON; an entry that gives null is skipped and does not
        // count toward the three-line limit.
        for (Object payload : payloads) {
            pushPayload = JsonUtil.fromJson((String) payload, PushPayload.class);

            if (pushPayload != null) {
                i++;
                style.addLine(pushPayload.getAlert());

                if (i == MAX_LINES)
                    break;

            }
        }

        // The summary counts the whole set, including skipped entries; for example, 5 stored
        // messages show 3 lines and "+2 more".
        if (messagesSize > MAX_LINES)
            style.setSummaryText("+" + (messagesSize - MAX_LINES) + " more");

        return style;
    }

    @Override
    public NotificationCompat.Style createStyle(PushPayload payload) {
        NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
        style.addLine(payload.getAlert());
        return style;
    }
}
