/*
 * Robolectric tests of following and unfollowing channels against the test backend, through
 * Explore and through a channel's own page. childWithText and shows find a laid-out list row by
 * the visible text somewhere inside it. Other feed tests reuse them. Each test signs in, opens
 * screens through CommentsTest, waits on the server store for the change and then checks the
 * labels shown. The @After step closes every activity opened that way.
 */
package com.weldatra.advodroid.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.explore.ExploreActivity;
import com.weldatra.dh.android.googleplay.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Explore the program's channels, follow one, read its feed; unfollow from the channel's page. */
public class ExploreChannelsTest extends BackendTest {

    @After
    public void closeActivities() {
        CommentsTest.closeAll();
    }

    /** The item view of a list that shows the given text (null when none is laid out). */
    static View childWithText(RecyclerView list, String text) {
        // Only rows currently attached to the list are searched, so callers scroll until the text
        // appears.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    static boolean shows(View v, String text) {
        // A hidden view hides its whole subtree, so text inside it never counts as shown.
        if (v.getVisibility() != View.VISIBLE) return false;
        // contentEquals compares styled text as well as plain strings, without converting it
        // first.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void followAChannelInExploreAndOpenItsFeed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        // The profile id stored at sign-in is the key used to read this user's follows from the
        // server store.
        String me = StateManager.getProfileId(app);
        ExploreActivity explore = CommentsTest.open(Robolectric.buildActivity(ExploreActivity.class));
        RecyclerView channels = explore.findViewById(R.id.explore_feed);
        waitFor(() -> childWithText(channels, "Events") != null);

        View events = childWithText(channels, "Events");
        events.findViewById(R.id.follow_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the button reports the click when its reveal ends
        // The follow reaches the server asynchronously; channel 24 is the Events channel in the
        // test data.
        waitFor(() -> server.store().channelsFollowedBy(me).contains("24"));

        // Earlier starts are cleared so the next started activity read is the one from this tap.
        shadowOf(app).clearNextStartedActivities();
        ((ViewGroup) events).getChildAt(0).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ChannelFeedActivity.class.getName(), next.getComponent().getClassName());
        ChannelFeedActivity channel = CommentsTest.open(Robolectric.buildActivity(ChannelFeedActivity.class, next));
        // The feed view may not exist until the activity lays it out, so its absence is polled
        // through.
        waitFor(() -> channel.findViewById(R.id.feed) != null
                && childWithText(channel.findViewById(R.id.feed), "Three snapshots from Saturday.") != null);
        assertEquals("Events", ((TextView) channel.findViewById(R.id.channel_title)).getText().toString());
        // For a followed channel the join button shows the following label.
        assertEquals(app.getString(R.string.channel_following), ((TextView) channel.findViewById(R.id.join_button)).getText().toString());
    }

    @Test
    public void joinButtonOfAFollowedChannelUnfollows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        String me = StateManager.getProfileId(app);
        ChannelFeedActivity channel = CommentsTest.open(Robolectric.buildActivity(ChannelFeedActivity.class,
                ChannelFeedActivity.createIntent(app, "22", me)));
        // The title shows only once the channel has loaded from the server.
        waitFor(() -> "Safety First".contentEquals(((TextView) channel.findViewById(R.id.channel_title)).getText()));

        channel.findViewById(R.id.join_button).performClick();
        waitFor(() -> !server.store().channelsFollowedBy(me).contains("22"));
        assertEquals(app.getString(R.string.channel_detail_join_toggle), ((TextView) channel.findViewById(R.id.join_button)).getText().toString());
        // After the only follow is removed the count reads zero.
        assertEquals("0", ((TextView) channel.findViewById(R.id.joined_count)).getText().toString());
        assertFalse(channel.dataModel.isFollowing());
    }

    @Test
    public void aChannelPageOpenedWhileTheServerIsOutOfReachCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        String me = StateManager.getProfileId(app);
        // With the server stopped the channel cannot load; the finally block restarts it so later
        // tests find it running.
        server.stop();
        try {
            ChannelFeedActivity channel = CommentsTest.open(Robolectric.buildActivity(ChannelFeedActivity.class,
                    ChannelFeedActivity.createIntent(app, "22", me)));
            waitFor(channel::isFinishing);
        } finally {
            server.start();
        }
    }
}
