/*
 * Taps the bookmark icon on the first feed card after sign-in. It then waits until the server's
 * copy of that item, read for 501, has bookmarked set to true.
 */
package com.weldatra.advodroid.activityfeed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activityfeed.filters.FilteredFeedsFragment;
import com.weldatra.dh.android.googleplay.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class BookmarkContentTest extends BackendTest {


    @Test
    public void bookmarkIconOnTheFirstCardBookmarksItOnTheServer() throws Exception {
        signIn();
        FilteredFeedsFragment all = BrowseFeedTest.allTab();
        RecyclerView list = all.getRecyclerView();
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.bookmark_icon) != null);
        // The id is read from adapter item 0 before the click, matching the card at child 0 whose
        // icon is tapped.
        String id = all.mFeedAdapter.getItem(0).getFeedItem().getAttributes().getId();

        list.getChildAt(0).findViewById(R.id.bookmark_icon).performClick();

        waitFor(() -> server.store().feedItem(id, "501").getAsJsonObject("attributes").get("bookmarked").getAsBoolean());
    }
}
