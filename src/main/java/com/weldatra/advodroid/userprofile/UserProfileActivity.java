/*
 * Shows a user profile by adding a UserProfileFragment for a user ID taken from the intent, or
 * from saved state on recreation. A missing ID falls back to the logged-in profile. It also loads
 * a program background drawable on an IO thread and applies it on the main thread. The
 * subscription is disposed in onDestroy.
 */
package com.weldatra.advodroid.userprofile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.BaseFragmentActivity;
import com.weldatra.advodroid.events.handlers.ProfileEventsHandler;
import com.weldatra.advodroid.ui.ManageToolbarInterface;
import com.weldatra.advodroid.ui.ProgramDrawableFactory;
import com.weldatra.advodroid.userprofile.fragments.UserProfileFragment;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class UserProfileActivity extends BaseFragmentActivity implements ManageToolbarInterface {

    @Inject
    public ProgramDrawableFactory drawableFactory;
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Sets no deep link flag, so onCreate reads it as false for intents built here.
     */
    public static Intent createIntent(Context context, String userId) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra("user_id", userId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.getInstance().getGraph().injectUserProfileActivity(this);
        new ProfileEventsHandler(this, findViewById(R.id.body));
        String userId;
        if (savedInstanceState == null) {
            userId = getIntent().getStringExtra("user_id");
        } else {
            userId = savedInstanceState.getString("user_id");
        }

        boolean isDeepLink;
        // The deep link flag is read from the same source as the user ID: the intent on first
        // creation, saved state on recreation.
        if (savedInstanceState == null) {
            isDeepLink = getIntent().getBooleanExtra("is_deep_link_flag", false);
        } else {
            isDeepLink = savedInstanceState.getBoolean("is_deep_link_flag");
        }

        // The fragment is added only on first creation; on recreation the fragment manager
        // restores the one already added, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            //A null userId should default to the logged in user.
            userId = userId == null ? StateManager.getProfileId(this) : userId;
            UserProfileFragment fragment = UserProfileFragment.newInstance(userId, isDeepLink);
            getSupportFragmentManager().beginTransaction().add(R.id.root_container, fragment).commit();
        }
        loadProgramDrawable();
    }

    @Override
    public void configureToolbar(Toolbar toolbar, String title, boolean isTablet) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            setToolbarTitle(title);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.base_fragment_container_no_toolbar;
    }
    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
    /**
     * Runs the drawable work on an IO thread and handles the result on the main thread. The
     * subscription is kept so onDestroy can dispose it, so no result touches views after the
     * activity is destroyed.
     */
    public final void loadProgramDrawable() {
        disposables.add(drawableFactory.createProgramDrawable(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(drawable ->{
                     AssetManager.applyDrawableTintColor(this,drawable);
                     UIUtil.setBackgroundImage(findViewById(R.id.body),drawable);
                }, throwable -> {
                     // Background image is optional; keep the default if it cannot be loaded.
                }));
    }
}
