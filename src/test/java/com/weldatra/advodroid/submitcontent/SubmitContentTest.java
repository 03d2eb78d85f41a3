package com.weldatra.advodroid.submitcontent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelsSelectionActivity;
import com.weldatra.advodroid.submitcontent.crop.CropFragmentActivity;
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity;
import com.weldatra.dh.android.googleplay.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.nio.file.Files;
import java.time.Duration;

public class SubmitContentTest extends BackendTest {

    /** Signs in and waits until the profile the login loaded is in the app's cache (posting reads it). */
    static void signInWithProfile() throws Exception {
        signIn();
        waitFor(() -> CacheManager.getInstance().getProfileData() != null);
    }

    /** Picks a channel in ChannelsSelectionActivity started for result and hands the result back. */
    static void pickChannel(SubmitContentActivity editor, String name) throws Exception {
        ShadowActivity.IntentForResult forResult = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(ChannelsSelectionActivity.class.getName(), forResult.intent.getComponent().getClassName());
        ChannelsSelectionActivity selection = Robolectric.buildActivity(ChannelsSelectionActivity.class, forResult.intent).setup().get();
        RecyclerView list = selection.findViewById(R.id.channels_list);
        View[] row = new View[1];
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView label = list.getChildAt(i).findViewById(R.id.channel_name);
                if (label != null && name.equals(label.getText().toString())) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        row[0].performClick();
        selection.findViewById(R.id.done_button).performClick();
        shadowOf(editor).receiveResult(forResult.intent, shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());
    }

    /** Picks the channel in the editor's channel choice, once the channels are loaded, and taps Post. */
    static void post(SubmitContentActivity editor, String channel) throws Exception {
        waitFor(() -> !editor.submissionHandler.channelManager.getChannels().isEmpty());
        editor.viewModel.contentPost.performClick();
        pickChannel(editor, channel);
        waitFor(() -> editor.viewModel.contentPost.isEnabled());
        editor.viewModel.contentPost.performClick();
    }

    /** The attributes of the member's submission that came after the given count of them. */
    static JsonObject newSubmission(int before) throws Exception {
        waitFor(() -> server.store().submissionsOf(EMAIL).size() > before);
        return server.store().submissionsOf(EMAIL).get(0).getAsJsonObject("attributes");
    }

    /** The editor as the create tab's Note button starts it (SubmissionStatsClickHandler.startSubmitActivity). */
    static SubmitContentActivity noteEditor() {
        return Robolectric.buildActivity(SubmitContentActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SubmitContentActivity.class).putExtra("submit_content_type", SubmitContentType.NOTE)).setup().get();
    }

    @Before
    public void processAsAtStart() {
        startProcessLifecycle();
    }

    @Test
    public void noteIsSubmittedToTheChosenChannel() throws Exception {
        signInWithProfile();
        int before = server.store().submissionsOf(EMAIL).size();
        SubmitContentActivity editor = noteEditor();
        editor.viewModel.submitPreview.getTitle().setText("Welding bay 3");
        editor.viewModel.submitPreview.getDescription().setText("New fume extractors are in.");

        post(editor, "Events");

        JsonObject a = newSubmission(before);
        assertEquals("note", a.get("content_type").getAsString());
        assertEquals("Welding bay 3", a.get("title").getAsString());
        assertEquals("New fume extractors are in.", a.get("description").getAsString());
        assertEquals("24", a.getAsJsonArray("content_channel_ids").get(0).getAsString());
        // program 1 publishes submitted content without approval
        assertEquals("published", a.get("publication_state").getAsString());
    }

    @Test
    public void linkSharedFromAnotherAppIsPreviewedAndSubmitted() throws Exception {
        signInWithProfile();
        int before = server.store().submissionsOf(EMAIL).size();
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Worth a read: https://news.weldatra.example/safety-week")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(share, 0);
        assertEquals(SubmitContentActivity.class.getName(), target.activityInfo.name);
        SubmitContentActivity editor = Robolectric.buildActivity(SubmitContentActivity.class,
                share.setClassName(target.activityInfo.packageName, target.activityInfo.name)).setup().get();

        waitFor(() -> "news.weldatra.example".equals(editor.viewModel.submitPreview.getTitle().getText().toString()));
        post(editor, "Shop Floor Stories");

        JsonObject a = newSubmission(before);
        assertEquals("link", a.get("content_type").getAsString());
        assertEquals("https://news.weldatra.example/safety-week", a.get("external_content_url").getAsString());
        assertEquals("news.weldatra.example", a.get("title").getAsString());
    }

    /** Answers the editor's CropFragmentActivity (picture check or video trim) with "Use". */
    static void useInCrop(SubmitContentActivity editor) {
        ShadowActivity.IntentForResult forResult = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(CropFragmentActivity.class.getName(), forResult.intent.getComponent().getClassName());
        CropFragmentActivity crop = Robolectric.buildActivity(CropFragmentActivity.class, forResult.intent).setup().get();
        crop.onUse();
        shadowOf(editor).receiveResult(forResult.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    @Test
    public void sharedPictureIsUploadedToThePresignedUrlAndSubmitted() throws Exception {
        signInWithProfile();
        int before = server.store().submissionsOf(EMAIL).size();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bay3.png");
        Files.write(picture.toPath(), PNG);
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture))
                .setClass(RuntimeEnvironment.getApplication(), SubmitContentActivity.class);
        SubmitContentActivity editor = Robolectric.buildActivity(SubmitContentActivity.class, share).setup().get();
        useInCrop(editor);
        waitFor(() -> !editor.submissionHandler.contentModel.mSelectedContentPaths.isEmpty());
        editor.viewModel.submitPreview.getTitle().setText("Bay 3 after the refit");
        post(editor, "Events");

        JsonObject a = newSubmission(before);
        assertEquals("image", a.get("content_type").getAsString());
        assertEquals("Bay 3 after the refit", a.get("title").getAsString());
        assertArrayEquals(PNG, server.store().file(a.get("background_image_url").getAsString()));
    }

    @Test
    public void sharedVideoOverTheProgramLimitGoesThroughTheTranscoderThenUploads() throws Exception {
        server.store().setMaxVideoUploadSize(PROGRAM_ID, 16);
        signInWithProfile();
        int before = server.store().submissionsOf(EMAIL).size();
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dcim.mkdirs();
        File clip = new File(dcim, "weld-seam.mp4");
        byte[] bytes = "not really an mp4, but more than sixteen bytes".getBytes();
        Files.write(clip.toPath(), bytes);
        Intent share = new Intent(Intent.ACTION_SEND).setType("video/mp4").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(clip))
                .setClass(RuntimeEnvironment.getApplication(), SubmitContentActivity.class);
        SubmitContentActivity editor = Robolectric.buildActivity(SubmitContentActivity.class, share).setup().get();
        useInCrop(editor);
        waitFor(() -> !editor.submissionHandler.contentModel.mSelectedContentPaths.isEmpty());
        post(editor, "Events");

        // no codecs here: the transcoder fails and UploadVideoJob uploads the original file
        JsonObject a = newSubmission(before);
        assertEquals("video", a.get("content_type").getAsString());
        assertArrayEquals(bytes, server.store().file(a.getAsJsonObject("video").get("url").getAsString()));
    }

    @Test
    public void firstPostWithoutALastNameAsksForItThenSubmits() throws Exception {
        server.store().setUserField(EMAIL, "last_name", "");
        signInWithProfile();
        int before = server.store().submissionsOf(EMAIL).size();
        SubmitContentActivity editor = noteEditor();
        editor.viewModel.submitPreview.getDescription().setText("Gas bottles moved to cage B.");
        post(editor, "Events");

        ShadowActivity.IntentForResult forResult = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(ConfirmIdentityActivity.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals(before, server.store().submissionsOf(EMAIL).size());
        ConfirmIdentityActivity confirm = Robolectric.buildActivity(ConfirmIdentityActivity.class, forResult.intent).setup().get();
        assertFalse(confirm.viewModel.next.isEnabled());
        confirm.viewModel.lastName.setText("Morgan-Reyes");
        confirm.viewModel.next.performClick();
        waitFor(confirm::isFinishing);
        // more than EventQueue's double-tap guard (550 ms) after the first Post tap, on either clock
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        Thread.sleep(600);
        shadowOf(editor).receiveResult(forResult.intent, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());

        assertEquals("Morgan-Reyes", server.store().profile(EMAIL).get("last_name").getAsString());
        assertEquals("Gas bottles moved to cage B.", newSubmission(before).get("description").getAsString());
    }

    @Test
    public void editedSubmissionIsSavedOnTheServer() throws Exception {
        signInWithProfile();
        Feed pending = new Gson().fromJson(server.store().feedItem("601", "501"), Feed.class);
        // the post's overflow menu "Edit" (BottomSheetOverFlowMenu) in the activity showing the post
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SubmitContentActivity.launchEditSubmission(host, pending);
        Intent started = shadowOf(host).getNextStartedActivity();
        SubmitContentActivity editor = Robolectric.buildActivity(SubmitContentActivity.class, started).setup().get();
        assertEquals("Idea: a tool library in bay 2", editor.viewModel.submitPreview.getTitle().getText().toString());
        editor.viewModel.submitPreview.getTitle().setText("Idea: a shared tool library");
        post(editor, "Events");

        waitFor(() -> "Idea: a shared tool library".equals(
                server.store().feedItem("601", "501").getAsJsonObject("attributes").get("title").getAsString()));
        assertEquals("24", server.store().feedItem("601", "501").getAsJsonObject("attributes")
                .getAsJsonArray("content_channel_ids").get(0).getAsString());
    }

    @Test
    public void postStaysOffUntilTheRequiredTextAndAChannelAreThere() throws Exception {
        signInWithProfile();
        SubmitContentActivity editor = noteEditor();
        waitFor(() -> !editor.submissionHandler.channelManager.getChannels().isEmpty());
        editor.viewModel.contentPost.performClick();
        pickChannel(editor, "Events");
        waitFor(() -> !editor.submissionHandler.contentModel.mContentChannels.isEmpty());
        assertFalse(editor.viewModel.contentPost.isEnabled());
        editor.viewModel.submitPreview.getDescription().setText("   ");
        assertFalse(editor.viewModel.contentPost.isEnabled());
        editor.viewModel.submitPreview.getDescription().setText("Forklift training on Friday.");
        assertTrue(editor.viewModel.contentPost.isEnabled());
    }

    @Test
    public void channelChoiceOffersOnlyChannelsTheMemberMaySubmitTo() throws Exception {
        signInWithProfile();
        SubmitContentActivity editor = noteEditor();
        waitFor(() -> !editor.submissionHandler.channelManager.getChannels().isEmpty());
        editor.viewModel.contentPost.performClick();
        ChannelsSelectionActivity selection = Robolectric.buildActivity(ChannelsSelectionActivity.class,
                shadowOf(editor).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView list = selection.findViewById(R.id.channels_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.channel_name);
            if (label != null) offered.add(label.getText().toString());
        }
        // "Safety First" takes no submissions and the home channel "Company News" is not offered; channels the member
        // publishes to as owner ("Shop Floor Stories") come before those that need approval ("Events")
        assertEquals(Arrays.asList("Shop Floor Stories", "Events"), offered);
    }

    /** A 1x1 PNG. */
    public static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
}
