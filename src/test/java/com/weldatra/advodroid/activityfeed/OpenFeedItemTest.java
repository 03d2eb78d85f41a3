package com.weldatra.advodroid.activityfeed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment;
import com.weldatra.advodroid.activityfeed.filters.FilteredFeedsFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class OpenFeedItemTest extends BackendTest {

    @Before
    public void noManagedConfig() {
        shadowOf((RestrictionsManager) RuntimeEnvironment.getApplication().getSystemService(Context.RESTRICTIONS_SERVICE))
                .setApplicationRestrictions(new Bundle());
    }

    @Test
    public void tappingALinkCardOpensItsPageAndMarksItViewed() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        FeedsFragment feeds = (FeedsFragment) main.bottomNavigationManager.tabsAdapter.getItem(0);
        waitFor(() -> feeds.pagerAdapter != null);
        FilteredFeedsFragment all = feeds.pagerAdapter.getItem(0);
        RecyclerView list = all.getRecyclerView();
        waitFor(() -> list.getChildCount() > 0);
        String id = all.mFeedAdapter.getItem(0).getFeedItem().getAttributes().getId();

        list.getChildAt(0).performClick();

        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(FeedWebViewActivity.class.getName(), opened[0].getComponent().getClassName());
        waitFor(() -> server.store().feedItem(id, "501").getAsJsonObject("attributes").get("viewed").getAsBoolean());
    }
}
