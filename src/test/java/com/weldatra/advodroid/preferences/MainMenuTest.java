/*
 * Drives the menu tab of MainActivity against the test backend. openMenu starts Main on the menu
 * tab, idles the looper, waits for the tab and then for the PrimarySettingsFragment inside it.
 * entry lays out that fragment's list and finds a row by its visible title, so tests can click it
 * as a user would. One test checks which entries a signed-in member sees and that Settings opens
 * SCPreferencesFragmentActivity. The other checks the feedback mail carried by the chooser.
 */
package com.weldatra.advodroid.preferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class MainMenuTest extends BackendTest {

    /** The menu tab's entry with this title, as the user sees it in the list. */
    static View entry(PrimarySettingsFragment menu, String title) {
        RecyclerView list = menu.getListView();
        // A RecyclerView that was never measured and laid out has no children, so this binds rows
        // into a fixed 1080 by 4000 px box before they are searched.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(android.R.id.title);
            // Rows without a title view are skipped, and contentEquals compares the title's
            // characters whatever CharSequence type it is.
            if (text != null && title.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        // Only rows bound inside the laid-out box are searched, so an entry that falls below it
        // also ends up here.
        throw new AssertionError("no menu entry " + title);
    }

    static PrimarySettingsFragment openMenu() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntentForTab(RuntimeEnvironment.getApplication(), "menu")).setup().get();
        // Idling the main looper for 100 ms lets work posted during setup run before the current
        // tab is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> "MENU".equals(main.getCurrentTab()));
        // The menu tab's fragment is read from the bottom navigation's adapter, and the settings
        // list is a child fragment in its container.
        Fragment menuTab = main.bottomNavigationManager.tabsAdapter.fragments.get("menu").getFragment();
        // The child fragment is added after the tab appears, so its container is polled until it
        // holds one.
        waitFor(() -> menuTab.getChildFragmentManager().findFragmentById(com.weldatra.dh.android.googleplay.R.id.container) != null);
        return (PrimarySettingsFragment) menuTab.getChildFragmentManager()
                .findFragmentById(com.weldatra.dh.android.googleplay.R.id.container);
    }


    @Test
    public void menuTabShowsTheEntriesForThisProgramAndOpensSettings() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // drop Main, which the sign-in opened
        PrimarySettingsFragment menu = openMenu();
        // an active member gets search (guests and registering users do not); the program has resources; a
        // single-tenant app offers no community switch
        assertTrue(menu.searchPreference.isVisible());
        assertTrue(menu.resourcesPreference.isVisible());
        assertFalse(menu.switchCommunityPreference.isVisible());
        entry(menu, "Settings").performClick();
        // The activity's shadow records startActivity calls instead of launching them, so the next
        // recorded intent is the one the click started.
        Intent next = shadowOf(menu.getActivity()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SCPreferencesFragmentActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void sendFeedbackWritesAnEmailWithTheAppVersionToTheFeedbackAddress() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // drop Main, which the sign-in opened
        PrimarySettingsFragment menu = openMenu();
        entry(menu, "Send feedback").performClick();
        // Feedback goes through a chooser, so the mail itself is the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(menu.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"feedback@weldatra.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("App feedback (version 4.1.0)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is matched with contains, so only the community line followed by the version
        // line must appear in it.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Community: Weldatra Works Crew\nVersion: 4.1.0\n"));
    }
}
