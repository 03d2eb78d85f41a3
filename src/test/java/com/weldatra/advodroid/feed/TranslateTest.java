/*
 * Opens channel 21's feed after sign-in, waits for a card showing its English text, then taps the
 * card's translate icon and waits for the translated text to appear. A second tap on the
 * translated card must bring the English text back, with a pause between the taps so the click
 * throttle does not merge them.
 */
package com.weldatra.advodroid.feed;

import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.dh.android.googleplay.R;

import org.junit.After;
import org.junit.Test;

/** The translate icon shows a card in the program's translation, and a second tap shows the original. */
public class TranslateTest extends BackendTest {

    @After
    public void closeActivities() {
        // Teardown is handed to the comments test's shared helper, so this test ends its
        // activities the same way that one does.
        CommentsTest.closeAll();
    }

    @Test
    public void translateIconShowsTheTranslationAndBack() throws Exception {
        signIn();
        ChannelFeedActivity channel = CommentsTest.openChannel("21");
        RecyclerView feed = channel.findViewById(R.id.feed);
        // The feed loads from the test backend off the main thread, so the card is polled for
        // before its icon can be looked up.
        waitFor(() -> ExploreChannelsTest.childWithText(feed, "The new welding line is live") != null);

        ExploreChannelsTest.childWithText(feed, "The new welding line is live")
                .findViewById(R.id.translate).performClick();
        waitFor(() -> ExploreChannelsTest.childWithText(feed, "La nueva linea de soldadura ya funciona") != null);
        Thread.sleep(EventQueue.CLICK.getInterval() + 1); // taps closer together are taken for one

        // The card is found again by the text it now shows, because the English text is no longer
        // on screen.
        ExploreChannelsTest.childWithText(feed, "La nueva linea de soldadura ya funciona")
                .findViewById(R.id.translate).performClick();
        waitFor(() -> ExploreChannelsTest.childWithText(feed, "The new welding line is live") != null);
    }
}
