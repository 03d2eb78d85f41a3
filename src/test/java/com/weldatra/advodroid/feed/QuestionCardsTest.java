/*
 * Robolectric tests of question cards, the onboarding card and the welcome video card in the main
 * feed, against the test backend. feedCard opens Main and scrolls its feed until the wanted card
 * is laid out. firstEditText finds the card's answer field, and openDatePicker taps the date field
 * and fetches the picker tagged "datePicker" from Main. Each test fills in a card, taps its button
 * and polls the server store for the saved answer or flag.
 */
package com.weldatra.advodroid.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.dh.android.googleplay.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Question and onboarding cards in the main feed, and the welcome video card. */
public class QuestionCardsTest extends BackendTest {

    @After
    public void closeActivities() {
        CommentsTest.closeAll();
    }

    /** Opens Main as the app does after signing in and scrolls its feed to the card showing the text. */
    static View feedCard(String text) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // CommentsTest.open records the controller, which is what openDatePicker later reads back
        // as the first opened activity.
        MainActivity main = CommentsTest.open(Robolectric.buildActivity(MainActivity.class));
        View[] card = new View[1];
        waitFor(() -> {
            // The feed view is looked up on each poll because it may only exist after Main's first
            // layout.
            RecyclerView feed = main.findViewById(R.id.feed);
            if (feed == null) return false;
            card[0] = ExploreChannelsTest.childWithText(feed, text);
            if (card[0] == null) feed.scrollBy(0, 300); // less than the list is high, so that no card is scrolled past unseen
            return card[0] != null;
        });
        return card[0];
    }

    static EditText firstEditText(View v) {
        // Searches depth first in child order and returns the first edit text reached, or null
        // when there is none.
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /** Taps the card's date field and returns the picker it shows on Main, the activity feedCard opened. */
    static DialogFragment openDatePicker(View card) {
        card.findViewById(R.id.focus_receiver).performClick();
        // Running the main looper lets the fragment transaction that shows the picker complete
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return datePicker(CommentsTest.opened.get(0));
    }

    static DialogFragment datePicker(ActivityController<?> main) {
        // Null when no fragment with that tag is attached.
        return (DialogFragment) ((FragmentActivity) main.get()).getSupportFragmentManager().findFragmentByTag("datePicker");
    }

    @Test
    public void answerAQuestionCard() throws Exception {
        signIn();
        String me = StateManager.getProfileId(RuntimeEnvironment.getApplication());
        View card = feedCard("What should the next lunch-and-learn cover?");
        firstEditText(card).setText("Arc flash safety");
        card.findViewById(R.id.button_save).performClick();
        // The answer is saved asynchronously, so the store is polled until question 112 has one.
        waitFor(() -> server.store().answersOf(me).has("112"));
        assertEquals("Arc flash safety", server.store().answersOf(me).get("112").getAsString());
    }

    @Test
    public void onboardingCardNeedsItsRequiredAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        String me = StateManager.getProfileId(app);
        View card = feedCard("Which shift do you usually work?");
        card.findViewById(R.id.join_now).performClick();
        // Pressing join with answers missing shows the required message and saves nothing, which
        // the next assertion checks.
        waitFor(() -> ExploreChannelsTest.shows(card, app.getString(R.string.required_all)));
        assertFalse(server.store().answersOf(me).has("q1"));

        firstEditText(card).setText("Nights");
        Spinner site = card.findViewById(R.id.rating_card_user_rating1);
        site.setSelection(2);
        // The selection listener is called by hand so the card records the site choice at once.
        site.getOnItemSelectedListener().onItemSelected(site, site.getSelectedView(), 2, 2);
        DatePickerDialog picker = (DatePickerDialog) openDatePicker(card).getDialog();
        // Months are zero-based here, so 2 is March.
        picker.updateDate(2023, 2, 4);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog's button handler passes the date on
        card.findViewById(R.id.join_now).performClick();
        waitFor(() -> server.store().answersOf(me).has("q1"));
        assertEquals("Nights", server.store().answersOf(me).get("q1").getAsString());
        assertEquals("Akron", server.store().answersOf(me).get("q2").getAsString());
        // Both sides are whole days since the epoch: 1677888000 / 86400 = 19420, so any time of
        // day on that date matches.
        assertEquals(1677888000L / 86400, server.store().answersOf(me).get("q5").getAsLong() / 86400); // 4 March 2023, UTC
    }

    @Test
    public void aDatePickerRestoredByARotationApartFromItsCardCloses() throws Exception {
        signIn();
        View card = feedCard("When did you join us?");
        // The picker is shown before the rotation so the restore has one to bring back.
        assertNotNull(openDatePicker(card));
        ActivityController<?> main = CommentsTest.opened.get(0);
        main.recreate();
        // The restored picker has lost its listener, and DatePickerFragment dismisses itself in
        // that case, so it disappears.
        waitFor(() -> datePicker(main) == null);
    }

    @Test
    public void welcomeVideoCardIsDismissedForGood() throws Exception {
        signIn();
        String me = StateManager.getProfileId(RuntimeEnvironment.getApplication());
        View card = feedCard("A two-minute hello from the plant manager.");
        // The welcome card uses the same save button id as the question cards.
        card.findViewById(R.id.button_save).performClick();
        // The dismissal is stored on the user's membership in the program, which is what keeps the
        // card away for good.
        waitFor(() -> server.store().membershipOf(me, PROGRAM_ID).get("welcome_video_watched").getAsBoolean());
    }
}
