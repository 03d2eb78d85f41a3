package com.weldatra.advodroid.activityfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;



import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment;
import com.weldatra.advodroid.activityfeed.filters.FilteredFeedsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class BrowseFeedTest extends BackendTest {


    @Test
    public void mainOpensTheFeedWithTheMembershipsFilterTabs() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        FeedsFragment feeds = (FeedsFragment) main.bottomNavigationManager.tabsAdapter.getItem(0);
        waitFor(() -> feeds.binding != null && feeds.binding.tabLayout.getTabCount() == 3);
        assertEquals("Highlights", feeds.binding.tabLayout.getTabAt(1).getText().toString());
        FilteredFeedsFragment all = (FilteredFeedsFragment) feeds.pagerAdapter.getItem(0);
        waitFor(() -> all.getRecyclerView().getAdapter() != null && all.getRecyclerView().getAdapter().getItemCount() > 5);
    }

    @Test
    public void selectingAFilterTabWithUnviewedItemsResetsItsCounterOnTheServer() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        FeedsFragment feeds = (FeedsFragment) main.bottomNavigationManager.tabsAdapter.getItem(0);
        waitFor(() -> feeds.binding != null && feeds.binding.tabLayout.getTabCount() == 3);
        assertTrue(server.store().unviewed("501", PROGRAM_ID, "highlights") > 0);
        assertTrue(feeds.binding.tabLayout.getTabAt(1).getBadge().isVisible());

        feeds.binding.tabLayout.getTabAt(1).select();

        assertNull(feeds.binding.tabLayout.getTabAt(1).getBadge());
        waitFor(() -> server.store().unviewed("501", PROGRAM_ID, "highlights") == 0);
    }

    /** The feed tab's first filter ("all") of the MainActivity that signIn() opened. */
    static FilteredFeedsFragment allTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        FeedsFragment feeds = (FeedsFragment) main.bottomNavigationManager.tabsAdapter.getItem(0);
        waitFor(() -> feeds.pagerAdapter != null);
        return feeds.pagerAdapter.getItem(0);
    }
}
