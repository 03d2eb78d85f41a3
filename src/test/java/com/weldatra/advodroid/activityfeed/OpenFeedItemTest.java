/*
 * Robolectric tests that sign in against the test backend, open the feed's All tab and tap cards
 * by feed item id. Each test checks which activity the tap starts and what the started intent
 * carries. The open helper finds the item's adapter position, scrolls there and waits for its view
 * holder. It then waits out the tap interval, taps the card (or its first image page) and polls
 * for the started intent, which is consumed as it is read. Several started screens are then built
 * from that intent to check what they show.
 */
package com.weldatra.advodroid.activityfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.activityfeed.filters.FilteredFeedsFragment;
import com.weldatra.advodroid.customviews.SliderImageView;
import com.weldatra.advodroid.deeplinking.DeepLinkTest;
import com.weldatra.advodroid.deeplinking.DeepLinkingSingleFeedItemActivity;
import com.weldatra.advodroid.note.NoteActivity;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity;
import com.weldatra.advodroid.videoplayer.youtubeintegration.YouTubeFullScreenActivity;
import com.weldatra.dh.android.googleplay.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


public class OpenFeedItemTest extends BackendTest {


    @Test
    public void tappingALinkCardOpensItsPageAndMarksItViewed() throws Exception {
        signIn();
        FilteredFeedsFragment all = BrowseFeedTest.allTab();
        // The first adapter row is assumed to hold a feed item with a web page.
        String id = all.mFeedAdapter.getItem(0).getFeedItem().getAttributes().getId();

        Intent opened = open(all, id);

        assertEquals(FeedWebViewActivity.class.getName(), opened.getComponent().getClassName());
        // The viewed flag reaches the server asynchronously, so the test polls the store rather
        // than asserting once.
        waitFor(() -> server.store().feedItem(id, "501").getAsJsonObject("attributes").get("viewed").getAsBoolean());

        // the page keeps its item through a rotation, and closes when a restored process no longer holds the item
        ActivityController<FeedWebViewActivity> page = Robolectric.buildActivity(FeedWebViewActivity.class, opened).setup();
        page.recreate();
        assertEquals(id, page.get().feed.getAttributes().getId());
        assertFalse(page.get().isFinishing());
        // With the cache emptied, the next recreation finds no item to show.
        Cache.getInstance().getLruCache().evictAll();
        page.recreate();
        assertTrue(page.get().isFinishing());
    }

    @Test
    public void eachKindOfItemOpensInItsOwnScreen() throws Exception {
        signIn();
        FilteredFeedsFragment all = BrowseFeedTest.allTab();

        Intent video = open(all, "104");
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("com.weldatra.advodroid.video.VIEW", video.getAction());
        // The video intent names the program through a query parameter on its data URI.
        assertEquals(PROGRAM_ID, video.getData().getQueryParameter("program"));

        Intent note = open(all, "106");
        assertEquals(NoteActivity.class.getName(), note.getComponent().getClassName());
        NoteActivity noteScreen = Robolectric.buildActivity(NoteActivity.class, note).setup().get();
        // The note screen must show exactly the description the server holds for item 106.
        assertEquals(server.store().feedItem("106", "501").getAsJsonObject("attributes").get("description").getAsString(),
                ((TextView) noteScreen.findViewById(R.id.note_content)).getText().toString());

        Intent picture = open(all, "102");
        assertEquals(SliderImageView.class.getName(), picture.getComponent().getClassName());
        SliderImageView slider = Robolectric.buildActivity(SliderImageView.class, picture).setup().get();
        // The slider's pager has a single page for this picture item.
        assertEquals(1, ((ViewPager) slider.findViewById(R.id.viewPager)).getAdapter().getCount());

        Intent message = open(all, "105");
        assertEquals(DeepLinkingSingleFeedItemActivity.class.getName(), message.getComponent().getClassName());
        // The deep-link screen is built from the intent, and its first shown item must be the
        // tapped one.
        assertEquals("105", DeepLinkTest.firstShown(Robolectric.buildActivity(DeepLinkingSingleFeedItemActivity.class, message)
                .setup().get()).getAttributes().getId());

        Intent meeting = open(all, "115"); // a Webex meeting link goes to the meeting app
        assertEquals(Intent.ACTION_VIEW, meeting.getAction());
        assertEquals("wbx://weldatra.example/meeting/safety-huddle/42", meeting.getDataString());
    }

    @Test
    public void aYouTubeVideoPlaysInTheYouTubePlayerWhenTheAppIsThereAndElseInTheWebView() throws Exception {
        signIn();
        FilteredFeedsFragment all = BrowseFeedTest.allTab();
        PackageInfo youTubeApp = new PackageInfo();
        youTubeApp.packageName = "com.google.android.youtube";
        // Installing a package with that name on the shadow package manager makes the app see the
        // player app as present.
        shadowOf(all.requireActivity().getPackageManager()).installPackage(youTubeApp);

        Intent player = open(all, "114");
        assertEquals(YouTubeFullScreenActivity.class.getName(), player.getComponent().getClassName());
        YouTubeFullScreenActivity screen = Robolectric.buildActivity(YouTubeFullScreenActivity.class, player).setup().get();
        assertEquals("wd1Cell42x", screen.videoId);

        // With the package removed, the same item must now fall back to the web view.
        shadowOf(all.requireActivity().getPackageManager()).removePackage("com.google.android.youtube");
        Intent web = open(all, "114");
        assertEquals(FeedWebViewActivity.class.getName(), web.getComponent().getClassName());
    }

    /** Scrolls the feed to the item's card, taps it and returns the activity the app starts. */
    static Intent open(FilteredFeedsFragment feed, String id) throws Exception {
        int position = -1;
        // There is no break, so when an id appears more than once the last position wins; rows
        // without a feed item are skipped.
        for (int i = 0; i < feed.mFeedAdapter.getItemCount(); i++) {
            if (feed.mFeedAdapter.getItem(i).getFeedItem() != null
                    && id.equals(feed.mFeedAdapter.getItem(i).getFeedItem().getAttributes().getId())) {
                position = i;
            }
        }
        // Copied into an effectively final local so the lambdas below can capture it.
        int at = position;
        feed.getRecyclerView().scrollToPosition(at);
        // The scroll only lays out rows on a later frame, so the holder is polled for.
        waitFor(() -> feed.getRecyclerView().findViewHolderForAdapterPosition(at) != null);
        Thread.sleep(1000); // a card tap within 800 ms of the last is dropped (EventQueue.CARD_CLICK)
        View card = feed.getRecyclerView().findViewHolderForAdapterPosition(at).itemView;
        if (!card.hasOnClickListeners()) { // a picture card is tapped on its image
            card = ((ViewGroup) card.findViewById(R.id.viewPager)).getChildAt(0);
        }
        card.performClick();
        // A one-element array lets the lambda hand back the intent it read.
        Intent[] opened = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the value read inside the poll
        // is kept rather than read a second time.
        waitFor(() -> (opened[0] = shadowOf(feed.requireActivity()).getNextStartedActivity()) != null);
        return opened[0];
    }
}
