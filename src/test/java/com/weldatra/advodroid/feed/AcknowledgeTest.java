/*
 * Signs in, opens channel 22, scrolls its feed until the acknowledgement card appears and taps the
 * card's button. It then checks both the server record and the button's new state. Activities
 * opened through CommentsTest.open are closed after each test.
 */
package com.weldatra.advodroid.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.dh.android.googleplay.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** "I have read this" on a card that asks for an acknowledgement. */
public class AcknowledgeTest extends BackendTest {

    @After
    public void closeActivities() {
        CommentsTest.closeAll();
    }

    @Test
    public void acknowledgeButtonRecordsTheAcknowledgement() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        String me = StateManager.getProfileId(app);
        ChannelFeedActivity channel = CommentsTest.openChannel("22");
        RecyclerView feed = channel.findViewById(R.id.feed);
        View[] card = new View[1];
        // Each pass scrolls 400 pixels while the card is not yet laid out, so the wait also walks
        // down the list. The one-element array carries the found view out of the lambda.
        waitFor(() -> {
            card[0] = ExploreChannelsTest.childWithText(feed, "Updated hot work permit procedure");
            if (card[0] == null) feed.scrollBy(0, 400);
            return card[0] != null;
        });
        Button acknowledge = card[0].findViewById(R.id.acknowledge_button);
        // an article asks to be read to its end first; the card's button acknowledges it all the same
        assertEquals("Scroll to the end to acknowledge", acknowledge.getText().toString());

        acknowledge.performClick();
        waitFor(() -> {
            // The condition reads item 105 for the signed-in profile and holds once its
            // acknowledgement has a non-null acknowledged_at.
            JsonObject ack = server.store().feedItem("105", me).getAsJsonObject("attributes").getAsJsonObject("acknowledgement");
            return !ack.get("acknowledged_at").isJsonNull();
        });
        // Once the server has recorded the acknowledgement, the button must read "Acknowledged"
        // and be disabled.
        assertEquals("Acknowledged", acknowledge.getText().toString());
        assertFalse(acknowledge.isEnabled());
    }
}
