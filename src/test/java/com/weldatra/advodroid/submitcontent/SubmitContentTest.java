package com.weldatra.advodroid.submitcontent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.bottomnav.BottomNavigationManager;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.login.LoginBootStrapActivity;
import com.weldatra.advodroid.mediaPicker.internal.ui.MediaSelectionFragment;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelsSelectionActivity;
import com.weldatra.advodroid.submitcontent.crop.CropFragmentActivity;
import com.weldatra.advodroid.ui.common.UrlEntryDialogFragment;
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.dh.android.googleplay.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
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

    /** Picks the channel in the editor's channel choice (Post's first tap), once the channels are loaded. */
    static void chooseChannel(SubmitContentActivity editor, String channel) throws Exception {
        waitFor(() -> !editor.submissionHandler.channelManager.getChannels().isEmpty());
        editor.viewModel.contentPost.performClick();
        pickChannel(editor, channel);
        waitFor(() -> editor.viewModel.contentPost.isEnabled());
    }

    /**
     * Picks the channel, then taps Post, as a person would: not within the app's double-tap interval (EventQueue.CLICK)
     * of the create tab's tap, which the editor would take for a repeated tap and drop.
     */
    static void post(SubmitContentActivity editor, String channel) throws Exception {
        chooseChannel(editor, channel);
        Thread.sleep(EventQueue.CLICK.getInterval() + 1);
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

    /** A text with a link in it, as another app's share sheet sends it. */
    static Intent sharedLink() {
        return new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Worth a read: https://news.weldatra.example/safety-week");
    }

    /** Shares into the app as another app's share sheet does: the activity the manifest gives SEND to, started. */
    static LauncherActivity shareIn(Intent share) {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo target = app.getPackageManager().resolveActivity(new Intent(share).setPackage(app.getPackageName()), 0);
        assertEquals(LauncherActivity.class.getName(), target.activityInfo.name);
        return Robolectric.buildActivity(LauncherActivity.class,
                share.setClassName(target.activityInfo.packageName, target.activityInfo.name)).setup().get();
    }

    /** Waits until an activity of the type has been started, passing over others, and returns the intent it got. */
    static Intent started(Class<? extends Activity> type) throws Exception {
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            boolean found = next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName());
            if (next != null && !found) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return found;
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The editor that was started last, built. */
    static SubmitContentActivity startedEditor() throws Exception {
        return Robolectric.buildActivity(SubmitContentActivity.class, started(SubmitContentActivity.class)).setup().get();
    }

    /** The editor that the Main started next opens with the share the launcher kept (MainActivity.onResume). */
    static SubmitContentActivity editorThroughMain() throws Exception {
        Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
        return startedEditor();
    }

    /** Signed in, a share goes from the launcher through Main to the editor at once. */
    static SubmitContentActivity sharedWhileSignedIn(Intent share) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // drop Main, which the sign-in opened
        shareIn(share);
        return editorThroughMain();
    }

    /** Posts the link to news.weldatra.example, once its preview is in, and checks what the server holds. */
    static void postsTheLink(SubmitContentActivity editor, int before) throws Exception {
        waitFor(() -> "news.weldatra.example".equals(editor.viewModel.submitPreview.getTitle().getText().toString()));
        post(editor, "Shop Floor Stories");

        JsonObject a = newSubmission(before);
        assertEquals("link", a.get("content_type").getAsString());
        assertEquals("https://news.weldatra.example/safety-week", a.get("external_content_url").getAsString());
        assertEquals("news.weldatra.example", a.get("title").getAsString());
    }

    @Test
    public void linkSharedFromAnotherAppIsPreviewedAndSubmitted() throws Exception {
        signInWithProfile();
        int before = server.store().submissionsOf(EMAIL).size();
        postsTheLink(sharedWhileSignedIn(sharedLink()), before);
    }

    @Test
    public void textSharedWhileSignedOutReachesTheEditorAfterLogIn() throws Exception {
        int before = server.store().submissionsOf(EMAIL).size();
        shareIn(sharedLink());
        assertEquals(LoginBootStrapActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        signInWithProfile();
        postsTheLink(editorThroughMain(), before);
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
        SubmitContentActivity editor = sharedWhileSignedIn(new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture)));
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
        SubmitContentActivity editor = sharedWhileSignedIn(new Intent(Intent.ACTION_SEND).setType("video/mp4")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(clip)));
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

    @Test
    public void noteSavedAsADraftFromThePublishSettingsSheet() throws Exception {
        signInWithProfile();
        int before = server.store().submissionsOf(EMAIL).size();
        SubmitContentActivity editor = noteEditor();
        editor.viewModel.submitPreview.getDescription().setText("Welding rota for May, not final yet.");
        chooseChannel(editor, "Events");

        editor.viewModel.publishSettings.performClick();
        waitFor(() -> editor.getSupportFragmentManager().findFragmentByTag("SubmitPreferenceBottomSheet") != null);
        View sheet = editor.getSupportFragmentManager().findFragmentByTag("SubmitPreferenceBottomSheet").requireView();
        for (int row : new int[]{R.id.commetable, R.id.transaltable, R.id.shareable, R.id.save, R.id.archive, R.id.draft}) {
            assertFalse(((TextView) sheet.findViewById(row)).getText().toString().isEmpty());
        }
        TextView draft = sheet.findViewById(R.id.draft);
        assertEquals(View.VISIBLE, draft.getVisibility());
        assertEquals(editor.getString(R.string.save_draft), draft.getText().toString());
        draft.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        JsonObject a = newSubmission(before);
        assertEquals("Welding rota for May, not final yet.", a.get("description").getAsString());
        assertEquals("draft", a.get("publication_state").getAsString());
    }

    /** The Main that createTab() built, for a test that recreates it. */
    static ActivityController<MainActivity> mainScreen;

    /** The create tab of the Main that signIn() opened, shown. */
    static SubmissionStatsFragment createTab() throws Exception {
        mainScreen = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
        MainActivity main = mainScreen.get();
        BottomNavigationManager nav = main.bottomNavigationManager;
        int index = nav.tabsAdapter.indexOfTab("create_article");
        nav.bottomNavigation.setCurrentItem(index);
        SubmissionStatsFragment tab = (SubmissionStatsFragment) nav.tabsAdapter.getItem(index);
        waitFor(() -> tab.viewModel != null && tab.viewModel.submissionButtonsContainer.getChildCount() == 5);
        return tab;
    }

    /** Taps a type button of the create tab: 0 Photo, 1 Video, 2 Link, 3 Note, 4 Article. */
    static void tap(SubmissionStatsFragment tab, int button) {
        tab.viewModel.submissionButtonsContainer.getChildAt(button).findViewById(R.id.submission_type_btn).performClick();
    }

    /** The device's media store ({@code content://media}): the pictures in the public Pictures folder, newest first. */
    public static class PictureStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE,
                    MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE});
            File[] pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
            Arrays.sort(pictures, (a, b) -> b.getName().compareTo(a.getName()));
            for (int i = 0; i < pictures.length; i++) {
                cursor.addRow(new Object[]{i + 1, "image/png", pictures[i].getPath(), pictures[i].length()});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void photoAllowedAtTheStoragePromptPostsThePicturesPicked() throws Exception {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        Files.write(new File(folder, "bay1.png").toPath(), PNG);
        Files.write(new File(folder, "bay2.png").toPath(), PNG);
        Robolectric.setupContentProvider(PictureStore.class, MediaStore.AUTHORITY);
        signInWithProfile();
        int before = server.store().submissionsOf(EMAIL).size();
        SubmissionStatsFragment tab = createTab();
        tap(tab, 0);

        // the app's reason for asking, then the system's prompt, answered "Allow"
        MainActivity main = (MainActivity) tab.requireActivity();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("PermissionDialogFragment") != null);
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PermissionDialogFragment"))
                .getDialog().findViewById(R.id.permission_button).performClick();
        ShadowActivity.PermissionsRequest prompt = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, prompt.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        SubmitContentActivity editor = startedEditor();
        waitFor(() -> editor.submissionHandler.mediaSelectionFragment != null && editor.submissionHandler.mediaSelectionFragment.getView() != null);
        MediaSelectionFragment picker = editor.submissionHandler.mediaSelectionFragment;
        RecyclerView grid = (RecyclerView) ((ViewGroup) picker.getView()).getChildAt(1);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 4000);
        assertEquals(3, grid.getChildCount()); // the camera tile and the two pictures
        grid.getChildAt(1).performClick();
        grid.getChildAt(2).performClick();
        picker.applyButton.performClick();
        assertEquals(2, editor.submissionHandler.contentModel.mSelectedContentPaths.size());
        editor.viewModel.submitPreview.getTitle().setText("Bays 1 and 2 after the refit");
        post(editor, "Events");

        JsonObject a = newSubmission(before);
        assertEquals("image", a.get("content_type").getAsString());
        assertEquals("Bays 1 and 2 after the refit", a.get("title").getAsString());
        assertEquals(2, a.getAsJsonArray("background_image_urls").size());
        for (JsonElement image : a.getAsJsonArray("background_image_urls")) {
            assertArrayEquals(PNG, server.store().file(image.getAsJsonObject().get("url").getAsString()));
        }
    }

    @Test
    public void aStoragePromptRestoredByARotationWithoutItsButtonsIsClosed() throws Exception {
        signInWithProfile();
        tap(createTab(), 0);
        waitFor(() -> mainScreen.get().getSupportFragmentManager().findFragmentByTag("PermissionDialogFragment") != null);
        mainScreen.recreate();
        waitFor(() -> mainScreen.get().getSupportFragmentManager().findFragmentByTag("PermissionDialogFragment") == null);
    }

    @Test
    public void linkFromTheCreateTabIsPostedWithoutATitle() throws Exception {
        signInWithProfile();
        int before = server.store().submissionsOf(EMAIL).size();
        tap(createTab(), 2);
        SubmitContentActivity editor = startedEditor();

        waitFor(() -> editor.getSupportFragmentManager().findFragmentByTag(UrlEntryDialogFragment.TAG) != null);
        UrlEntryDialogFragment entry = (UrlEntryDialogFragment) editor.getSupportFragmentManager().findFragmentByTag(UrlEntryDialogFragment.TAG);
        assertEquals(View.GONE, entry.binding.titleContainer.getVisibility());
        entry.binding.urlEntry.setText("https://news.weldatra.example/safety-week");
        ((AlertDialog) entry.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        postsTheLink(editor, before);
    }

    /** A 1x1 PNG. */
    public static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
}
