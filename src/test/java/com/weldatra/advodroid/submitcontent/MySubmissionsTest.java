/*
 * Opens ContentListActivity on the drafts short list of submission summaries for user 501 after
 * sign-in. It checks that submission 602 is in the list and 601 is not, polling because the list
 * loads from the test backend.
 */
package com.weldatra.advodroid.submitcontent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;


import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.contentlists.fragment.SubmitSummaryListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MySubmissionsTest extends BackendTest {

    @Test
    public void draftsListShowsOnlyMyDrafts() throws Exception {
        signIn();
        // the "Drafts" short list of the create tab (ShortListCardModelClickHandler.openContentList)
        ContentListActivity list = Robolectric.buildActivity(ContentListActivity.class, ContentListActivity.newIntent(
                RuntimeEnvironment.getApplication(), null, null, ApplicationConstants.ContentListType.SUBMISSION_SUMMARY, "",
                "501", ApplicationConstants.ShortListType.DRAFT)).setup().get();
        // The drafts list is the first fragment in the activity's fragment manager.
        SubmitSummaryListFragment drafts = (SubmitSummaryListFragment) list.getSupportFragmentManager().getFragments().get(0);
        // getPositionForId gives -1 for an id not in the adapter, so waiting for 602 makes sure
        // the load finished before 601's absence is checked.
        waitFor(() -> drafts.feedAdapter.getPositionForId("602") >= 0);
        assertEquals(-1, drafts.feedAdapter.getPositionForId("601"));
    }
}
