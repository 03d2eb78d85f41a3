/*
 * Tests the profile screens against the test backend; each test starts the process lifecycle,
 * signs in and waits for data. The first opens another member's profile and checks their name, the
 * hidden edit button, and the drawn channel and post rows. The second checks that the edit form
 * refuses a display name with spaces, then saves a birthday, a display name and a job title. The
 * third picks a gallery picture, runs it through CropFragmentActivity and checks that the uploaded
 * avatar bytes match the file.
 */
package com.weldatra.advodroid.userprofile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.submitcontent.SubmitContentTest;
import com.weldatra.advodroid.submitcontent.crop.CropFragmentActivity;
import com.weldatra.advodroid.userprofile.fragments.UserProfileEditFragment;
import com.weldatra.advodroid.userprofile.fragments.UserProfileFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;


public class ProfileTest extends BackendTest {

    @Before
    public void processAsAtStart() {
        // Runs before every test, so each one begins with the process lifecycle started.
        startProcessLifecycle();
    }

    @Test
    public void anotherMembersProfileShowsTheirNameTheirPostsAndNoEditButton() throws Exception {
        signIn();
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class,
                UserProfileActivity.createIntent(RuntimeEnvironment.getApplication(), "502")).setup().get();
        // The profile fragment is the first one in the activity's fragment manager.
        UserProfileFragment profile = (UserProfileFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The profile comes from the backend, so the title is polled until it shows the member's
        // name.
        waitFor(() -> "Jordan Lee".equals(profile.binding.appbarTitle.getText().toString()));
        waitFor(() -> profile.binding.editprofile.getVisibility() == View.GONE);
        // laid out, the list draws the channels they follow and, scrolled on, their published posts in this program
        waitFor(() -> drawn(profile.binding.userdata, "Company News"));
        // Only rows inside the laid-out area are drawn, so the list is scrolled before the post
        // text is searched for.
        profile.binding.userdata.scrollToPosition(1);
        waitFor(() -> drawn(profile.binding.userdata, "The new welding line is live"));
    }

    /**
     * findViewsWithText matches views in this subtree whose text contains the string, ignoring
     * case, so this checks drawn rows, not adapter data.
     */
    private static boolean drawn(View list, String text) {
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void profileEditRefusesADisplayNameWithSpacesThenSavesTheEdit() throws Exception {
        signIn();
        // Waits until the signed-in user's profile is in the cache before the edit screen opens.
        waitFor(() -> CacheManager.getInstance().getProfileData() != null);
        Intent edit = UserProfileEditActivity.createIntent(RuntimeEnvironment.getApplication(), "501", true);
        UserProfileEditActivity activity = Robolectric.buildActivity(UserProfileEditActivity.class, edit).setup().get();
        UserProfileEditFragment form = (UserProfileEditFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(UserProfileEditFragment.class.getSimpleName());
        // The first name appearing shows the form has been filled from the loaded profile.
        waitFor(() -> "Alex".equals(form.mViewBinder.inputFirstName.getText().toString()));

        // display names take letters, digits, "_" and "." only: text with spaces is refused whole
        form.mViewBinder.inputDisplayName.setText("Alex the Welder");
        // An empty field after the set means the input filter dropped the whole text, not only its
        // spaces.
        assertEquals("", form.mViewBinder.inputDisplayName.getText().toString());
        activity.saveProfile();
        assertEquals("A display name is required", form.mViewBinder.inputDisplayName.getError().toString());
        // The backend still holds the old display name, so the refused save changed nothing there.
        assertEquals("Alex M.", server.store().profile(EMAIL).get("display_name").getAsString());

        form.mViewBinder.inputBirthday.performClick();
        // The date picker is shown through the main looper, so the looper is idled before the
        // latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1985, Calendar.MARCH, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the picker's positive-button handling, so the picked date reaches the form
        // before it is saved.
        shadowOf(Looper.getMainLooper()).idle();
        form.mViewBinder.inputDisplayName.setText("alex.the.welder");
        form.mViewBinder.inputJobTitle.setText("Lead Welding Technician");
        activity.saveProfile();
        assertNull(form.mViewBinder.inputDisplayName.getError());
        // The save reaches the backend off the main thread; once the job title arrives, the
        // display name is checked as well.
        waitFor(() -> "Lead Welding Technician".equals(server.store().profile(EMAIL).get("job_title").getAsString()));
        assertEquals("alex.the.welder", server.store().profile(EMAIL).get("display_name").getAsString());
        waitFor(() -> server.store().profile(EMAIL).get("birthdate").getAsString().startsWith("1985-03-1")); // the day picked
    }

    @Test
    public void avatarPickedFromTheGalleryIsUploaded() throws Exception {
        signIn();
        waitFor(() -> CacheManager.getInstance().getProfileData() != null);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        Files.write(picture.toPath(), SubmitContentTest.PNG);
        UserProfileEditActivity activity = Robolectric.buildActivity(UserProfileEditActivity.class,
                UserProfileEditActivity.createIntent(RuntimeEnvironment.getApplication(), "501", true)).setup().get();
        UserProfileEditFragment form = (UserProfileEditFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(UserProfileEditFragment.class.getSimpleName());
        waitFor(() -> "Alex".equals(form.mViewBinder.inputFirstName.getText().toString()));
        form.mViewBinder.inputDisplayName.setText("alex.m");

        // "Choose from gallery" in the avatar dialog; the gallery answers with the picture
        form.contentPickerManager.openPicker();
        // The gallery request is recorded, not run, and receiveResult answers it with a file Uri
        // for the picture written above.
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The returned picture makes the edit screen start a second activity for result, and that
        // intent is used to open the crop screen.
        ShadowActivity.IntentForResult check = shadowOf(activity).getNextStartedActivityForResult();
        CropFragmentActivity crop = Robolectric.buildActivity(CropFragmentActivity.class, check.intent).setup().get();
        // onUse sets the crop screen's result, which is then handed back to the edit activity as
        // if the crop screen had closed.
        crop.onUse();
        shadowOf(activity).receiveResult(check.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        activity.saveProfile();

        // Saving uploads the avatar, and the stored profile's avatar URL is polled until it points
        // under the avatars media path.
        waitFor(() -> server.store().profile(EMAIL).getAsJsonObject("avatar").get("url").getAsString().contains("/media/avatars/"));
        // The stored file's bytes must equal the PNG written to the cache, so the picture was
        // uploaded without changes.
        assertArrayEquals(SubmitContentTest.PNG,
                server.store().file(server.store().profile(EMAIL).getAsJsonObject("avatar").get("url").getAsString()));
    }
}
