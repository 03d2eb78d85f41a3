/*
 * Feeds push payloads to the app the way the push SDK's broadcast delivers them, and checks the
 * notifications that result. push wraps a JSON data object in the message extra, sends it to this
 * package and idles the main looper so the receiver runs. open takes a notification's content
 * intent, runs DeeplinkHandler on it and returns the screen that handler starts. One test follows
 * a link push to a channel screen, and the other shows that a counter push posts nothing while a
 * plain alert opens Main.
 */
package com.weldatra.advodroid.pushnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PushNotificationTest extends BackendTest {

    /** A message from the push service reaches the app's receiver as the SDK delivers it. */
    static void push(String data) {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage limits the broadcast to this app, and the payload is wrapped as a "data"
        // member inside the message string.
        app.sendBroadcast(new Intent("com.baidu.android.pushservice.action.MESSAGE").setPackage(app.getPackageName())
                .putExtra("message_string", "{\"data\":" + data + "}"));
        // Robolectric delivers the broadcast on the main looper, so without idling no notification
        // would exist yet when the test looks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Taps the notification: its content intent opens the deep link handler, which opens the link's screen. */
    static Intent open(Notification notification) {
        // getSavedIntent returns the intent the PendingIntent was built from, so the tap can be
        // replayed by starting that intent directly.
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        DeeplinkHandler handler = Robolectric.buildActivity(DeeplinkHandler.class, tapped).setup().get();
        // Gives null if the handler started nothing during setup.
        return shadowOf(handler).getNextStartedActivity();
    }

    @Test
    public void linkPushShowsANotificationThatOpensTheLinkedChannel() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // drop Main, which the sign-in opened
        push("{\"sc_url\":\"sc://channels/21?program=1\",\"alert\":\"New in Safety First\",\"program_id\":\"1\"}");
        // Each notification is read by the fixed id these tests expect: 1984 for the link push and
        // 1985 for the alert push.
        Notification notification = shadowOf(notifications()).getNotification(1984);
        assertEquals("New in Safety First", shadowOf(notification).getContentText().toString());
        Intent screen = open(notification);
        assertEquals(ChannelFeedActivity.class.getName(), screen.getComponent().getClassName());
        // The channel number in the sc_url link arrives on the channel screen as its id extra.
        assertEquals("21", screen.getStringExtra("id"));
    }

    @Test
    public void alertPushOpensTheFeedAndCounterPushShowsNothing() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // drop Main, which the sign-in opened
        push("{\"notification_type\":\"unviewed_notifications_counter\",\"unviewed_notifications_counter\":\"3\",\"counter_value\":3}");
        // A counter-type push must leave the notification manager holding nothing at all.
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());

        push("{\"alert\":\"Shift change at 14:00\",\"program_id\":\"1\"}");
        Notification notification = shadowOf(notifications()).getNotification(1985);
        assertEquals("Shift change at 14:00", shadowOf(notification).getContentText().toString());
        // An alert with no sc_url opens Main when tapped.
        assertEquals(MainActivity.class.getName(), open(notification).getComponent().getClassName());
    }
}
