package com.weldatra.advodroid.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.segment.analytics.Analytics;
import com.segment.analytics.Traits;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.dh.android.googleplay.R;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Base class for all activities in this app.
 *
 */
public abstract class SuperActivity extends SwipeDismissActivity {

    /**
     * CompositeDisposable collects RXJava Disposable elements to dispose them all at once.
     * Its purpose is to clean up elements when the activity gets destroyed.
     * */
    public final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public Toolbar toolbar;

    @Inject
    public CacheManager mCacheManager;
    @Inject
    public AdminService mAdminService;

    // Toolbar Methods

    public abstract int getLayoutResId();

    /**
     * Activities across the app are setup with a child Toolbar instance, in place
     * of the default-provided ActionBar. Subclasses implement this method to
     * provide a String to be used as a Title for the respective Toolbar.
     *
     * @return String to be used as Title for Activity Toolbar
     */
    public abstract  String  getToolbarTitle();

    /**
     * Activities across the app are setup with a child Toolbar instance, in place
     * of the default-provided ActionBar. Subclasses may override this method to
     * provide a String to be used as a Subtitle for the respective Toolbar.
     *
     * @return String to be used as Subtitle for Activity Toolbar
     */
    public String getToolbarSubtitle(){ return null; }

    // end Toolbar Methods

    /**
     * helper accessor to obtain programId of the context
     *
     * @return String containing programId
     */
    public String getProgramId(){
        return AppStateManger.getProgramId();
    }

    /**
     * helper accessor to obtain memberId within the given context
     *
     * @return String containing memberId
     */
    public final String getMembershipId(){
        return StateManager.getProgramMembershipId(this);
    }

    /**
     * helper accessor to obtain programTitle within the context
     *
     * @return String containing programTitle
     */
    public String getProgramTitle(){
        return StateManager.getProgramName(this);
    }

    public String getAuthToken() {
        return StateManager.getSessionIdFromContext(this);
    }

    public final void redirectToLoginIfNeeded() {
        String sessionId = getAuthToken();
        // A missing session logs out every activity except WebViewActivity and its subclasses,
        // which open without one.
        if (sessionId == null && (!(this instanceof WebViewActivity))) {
            AccountUtils.logout(SuperActivity.this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before injection on the next line, so it must not use mCacheManager or
        // mAdminService. It also runs before the layout is set.
        redirectToLoginIfNeeded();
        // Fills the @Inject fields. This must happen before onResume, which reads mCacheManager.
        WeldaTraApplication.from(getApplication()).getGraph().injectSuperActivity(this);

        // 1100 means no default layout is to be set
        if (getLayoutResId() != 1100) {
            // If inflation throws, the activity shows a toast and calls finish(). finish() does
            // not leave onCreate, so the toolbar lookup and receiver registration below still run,
            // and onDestroy undoes them.
            try {
                setContentView(getLayoutResId());
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast(this, getString(R.string.login_error_screen), Toast.LENGTH_LONG);
                finish();
            }
        }

        // Null when the layout has no R.id.toolbar, including when 1100 skipped setContentView. In
        // that case the title setup is skipped.
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);

            String toolbarTitleText = getToolbarTitle();
            String toolbarSubtitleText = getToolbarSubtitle();

            // A blank or null title or subtitle leaves the action bar's current text unchanged.
            if (!StringUtils.isBlank(toolbarTitleText)) {
                getSupportActionBar().setTitle(toolbarTitleText);
            }

            if (!StringUtils.isBlank(toolbarSubtitleText)) {
                getSupportActionBar().setSubtitle(toolbarSubtitleText);
            }
        }

        // Register BroadcastReceiver against getString(R.string.action_unauthorized_api_request)
        unauthorizedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String message = intent.getStringExtra("message");

                // Only a message equal to R.string.member_unauthorized logs out; any other message
                // on this action is ignored.
                if (message.equals(context.getResources().getString(R.string.member_unauthorized))) {
                    AccountUtils.logout(SuperActivity.this);
                }
            }
        };

        // Registered for this activity's lifetime and removed in onDestroy. LocalBroadcastManager
        // delivers only broadcasts sent inside this process.
        LocalBroadcastManager.getInstance(this).registerReceiver(unauthorizedReceiver,
                new IntentFilter(getString(R.string.action_unauthorized_api_request)));

        Util.onActivityCreated(this);
    }

    public BroadcastReceiver unauthorizedReceiver;

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Nulling after unregistering keeps a second onDestroy call from unregistering twice.
        if (unauthorizedReceiver != null) {
            // Unregister Receiver for getString(R.string.action_unauthorized_api_request)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(unauthorizedReceiver);

            unauthorizedReceiver = null;
        }

        // After dispose(), RxJava disposes any Disposable added to this composite immediately, so
        // subscriptions cannot outlive the activity.
        mCompositeDisposable.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so analytics traits are sent again each time the activity
        // returns to the foreground.
        String memberId = getMembershipId();
        ProfileData profileData = mCacheManager.getProfileData();

        // Identify is skipped until both a membership id and cached profile data exist.
        if (StringUtils.isNotBlank(memberId) && profileData != null) {
            Analytics.with(this).identify(memberId,
                    new Traits()
                    .putValue("advocate_id", profileData.getUserId())
                    .putValue("brand_id", getBrandId())
                    .putValue("brand_name", getBrandName())
                    .putValue("program_id", getProgramId())
                    .putValue("program_membership_id", memberId)
                    .putValue("program_title", getProgramTitle()),
                    null);
        }
    }

    public final String getBrandId() {
        return StateManager.getBrandId(this);
    }

    public String getBrandName() {
        return StateManager.getBrandName(this);
    }
}
