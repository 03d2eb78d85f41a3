/*
 * Turns an incoming push message into a system notification or a counter update. Each constructor
 * takes either raw extras, which parsePayload maps to a PushPayload with a numeric type, or a
 * ready payload, and then runs initialize to inject the job handler and create the high-importance
 * channel. show dispatches on the type: alerts, url pushes and any other unlisted type go through
 * buildNotification, a content intent setter and showNotification; highlights counters queue a
 * background job; notifications counters show nothing. buildNotification must run before a content
 * intent setter, because both write the shared notificationBuilder field.
 */
package com.weldatra.advodroid.pushnotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.deeplinking.router.RouteHelper;
import com.weldatra.advodroid.events.BottomNavCounterUpdateEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.misc.CounterUpdateJob;
import com.weldatra.advodroid.pushnotification.pushnotificationstyle.NotificationStyleBigText;
import com.weldatra.advodroid.pushnotification.pushnotificationstyle.NotificationStyleInbox;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.dh.android.googleplay.R;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class PushNotificationManager {

    public Context context;
    public PushPayload payload;

    /**
     * Every notification built here joins this group, so the system can bundle them together.
     */
    public String groupKey = "social_chorus";
    /**
     * Stays null until buildNotification runs, and the content intent setters and showNotification
     * all read it.
     */
    public NotificationCompat.Builder notificationBuilder;

    public PushNotificationManager(Context context, Bundle extras) {
        this.context = context;
        this.payload = parsePayload(extras);
        initialize();
    }

    public PushNotificationManager(Context context, PushPayload payload) {
        this.context = context;
        this.payload = payload;
        initialize();
    }

    /**
     * Filled by the dependency graph during initialize, and read only by show for highlights
     * counter pushes.
     */
    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;


    public static Bitmap loadLargeIcon(Context context) {
        return BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.ic_launcher);
    }

    /**
     * Channels exist only from Oreo on, so older versions skip this; creating a channel whose id
     * already exists does not add a second one, so running this on every construction is fine.
     */
    public final void createNotificationChannel3() {
        if (Util.isOreoOrAbove()) {
            CharSequence name = context.getString(R.string.in_app_notifications);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel("1983", name, importance);

            NotificationManager notificationManager =
                    context.getSystemService(NotificationManager.class);

            notificationManager.createNotificationChannel(channel);
        }

    }


    /**
     * Uses the high-importance channel only while the app is in the foreground on Oreo or later,
     * and the other id in every other case.
     */
    public final String getChannelId() {
        if (WeldaTraApplication.getInstance().isAppInForeground && Util.isOreoOrAbove())
            return "1983";
        else
            return "1982";
    }



    /**
     * Chooses among four fixed priority values from two facts: whether the app is in the
     * foreground and whether the device runs Jelly Bean or later.
     */
    public final int getPriority() {
        return WeldaTraApplication.getInstance().isAppInForeground ?
                (Util.isJellyBeanOrAbove() ? 4 : 2) :
                (Util.isJellyBeanOrAbove() ? 3 : 0);
    }

    public final NotificationCompat.Style buildStyle() {
        // url and alert pushes, or platforms without stacking, use big text style
        // else stack notifications
        NotificationCompat.Style style;
        // Only types 1 and 2 are named here, so on Jelly Bean and later any other type takes the
        // inbox branch.
        if (payload.getType() == 2 ||
                !Util.isJellyBeanOrAbove() ||
                payload.getType() == 1) {
            style = (new NotificationStyleBigText()).createStyle(payload);

        } else {
            // The payload is stored as JSON in a persisted set, so the inbox also lists earlier
            // pushes; an identical JSON string is kept only once.
            Set<String> notifications = saveNotificationMessage(context, JsonUtil.toJson(payload));
            style = (new NotificationStyleInbox()).createStyle(notifications);
        }
        return style;
    }

    public final void initialize() {
        // Injection has to finish before show reads mApiJobManagerHandler, which is why both
        // constructors call this.
        WeldaTraApplication.getInstance().getGraph().injectPushNotificationManager(this);
        createNotificationChannel3();
    }

    public final PushPayload parsePayload(Bundle extras) {
        PushPayload payload = new PushPayload();
        // types: 1 alert, 2 url, 3 highlights counter, 4 notifications counter
        payload.setType(-1);

        // Key presence decides the type in this order: url first, then highlights counter, then
        // notifications counter, else alert.
        if (extras.containsKey("sc_url")) {
            payload.setType(2);
            payload.setUrl(extras.getString("sc_url"));
        } else if (extras.containsKey("unviewed_highlights_counter")) {
            payload.setType(3);
        } else if (extras.containsKey("unviewed_notifications_counter")) {
            payload.setType(4);
        } else {
            payload.setType(1);
        }

        // An explicit notification_type overrides the key-based type; for example, extras with
        // sc_url and notification_type alert end as type 1 but keep the url. An unknown value
        // leaves the earlier type.
        if (extras.containsKey("notification_type")) {
            String notificationType = extras.getString("notification_type");
            if (notificationType != null) {
                switch (notificationType){
                    case "alert":
                        payload.setType(1);
                        break;

                    case "sc_url":
                        payload.setType(2);
                        payload.setUrl(extras.getString("sc_url"));
                        break;

                    case "unviewed_highlights_counter":
                        payload.setType(3);
                        break;

                    case "unviewed_notifications_counter":
                        payload.setType(4);
                        // show later ignores type 4, so this bottom navigation post, made during
                        // parsing, is the only effect of such a push.
                        int count = Integer.parseInt(extras.getString("counter_value"));
                        EventBus.getDefault().post(new BottomNavCounterUpdateEvent("assistant", count));
                        break;

                }
            }
        }

        // program_id may be missing and then stays null; setRouteContentIntent passes it on to
        // build the feed link.
        payload.setProgramId(extras.getString("program_id", null));
        payload.setAlert(extras.getString("alert"));
        return payload;
    }

    public final void buildNotification() {
        // The channel given here is replaced below by setChannelId with the value from
        // getChannelId.
        notificationBuilder = new NotificationCompat.Builder(context, "1982");
        notificationBuilder.setContentTitle((CharSequence) context.getString(R.string.app_name));
        notificationBuilder.setDefaults(-1);
        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
        notificationBuilder.setLargeIcon(loadLargeIcon(context));
        notificationBuilder.setContentText((CharSequence) payload.getAlert());
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setPriority(getPriority());
        notificationBuilder.setChannelId(getChannelId());
        notificationBuilder.setCategory(Notification.CATEGORY_SOCIAL);
        notificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
        notificationBuilder.setColor(context.getResources().getColor(R.color.black_20_fade));
        // buildStyle may also persist the payload, so building a notification can change the
        // stored push history.
        notificationBuilder.setStyle(buildStyle());
        notificationBuilder.setGroup(groupKey);
    }

    public final void setUrlContentIntent() {
        Intent intent = new Intent(context, DeeplinkHandler.class);

        intent.putExtra("notification_open", true);
        // payload.getUrl() must not be null here, since Uri.parse throws on null.
        Uri contentUri = Uri.parse(payload.getUrl());
        intent.setData(contentUri);

        int intentFlags;

        intentFlags = PendingIntent.FLAG_UPDATE_CURRENT;

        // FLAG_UPDATE_CURRENT with request code 0 reuses a matching pending intent and replaces
        // its extras instead of creating a new one.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, intentFlags);
        notificationBuilder.setContentIntent(contentIntent);
    }

    public final void setRouteContentIntent() {
        Intent intent = new Intent(context, DeeplinkHandler.class);
        String link = RouteHelper.buildFeedLink(payload.getProgramId());
        intent.setData(Uri.parse(link));
        // If DeeplinkHandler is already in the task, the activities above it are cleared and that
        // instance receives the intent instead of a new one being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.putExtra("notification_open", true);

        // FLAG_CANCEL_CURRENT first cancels any matching pending intent, so an earlier
        // notification that opens the same link loses its tap target.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        notificationBuilder.setContentIntent(contentIntent);
    }

    public void show() {

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Returning before the switch means type 4 never builds a notification or touches the
        // stored push history.
        if (payload.getType() == 4) {
            // assistant
            return;
        }

        switch (payload.getType()) {
            // Besides type 2, this branch takes any type not listed and uses the url content
            // intent under a fixed id, so each new push here replaces the previous one on screen.
            default:

                buildNotification();

                setUrlContentIntent();

                showNotification(manager, 1984);

                break;

            // Alerts use their own fixed id, so a new alert replaces the last alert but leaves a
            // url notification alone.
            case 1:

                buildNotification();

                setRouteContentIntent();

                showNotification(manager, 1985);
                break;

            case 3:
                // If injection left the handler or its job manager unset, the counter push is
                // dropped without notice.
                if(mApiJobManagerHandler!=null && mApiJobManagerHandler.getJobManager()!=null) {
                    mApiJobManagerHandler.getJobManager().addJobInBackground(new CounterUpdateJob());
                }
            break;

        }

    }

    public final void showNotification(NotificationManager manager, int id) {
        // Does nothing if buildNotification has not run; a NullPointerException from building or
        // notifying is logged and swallowed.
        if (notificationBuilder != null) {
            try {
                manager.notify(id, notificationBuilder.build());
            } catch (NullPointerException ex) {
                Timber.e("showNotification: NPE");
            }
        }
    }

    public final Set<String> saveNotificationMessage(Context context, String message) {


        // A missing stored set is replaced by a new one, and the whole set is written back after
        // each add, so it grows with every distinct push saved.
        Set<String> notifications = AppStateManger.getPushNotifications();
        if (notifications == null) {
            notifications = new HashSet<String>();
        }

        notifications.add(message);

        AppStateManger.setPushNotifications(notifications);

        return notifications;
    }
}
