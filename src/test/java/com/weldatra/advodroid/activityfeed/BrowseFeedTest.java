/*
 * Drives the feed tab of the main screen after sign-in: its filter tabs and search button, the
 * unviewed badge on the highlights tab, and pull-to-refresh picking up a post another member made.
 * feedTab builds MainActivity from the intent left pending on the application and returns its
 * first tab. allTab also waits until the first filter page shows cards. The tests reach the feed
 * through these helpers and compare what the screen shows with the server's store.
 */
package com.weldatra.advodroid.activityfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment;
import com.weldatra.advodroid.activityfeed.filters.FilteredFeedsFragment;
import com.weldatra.advodroid.assistant.AssistantContentActivity;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class BrowseFeedTest extends BackendTest {


    @Test
    public void mainOpensTheFeedWithTheMembershipsFilterTabs() throws Exception {
        signIn();
        FeedsFragment feeds = feedTab();
        // Three filter tabs are expected, with Highlights at index 1.
        waitFor(() -> feeds.binding.tabLayout.getTabCount() == 3);
        assertEquals("Highlights", feeds.binding.tabLayout.getTabAt(1).getText().toString());
        FilteredFeedsFragment all = (FilteredFeedsFragment) feeds.pagerAdapter.getItem(0);
        // More than 5 items must be loaded into the first page's adapter.
        waitFor(() -> all.getRecyclerView().getAdapter() != null && all.getRecyclerView().getAdapter().getItemCount() > 5);

        feeds.binding.searchButton.performClick();
        // The search button starts a link intent. Running it through DeeplinkHandler must in turn
        // start AssistantContentActivity on the application.
        Intent link = shadowOf(feeds.requireActivity()).getNextStartedActivity();
        Robolectric.buildActivity(DeeplinkHandler.class, link).setup();
        assertEquals(AssistantContentActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void selectingAFilterTabWithUnviewedItemsResetsItsCounterOnTheServer() throws Exception {
        signIn();
        FeedsFragment feeds = feedTab();
        waitFor(() -> feeds.binding.tabLayout.getTabCount() == 3);
        // Before selection the store counts unviewed highlights for 501 in this program, and the
        // tab shows a visible badge.
        assertTrue(server.store().unviewed("501", PROGRAM_ID, "highlights") > 0);
        assertTrue(feeds.binding.tabLayout.getTabAt(1).getBadge().isVisible());

        feeds.binding.tabLayout.getTabAt(1).select();

        // The badge is removed at once on selection. The server's counter drops to 0 later and is
        // waited for.
        assertNull(feeds.binding.tabLayout.getTabAt(1).getBadge());
        waitFor(() -> server.store().unviewed("501", PROGRAM_ID, "highlights") == 0);
    }

    @Test
    public void pullingTheFeedDownShowsWhatAColleaguePostedSince() throws Exception {
        signIn();
        FilteredFeedsFragment all = allTab();
        FeedsFragment feeds = (FeedsFragment) all.getParentFragment();
        String text = "Forklift training moved to Thursday";
        // The post is made straight over HTTP as another member, with a session the store opens
        // for that member, so the app only learns of it on refresh. The description has no quotes,
        // so the hand-built JSON body stays valid.
        HttpURLConnection post = (HttpURLConnection) new URL(server.baseUrl() + "api/v2/submissions?program=" + PROGRAM_ID).openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.setRequestProperty("Authorization", "WeldaTraAuth sessionId=\"" + server.store().signIn("jordan.lee@weldatra.example", PROGRAM_ID) + "\"");
        try (OutputStream out = post.getOutputStream()) {
            out.write(("{\"description\":\"" + text + "\",\"color\":\"#FFCC80\",\"content_channel_ids_list\":\"23\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());

        // setRefreshing(true) alone does not call the refresh listener. The listener is therefore
        // read from the layout's private mListener field and called directly, as a user's pull
        // would.
        feeds.binding.swipeContainer.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(feeds.binding.swipeContainer, "mListener")).onRefresh();

        waitFor(() -> {
            // Page 0 is read afresh on each check, and the new post must be its first item.
            FilteredFeedsFragment shown = feeds.pagerAdapter.getItem(0);
            return shown.mFeedAdapter != null && shown.mFeedAdapter.getItemCount() > 0 && shown.mFeedAdapter.getItem(0) != null
                    && text.equals(shown.mFeedAdapter.getItem(0).getFeedItem().getAttributes().getDescription());
        });
        // Once the new post is shown, the refresh indicator must be off.
        assertFalse(feeds.binding.swipeContainer.isRefreshing());
    }

    /** The feed tab's first filter ("all") of the MainActivity that signIn() opened, once it shows cards. */
    static FilteredFeedsFragment allTab() throws Exception {
        FeedsFragment feeds = feedTab();
        // Waits for child views in the RecyclerView, so cards are laid out and not only bound to
        // an adapter.
        waitFor(() -> feeds.pagerAdapter.getItem(0).getRecyclerView().getChildCount() > 0);
        return feeds.pagerAdapter.getItem(0);
    }

    /** The feed tab of the MainActivity that signIn() opened, once it has made its filter pages. */
    static FeedsFragment feedTab() throws Exception {
        // The next started activity intent on the application is taken as MainActivity's and used
        // to build it. Tab 0 of its bottom navigation is the feed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        FeedsFragment feeds = (FeedsFragment) main.bottomNavigationManager.tabsAdapter.getItem(0);
        waitFor(() -> feeds.binding != null && feeds.pagerAdapter != null);
        return feeds;
    }
}
