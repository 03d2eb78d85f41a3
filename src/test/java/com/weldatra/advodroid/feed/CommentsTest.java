/*
 * Checks that a card's comment button opens the item's web comments page and that a reply link
 * loads the reply's page, while a member who is still registering gets a message instead. The
 * class also holds helpers used by the other feed tests. open records each activity controller in
 * a static list, and closeAll tears those activities down and empties the list. openChannel starts
 * a channel feed and waits for its bottom view.
 */
package com.weldatra.advodroid.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.CommentsWebViewActivity;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.dh.android.googleplay.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The comment button of a card opens the item's comments page of the program's web experience. */
public class CommentsTest extends BackendTest {
    static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts an activity as the app would and keeps it to be closed after the test. */
    static <T extends Activity> T open(ActivityController<T> controller) {
        opened.add(controller);
        // setup takes the activity through create, start, postCreate, resume and visible before it
        // is returned.
        return controller.setup().get();
    }

    /** Closes what the test opened, so its feeds stop listening to the app's events in the next test. */
    static void closeAll() {
        // Each controller is paused, stopped and destroyed in that order. Clearing the list
        // afterward keeps a later closeAll from destroying the same activities again.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        opened.clear();
    }

    @After
    public void closeActivities() {
        closeAll();
    }

    static ChannelFeedActivity openChannel(String channelId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChannelFeedActivity channel = open(Robolectric.buildActivity(ChannelFeedActivity.class,
                ChannelFeedActivity.createIntent(app, channelId, StateManager.getProfileId(app))));
        // The test goes on only once the channel screen has its bottom view.
        waitFor(() -> channel.findViewById(R.id.bottom) != null);
        return channel;
    }

    @Test
    public void commentButtonOpensTheItemsCommentsPage() throws Exception {
        signIn();
        ChannelFeedActivity channel = openChannel("21");
        // The first comment icon found in channel 21 is tapped, and the expected URL shows that it
        // belongs to item 101.
        channel.findViewById(R.id.comment_icon).performClick();

        Intent next = shadowOf(channel).getNextStartedActivity();
        assertEquals(CommentsWebViewActivity.class.getName(), next.getComponent().getClassName());
        CommentsWebViewActivity comments = open(Robolectric.buildActivity(CommentsWebViewActivity.class, next));
        WebView web = comments.findViewById(R.id.webview);
        // The expected URL is the server base, then the works-crew program path, then the item id.
        assertEquals(server.baseUrl() + "p/works-crew/contents/101/comments", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void replyLinkOpensTheReplyAndRegisteringMemberIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        // sc://contents/101/comments/7/replies/9 : the link's path parameters arrive as extras
        Intent link = new Intent(app, CommentsWebViewActivity.class).putExtra("feed_item_id", "101")
                .putExtra("comment_id", "7").putExtra("reply_id", "9");
        CommentsWebViewActivity reply = open(Robolectric.buildActivity(CommentsWebViewActivity.class, link));
        assertEquals(server.baseUrl() + "p/works-crew/contents/101/comments/7/replies/9",
                shadowOf((WebView) reply.findViewById(R.id.webview)).getLastLoadedUrl());

        // a member who has not finished registering gets the app's message instead of the comments
        StateManager.setSessionId(app, server.store().signIn("casey.new@weldatra.example", PROGRAM_ID));
        open(Robolectric.buildActivity(AuthorizationActivity.class));
        waitFor(() -> SessionManager.isRegistering(app));
        ChannelFeedActivity channel = openChannel("21");
        // Clearing the queue first lets the null check below prove that the tap started nothing.
        shadowOf(app).clearNextStartedActivities();
        channel.findViewById(R.id.comment_icon).performClick();
        assertNull(shadowOf(channel).getNextStartedActivity());
        // Instead of the comments page, the tap shows the registering_mode_comments string as a
        // toast.
        assertEquals(app.getString(R.string.registering_mode_comments), ShadowToast.getTextOfLatestToast());
    }
}
