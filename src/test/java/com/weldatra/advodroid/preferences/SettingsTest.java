/*
 * Tests the settings screen, which SCPreferencesFragmentActivity hosts as a framework
 * PreferenceFragment in its root container. tap looks up a row by title in the fragment's ListView
 * and clicks it through the list. The test checks the intents two rows start. One is a web view
 * with the program's email-preferences URL, and the other is a chooser carrying a mail request to
 * export the user's data.
 */
package com.weldatra.advodroid.preferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceFragment;
import android.widget.ListView;

import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.activity.WebViewActivity;
import com.weldatra.dh.android.googleplay.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SettingsTest extends BackendTest {

    /** Taps the settings row with this title. */
    public static void tap(PreferenceFragment settings, String title) {
        // In the framework preference list the adapter items are the Preference objects
        // themselves, so titles are read from the items and not from views.
        ListView list = settings.getView().findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.preference.Preference row = (android.preference.Preference) list.getAdapter().getItem(i);
            if (title.contentEquals(row.getTitle())) {
                // The click goes through the list's item-click handling at position i, as a tap
                // would; no row view is passed.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // The adapter counts every row, laid out or not, so reaching here means no row has this
        // title at all.
        throw new AssertionError("no settings row " + title);
    }

    static PreferenceFragment openSettings(SCPreferencesFragmentActivity activity) {
        // The fragment is placed in root_container during the activity's setup; called before
        // that, the lookup gives null.
        return (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.root_container);
    }

    @Test
    public void settingsOpenEmailPreferencesAndSendDataRequests() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // drop Main, which the sign-in opened
        SCPreferencesFragmentActivity activity = Robolectric.buildActivity(SCPreferencesFragmentActivity.class).setup().get();
        PreferenceFragment settings = openSettings(activity);

        tap(settings, "Email preferences");
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The URL is the test backend's base address followed by the program's email-preferences
        // path.
        assertEquals("http://localhost:8089/p/works-crew/email_preferences", web.getStringExtra("extra_url"));

        Thread.sleep(600); // taps closer together than EventQueue.CLICK are ignored
        tap(settings, "Export my data");
        // The export request also goes through a chooser, whose EXTRA_INTENT holds the mail.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"privacy@weldatra.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Export my data from Weldatra Works Crew", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
