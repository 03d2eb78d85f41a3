/*
 * Hosts UserProfileEditFragment for editing the signed-in user's profile. createIntent builds a
 * launch intent only for that user. onCreate adds the fragment on first creation only and plays a
 * slide-up entrance. The toolbar save item asks the fragment to submit; other menu items are
 * logged as a cancel. Back presses go first to the fragment set by registerFragment, and finish
 * always ends with a slide-down exit.
 */
package com.weldatra.advodroid.userprofile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.BaseFragmentActivity;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.userprofile.fragments.UserProfileEditFragment;
import com.weldatra.advodroid.util.FragmentUtil;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.dh.android.googleplay.R;

public class UserProfileEditActivity extends BaseFragmentActivity implements BaseFragment.FragmentBackHandlerInterface {

    public BaseFragment currentFragment;

    /**
     * Returns null when profileUserId is not the current user, so callers must check the result
     * before starting it.
     */
    public static Intent createIntent(Context context, String profileUserId,
                                      boolean slideAnimation) {
        Intent intent = new Intent(context, UserProfileEditActivity.class);
        intent.putExtra("user_id", profileUserId);
        intent.putExtra("use_slide_animations", slideAnimation);
        if (!UserUtils.isCurrentUser(profileUserId, WeldaTraApplication.getInstance())) {
            intent = null;
        }
        return intent;
    }

    //
    // Activity Lifecycle
    //

    @Override
    public void finish() {
        // Called after super.finish: 0 gives the screen underneath no enter animation, while this
        // one slides down.
        super.finish();
        overridePendingTransition(0, R.anim.slide_down);
    }

    @Override
    public void onBackPressed() {
        boolean handled = false;
        // The registered fragment handles back first; only if it returns false does the activity
        // pop its stack.
        if (currentFragment != null) handled = currentFragment.onBackPressed();
        if (!handled) {
            super.onBackPressed();
            // With no fragment entries left, finish is called so the screen closes with the
            // slide-down exit.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setToolbarTitle(getString(R.string.title_activity_edit_account));
        enableToolbarHomeUp();

        // A non-null bundle means recreation, where the FragmentManager restores the fragment, so
        // adding it again would stack a duplicate.
        if (bundle == null) {
            addProfileEditFragment();
        }

        // Checks only that the extra exists, not its value, and every intent from createIntent
        // carries it.
        if (getIntent() != null && getIntent().hasExtra("use_slide_animations")) {
            overridePendingTransition(R.anim.slide_up, R.anim.hold);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_edit_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            saveProfile();
            return true;
        }

        // Every other item, including toolbar home-up, is logged as a cancel before the default
        // handling runs.
        FeedTrackEvent userProfileEvent = new FeedTrackEvent("personal_profile", "ADV:Profile:Edit:cancel", StateManager.getProfileId(this));
        CommonTrackingUtil.trackFeedItemEvent(userProfileEvent);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    //
    // UI
    //

    public final void addProfileEditFragment() {
        FragmentUtil.addFragment(getSupportFragmentManager(), UserProfileEditFragment.newInstance(), R.id.root_container, UserProfileEditFragment.class.getSimpleName());
    }

    public final void saveProfile() {
        // Looks up the fragment by the same simple-name tag that addProfileEditFragment used.
        final UserProfileEditFragment profileEditFragment = (UserProfileEditFragment) getSupportFragmentManager().findFragmentByTag(UserProfileEditFragment.class.getSimpleName());
        if (profileEditFragment != null) {
            profileEditFragment.submitProfile();
        } else {
            // If no fragment is found, nothing is saved: the user gets an error toast and an error
            // event is logged.
            ToastUtil.showToast(this, getString(R.string.login_error_screen), Toast.LENGTH_LONG);
            FeedTrackEvent userProfileEvent = new FeedTrackEvent("personal_profile", "ADV:Profile:Edit:error", StateManager.getProfileId(this));
            userProfileEvent.setContentType("userProfileEditFragment empty");
            userProfileEvent.setSource("missing argument");
            CommonTrackingUtil.trackFeedItemEvent(userProfileEvent);
        }
    }

    @Override
    public void registerFragment(BaseFragment fragment) {
        // The most recently registered fragment replaces any earlier one as the target of
        // onBackPressed.
        this.currentFragment = fragment;
    }
}
