/*
 * Opens the bookmark content list for the signed-in profile. It checks that some view in it shows
 * the description the server stores for item 102, found by walking the view tree with hasText.
 */
package com.weldatra.advodroid.activityfeed;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.contentlists.fragment.BookmarkListFragment;
import com.weldatra.advodroid.ApplicationConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class BookmarksListTest extends BackendTest {

    @Test
    public void menuBookmarksListsTheUsersBookmarkedPosts() throws Exception {
        signIn();
        ContentListActivity bookmarks = Robolectric.buildActivity(ContentListActivity.class,
                ContentListActivity.createIntent(RuntimeEnvironment.getApplication(), ApplicationConstants.ContentListType.BOOKMARK,
                        StateManager.getProfileId(RuntimeEnvironment.getApplication()))).setup().get();
        BookmarkListFragment all = null;
        for (Fragment f : bookmarks.getSupportFragmentManager().getFragments()) {
            // Keeps the first BookmarkListFragment found; the null check skips any later one.
            if (f instanceof BookmarkListFragment && all == null) all = (BookmarkListFragment) f;
        }
        // Copied into an effectively final local so the lambdas below can read it.
        BookmarkListFragment list = all;
        waitFor(() -> list.mViewBinder.contentList.getAdapter() != null && list.mViewBinder.contentList.getAdapter().getItemCount() > 0);
        // An adapter with items is not enough. The rows must also be laid out as child views
        // before their text can be searched.
        waitFor(() -> list.mViewBinder.contentList.getChildCount() > 0);
        // the seed user has bookmarked item 102, a picture
        assertTrue(hasText(list.mViewBinder.contentList,
                server.store().feedItem("102", "501").getAsJsonObject("attributes").get("description").getAsString()));
    }

    /**
     * A depth-first walk that returns true at the first TextView whose whole text equals the given
     * string. Partial matches do not count, and a view with no match anywhere below it gives
     * false.
     */
    static boolean hasText(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
