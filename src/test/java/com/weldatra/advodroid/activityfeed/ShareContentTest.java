/*
 * Covers sharing a card to another app and copying a card's text. The share test registers a fake
 * chat app for plain-text sends, taps the first card's share icon, builds the
 * ShareIntentBlankActivity that this starts, and picks the only target on its bottom sheet, and
 * the server must then list that package among the item's shares. The copy test long-presses the
 * first card's description, confirms the dialog, and compares the clipboard with the card model's
 * description.
 */
package com.weldatra.advodroid.activityfeed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.activityfeed.filters.FilteredFeedsFragment;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.dh.android.googleplay.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ShareContentTest extends BackendTest {


    @Test
    public void sharingTheFirstCardToAnAppRecordsTheEngagementWithItsTrackableLink() throws Exception {
        // a chat app on the device takes plain-text shares
        ResolveInfo chat = new ResolveInfo();
        chat.activityInfo = new ActivityInfo();
        chat.activityInfo.packageName = "com.example.chat";
        chat.activityInfo.name = "com.example.chat.ShareActivity";
        chat.activityInfo.applicationInfo = new ApplicationInfo();
        chat.activityInfo.applicationInfo.packageName = "com.example.chat";
        // The target is keyed to ACTION_SEND with type text/plain, so only a query for that intent
        // lists it; it is registered before sign-in so that it is in place when the sheet looks
        // for targets.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), chat);
        signIn();
        FilteredFeedsFragment all = BrowseFeedTest.allTab();
        MainActivity main = (MainActivity) all.requireActivity();
        RecyclerView list = all.getRecyclerView();
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.share_icon) != null);
        String id = all.mFeedAdapter.getItem(0).getFeedItem().getAttributes().getId();

        // The share icon only starts an activity; Robolectric does not launch it, so the test
        // builds it from the captured intent.
        list.getChildAt(0).findViewById(R.id.share_icon).performClick();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(ShareIntentBlankActivity.class.getName(), started[0].getComponent().getClassName());
        ShareIntentBlankActivity share = Robolectric.buildActivity(ShareIntentBlankActivity.class, started[0]).setup().get();
        // The bottom sheet is added by tag after the activity starts, so it is waited for before
        // its dialog is read.
        waitFor(() -> share.getSupportFragmentManager().findFragmentByTag("BottomSheetShareDialog") != null);
        DialogFragment sheet = (DialogFragment) share.getSupportFragmentManager().findFragmentByTag("BottomSheetShareDialog");
        RecyclerView targets = sheet.getDialog().findViewById(R.id.share_list);
        // The chat app is the only registered share target, so the list must show exactly one
        // entry.
        waitFor(() -> targets.getChildCount() == 1);
        targets.getChildAt(0).findViewById(R.id.image).performClick();

        // The server records the chosen app by its package name in the item's
        // shared_to_social_networks array.
        waitFor(() -> server.store().feedItem(id, "501").getAsJsonObject("attributes")
                .getAsJsonArray("shared_to_social_networks").toString().contains("com.example.chat"));
    }

    @Test
    public void longPressOnACardsTextOffersToCopyIt() throws Exception {
        signIn();
        FilteredFeedsFragment all = BrowseFeedTest.allTab();
        TextView[] text = new TextView[1];
        // The one-element array lets the wait hand out the text view once the first card exists
        // and has its description.
        waitFor(() -> (text[0] = all.getRecyclerView().getChildAt(0).findViewById(R.id.description_text)) != null);
        text[0].performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the confirm button posted to the main looper, so that the clip is set
        // before the clipboard is read.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        // The first feed item is cast to ArticleCardModel, so this test needs an article card at
        // the top of the feed.
        assertEquals(((ArticleCardModel) all.mFeedAdapter.getItem(0)).getDescription(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
