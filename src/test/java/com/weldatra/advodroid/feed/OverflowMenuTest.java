/*
 * Robolectric tests of a feed card's overflow menu against the test backend. openMenu scrolls a
 * channel feed until the card with the given title is laid out. It then taps the card's overflow
 * icon, builds the blank activity the app starts and waits for the bottom sheet fragment on it.
 * The tests then tap rows and buttons in the sheet and check the intents and server state that
 * follow. The @After step closes every activity opened through CommentsTest.
 */
package com.weldatra.advodroid.feed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu;
import com.weldatra.advodroid.userprofile.UserProfileActivity;
import com.weldatra.dh.android.googleplay.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A card's overflow menu: who liked it, its channels, and for my own post its stats, "edit" and "archive". */
public class OverflowMenuTest extends BackendTest {

    @After
    public void closeActivities() {
        CommentsTest.closeAll();
    }

    /** Opens the menu of the card showing the title in the channel's feed. */
    static BottomSheetOverFlowMenu openMenu(String channelId, String title) throws Exception {
        ChannelFeedActivity channel = CommentsTest.openChannel(channelId);
        RecyclerView feed = channel.findViewById(R.id.feed);
        View[] card = new View[1];
        // Each poll scrolls 400 px further until the card is found, so the title only needs to
        // appear somewhere down the feed.
        waitFor(() -> {
            card[0] = ExploreChannelsTest.childWithText(feed, title);
            if (card[0] == null) feed.scrollBy(0, 400);
            return card[0] != null;
        });
        return openMenu(card[0]);
    }

    /** Taps the card's overflow icon and opens the menu the app starts. */
    static BottomSheetOverFlowMenu openMenu(View card) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Cleared so the poll below sees only the activity started by this tap.
        shadowOf(app).clearNextStartedActivities();
        Thread.sleep(EventQueue.CARD_CLICK.getInterval() + 1); // the app ignores taps that follow a tap too closely
        card.findViewById(R.id.overflow_icon).performClick();
        // peek leaves the intent in place for the get that follows.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareIntentBlankActivity.class.getName(), next.getComponent().getClassName());
        ShareIntentBlankActivity sheet = CommentsTest.open(Robolectric.buildActivity(ShareIntentBlankActivity.class, next));
        waitFor(() -> sheet.getSupportFragmentManager().findFragmentByTag("BottomSheetOverFlowMenu") != null);
        // Waiting out the interval again keeps the test's first tap on the sheet from being
        // dropped as too close to the overflow tap.
        Thread.sleep(EventQueue.CARD_CLICK.getInterval() + 1);
        return (BottomSheetOverFlowMenu) sheet.getSupportFragmentManager().findFragmentByTag("BottomSheetOverFlowMenu");
    }

    @Test
    public void overflowMenuShowsWhoLikedAndOpensTheChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        BottomSheetOverFlowMenu menu = openMenu("23", "A long exposure from bay 4.");
        // Two liker rows are expected for this post; the stats section stays hidden because the
        // post is someone else's.
        waitFor(() -> menu.viewModel.contentList.getChildCount() == 2);
        assertEquals(View.GONE, menu.viewModel.feedStats.getVisibility());

        menu.viewModel.contentList.getChildAt(0).performClick(); // the latest liker
        Intent profile = shadowOf(app).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen receives the liker's user id as an extra.
        assertEquals("502", profile.getStringExtra("user_id"));

        menu.viewModel.channelList.getChildAt(0).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(DeeplinkHandler.class.getName(), open.getComponent().getClassName());
        // A channel row opens through the deep-link handler with a URI that names channel 23.
        assertEquals("sc://explore/23", open.getDataString());
    }

    @Test
    public void myOwnPostShowsItsStatsAndOpensTheEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        BottomSheetOverFlowMenu menu = openMenu("23", "My first certified weld");
        // Four stat rows appear for the user's own post.
        waitFor(() -> menu.viewModel.feedStatsContainer.getChildCount() == 4);
        assertEquals(View.VISIBLE, menu.viewModel.feedStats.getVisibility());

        menu.viewModel.articleEdit.performClick();
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(SubmitContentActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("107", edit.getStringExtra("feed_item_id"));
    }

    @Test
    public void archivingMyPostFromTheMenuTakesItOutOfTheFeed() throws Exception {
        signIn();
        View card = QuestionCardsTest.feedCard("My first certified weld");
        // The card's parent is kept so the list can be checked after the menu closes.
        RecyclerView feed = (RecyclerView) card.getParent();
        BottomSheetOverFlowMenu menu = openMenu(card);
        menu.viewModel.articleArchive.performClick();
        // The archive call reaches the server asynchronously, so the store's publication state is
        // polled.
        waitFor(() -> "archived".equals(server.store().feedItem("107", "501").getAsJsonObject("attributes")
                .get("publication_state").getAsString()));
        waitFor(() -> !menu.isAdded()); // the sheet's removal is a transaction the main looper runs
        // The post's card must also leave the feed once it is archived.
        waitFor(() -> ExploreChannelsTest.childWithText(feed, "My first certified weld") == null);
    }
}
