/*
 * Drives links through DeeplinkHandler as the system would, then checks which screen each link
 * starts and what that screen carries. Most tests sign in first and clear the started-activity
 * queue, so that follow returns the screen opened by the link rather than the MainActivity started
 * by sign-in. Links for the current program open channel, feed-filter, post and content screens. A
 * link received while signed out is kept through the login bootstrap and replayed by MainActivity,
 * while unknown links and another program's links land on MainActivity. firstShown reads the first
 * feed item of a deep-link screen once it has loaded.
 */
package com.weldatra.advodroid.deeplinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.login.LoginBootStrapActivity;
import com.weldatra.advodroid.note.NoteActivity;
import com.weldatra.dh.android.googleplay.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class DeepLinkTest extends BackendTest {


    /** Opens a link as the system does (a VIEW intent to the handler) and returns the screen it starts. */
    static Intent follow(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // setup takes the handler through its whole start-up lifecycle, so it has routed the link
        // before its started activity is read.
        DeeplinkHandler handler = Robolectric.buildActivity(DeeplinkHandler.class, view).setup().get();
        // getNextStartedActivity removes the intent from the queue and returns null if nothing was
        // started, and the callers dereference the result directly.
        return shadowOf(handler).getNextStartedActivity();
    }

    @Test
    public void signedInLinkOpensItsScreen() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // drop Main, which the sign-in opened
        Intent screen = follow("sc://channels/21?program=1");
        assertEquals(ChannelFeedActivity.class.getName(), screen.getComponent().getClassName());
        // The channel id from the link's path arrives as the "id" extra, and is_deep_link_flag
        // must be set to true.
        assertEquals("21", screen.getStringExtra("id"));
        assertTrue(screen.getBooleanExtra("is_deep_link_flag", false));
    }

    @Test
    public void feedFilterLinkOpensTheFeedOnThatFilter() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // drop Main, which the sign-in opened
        Intent screen = follow("sc://feedfilter/highlights?program=1");
        assertEquals(MainActivity.class.getName(), screen.getComponent().getClassName());
        // Main is built from the handler's intent, so it receives the link's data.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, screen).setup().get();
        // Tab 0 of the bottom navigation holds the feeds fragment.
        FeedsFragment feeds = (FeedsFragment) main.bottomNavigationManager.tabsAdapter.getItem(0);
        // The wait holds once the binding exists, the tab layout has three tabs and index 1 is
        // selected, which is the tab expected for the highlights filter.
        waitFor(() -> feeds.binding != null && feeds.binding.tabLayout.getTabCount() == 3
                && feeds.binding.tabLayout.getSelectedTabPosition() == 1);
    }

    @Test
    public void postLinkShowsThatItem() throws Exception {
        signIn();
        Intent screen = follow("sc://post/107?program=1");
        assertEquals(DeepLinkingActivity.class.getName(), screen.getComponent().getClassName());
        // firstShown waits until the screen's fragment lists an item, then the title of that first
        // item is compared.
        assertEquals("My first certified weld", firstShown(Robolectric.buildActivity(DeepLinkingActivity.class, screen)
                .setup().get()).getAttributes().getTitle());
    }

    /** The first item that a deep-link screen's feed (DeepLinkingFragment) shows, once the server has answered. */
    public static Feed firstShown(AppCompatActivity screen) throws Exception {
        // The fragment is looked up in the root container, so a different fragment there causes a
        // ClassCastException and an empty container causes a NullPointerException.
        DeepLinkingFragment shown = (DeepLinkingFragment) screen.getSupportFragmentManager().findFragmentById(R.id.root_container);
        waitFor(() -> shown.mFeedAdapter.getItemCount() > 0);
        // getFeedItem unwraps the adapter row into the Feed model whose attributes the caller
        // reads.
        return shown.mFeedAdapter.getItem(0).getFeedItem();
    }

    @Test
    public void contentLinkOpensTheContentAndRecordsTheView() throws Exception {
        signIn();
        Intent screen = follow("sc://contents/106?program=1");
        assertEquals(DeepLinkingActivity.class.getName(), screen.getComponent().getClassName());
        DeepLinkingActivity host = Robolectric.buildActivity(DeepLinkingActivity.class, screen).setup().get();
        // A content link does not stay on the host screen: the host finishes and starts the note
        // screen, so the test waits for isFinishing before reading the started activity.
        waitFor(host::isFinishing);
        assertEquals(NoteActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // The view is confirmed on the server side, where the store's record of item 106 for
        // profile 501 must have attributes.viewed set to true.
        waitFor(() -> server.store().feedItem("106", "501").getAsJsonObject("attributes").get("viewed").getAsBoolean());
    }

    @Test
    public void signedOutLinkIsKeptAndOpenedAfterLogin() throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("sc://channels/21?program=1"));
        // Nobody is signed in at this point, so the launcher passes the link to the bootstrap
        // screen under extra_link_data instead of opening it.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, view).setup().get();
        Intent bootstrap = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LoginBootStrapActivity.class.getName(), bootstrap.getComponent().getClassName());
        assertEquals("sc://channels/21?program=1", bootstrap.getStringExtra("extra_link_data"));

        // the bootstrap screen's "continue" hands the link to the handler, which keeps it while nobody is signed in
        follow(bootstrap.getStringExtra("extra_link_data"));
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // drop Main, which the sign-in opened
        // Main is resumed but not laid out in a window, so its tabs' fragments are not made: a feed tab left on the
        // event bus would take the sticky filter event of feedFilterLinkOpensTheFeedOnThatFilter
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume().get();
        Intent replay = shadowOf(main).getNextStartedActivity();
        // On resume, Main replays the kept link by starting DeeplinkHandler with the link as its
        // data.
        assertEquals(DeeplinkHandler.class.getName(), replay.getComponent().getClassName());
        assertEquals("sc://channels/21?program=1", replay.getDataString());
    }

    @Test
    public void unknownLinkOpensMainAndAnotherProgramsLinkOffersToSwitch() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // drop Main, which the sign-in opened
        // Neither an unknown host nor a feed path without an id opens a specific screen, and both
        // fall back to MainActivity.
        assertEquals(MainActivity.class.getName(), follow("sc://welding-robots/7").getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), follow("sc://feed/").getComponent().getClassName());

        // The link names program 2 while the member is signed in to program 1, so the handler
        // sends it to Main. Main, once resumed with that intent, shows a dialog.
        Intent main = follow("sc://channels/31?program=2");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).create().start().postCreate(null).resume();
        // getLatestDialog returns the last dialog shown. The test checks only that it is showing,
        // not what it says.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
    }
}
