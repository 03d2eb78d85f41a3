/*
 * Checks that a like reaches the test backend and that a guest is refused one. Each test signs in,
 * takes the feed's all tab, reads an item's id and its like count from the server store, acts
 * through the UI or the custom tab receiver, and then polls the store. The static likes helper
 * reads the count, and OpenFeedItemTest.open puts an item in the custom tab before its toolbar
 * heart is clicked.
 */
package com.weldatra.advodroid.activityfeed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.activityfeed.filters.FilteredFeedsFragment;
import com.weldatra.dh.android.googleplay.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LikeContentTest extends BackendTest {


    @Test
    public void likeButtonOnTheFirstCardLikesItOnTheServer() throws Exception {
        signIn();
        FilteredFeedsFragment all = BrowseFeedTest.allTab();
        RecyclerView list = all.getRecyclerView();
        // The feed fills in asynchronously, so the test waits until the first card is laid out
        // with its like icon; a click before that would find no view.
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.like_icon) != null);
        String id = all.mFeedAdapter.getItem(0).getFeedItem().getAttributes().getId();
        int likes = likes(id);

        list.getChildAt(0).findViewById(R.id.like_icon).performClick();

        // Passes only when the server count rises by exactly one, so a like counted twice also
        // fails: with 3 before the tap, only 4 satisfies the wait.
        waitFor(() -> likes(id) == likes + 1);
    }

    @Test
    public void guestIsRefusedALikeWithTheAppsToastAndOfferedToJoin() throws Exception {
        // The membership is made guest before signing in, so the session the app starts with is
        // already a guest's.
        server.store().setMembershipStatus(EMAIL, PROGRAM_ID, "guest");
        signIn();
        FilteredFeedsFragment all = BrowseFeedTest.allTab();
        MainActivity main = (MainActivity) all.requireActivity();
        RecyclerView list = all.getRecyclerView();
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.like_icon) != null);
        String id = all.mFeedAdapter.getItem(0).getFeedItem().getAttributes().getId();
        int likes = likes(id);

        list.getChildAt(0).findViewById(R.id.like_icon).performClick();

        assertEquals(main.getString(R.string.guest_mode_like_tap), ShadowToast.getTextOfLatestToast());
        // Nothing should happen, so there is no event to wait for; the fixed pause gives any stray
        // like request time to reach the server before the count is compared again.
        Thread.sleep(500);
        assertEquals(likes, likes(id));
        // After the refusal the fragment's join button must lead to AssetsLoadingActivity, read
        // from the activities the main screen has started.
        all.getView().findViewById(R.id.join_now_button).performClick();
        assertEquals(AssetsLoadingActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void heartInTheCustomTabToolbarLikesTheOpenedItem() throws Exception {
        signIn();
        FilteredFeedsFragment all = BrowseFeedTest.allTab();
        MainActivity main = (MainActivity) all.requireActivity();
        String id = all.mFeedAdapter.getItem(0).getFeedItem().getAttributes().getId();
        int likes = likes(id);
        // The heart acts on the item the custom tab shows, so the item is opened first.
        OpenFeedItemTest.open(all, id);

        // the browser fires the toolbar's pending intent with the clicked view and the page shown
        Intent click = shadowOf(CustomTabBroadcastReceiver.createActionPendingIntent(main, 1, id, null, "0", "HOME", null))
                .getSavedIntent()
                .putExtra("android.support.customtabs.extra.EXTRA_REMOTEVIEWS_CLICKED_ID", R.id.heart_icon)
                .setData(Uri.parse(server.baseUrl() + "web/contents/" + id));
        // The click intent is delivered straight to onReceive, not through a system broadcast,
        // with the clicked view id and the page URL the receiver reads.
        new CustomTabBroadcastReceiver().onReceive(main, click);

        waitFor(() -> likes(id) == likes + 1);
    }

    /**
     * Reads the item as the store holds it for "501" and returns reaction_counts.likes as an int.
     */
    static int likes(String id) {
        JsonObject a = server.store().feedItem(id, "501").getAsJsonObject("attributes");
        return a.getAsJsonObject("reaction_counts").get("likes").getAsInt();
    }
}
