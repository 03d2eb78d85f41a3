package com.weldatra.advodroid.activityfeed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activityfeed.filters.FilteredFeedsFragment;
import com.weldatra.advodroid.customviews.SliderImageView;
import com.weldatra.advodroid.note.NoteActivity;
import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity;
import com.weldatra.dh.android.googleplay.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


public class OpenFeedItemTest extends BackendTest {


    @Test
    public void tappingALinkCardOpensItsPageAndMarksItViewed() throws Exception {
        signIn();
        FilteredFeedsFragment all = BrowseFeedTest.allTab();
        MainActivity main = (MainActivity) all.requireActivity();
        RecyclerView list = all.getRecyclerView();
        waitFor(() -> list.getChildCount() > 0);
        String id = all.mFeedAdapter.getItem(0).getFeedItem().getAttributes().getId();

        list.getChildAt(0).performClick();

        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(FeedWebViewActivity.class.getName(), opened[0].getComponent().getClassName());
        waitFor(() -> server.store().feedItem(id, "501").getAsJsonObject("attributes").get("viewed").getAsBoolean());
    }

    @Test
    public void aPictureOpensInTheSliderANoteInTheNoteScreenAndAnUploadedVideoInThePlayer() throws Exception {
        signIn();
        FilteredFeedsFragment all = BrowseFeedTest.allTab();
        MainActivity main = (MainActivity) all.requireActivity();
        RecyclerView list = all.getRecyclerView();
        waitFor(() -> list.getChildCount() > 0);

        Intent video = open(main, all, "104");
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("com.weldatra.advodroid.video.VIEW", video.getAction());
        assertEquals(PROGRAM_ID, video.getData().getQueryParameter("program"));

        Intent note = open(main, all, "106");
        assertEquals(NoteActivity.class.getName(), note.getComponent().getClassName());
        NoteActivity noteScreen = Robolectric.buildActivity(NoteActivity.class, note).setup().get();
        assertEquals(server.store().feedItem("106", "501").getAsJsonObject("attributes").get("description").getAsString(),
                ((TextView) noteScreen.findViewById(R.id.note_content)).getText().toString());

        Intent picture = open(main, all, "102");
        assertEquals(SliderImageView.class.getName(), picture.getComponent().getClassName());
        SliderImageView slider = Robolectric.buildActivity(SliderImageView.class, picture).setup().get();
        assertEquals(1, ((ViewPager) slider.findViewById(R.id.viewPager)).getAdapter().getCount());

    }

    /** Scrolls the feed to the item's card, taps it and returns the activity the app starts. */
    static Intent open(MainActivity main, FilteredFeedsFragment feed, String id) throws Exception {
        int position = -1;
        for (int i = 0; i < feed.mFeedAdapter.getItemCount(); i++) {
            if (feed.mFeedAdapter.getItem(i).getFeedItem() != null
                    && id.equals(feed.mFeedAdapter.getItem(i).getFeedItem().getAttributes().getId())) {
                position = i;
            }
        }
        int at = position;
        feed.getRecyclerView().scrollToPosition(at);
        waitFor(() -> feed.getRecyclerView().findViewHolderForAdapterPosition(at) != null);
        Thread.sleep(1000); // a card tap within 800 ms of the last is dropped (EventQueue.CARD_CLICK)
        View card = feed.getRecyclerView().findViewHolderForAdapterPosition(at).itemView;
        if (!card.hasOnClickListeners()) { // a picture card is tapped on its image
            card = ((ViewGroup) card.findViewById(R.id.viewPager)).getChildAt(0);
        }
        card.performClick();
        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = shadowOf(main).getNextStartedActivity()) != null);
        return opened[0];
    }
}
