/*
 * Builds the settings screen in code during onCreate, after dependency injection. Each row is
 * added only when its condition from StateManager or DeviceSessionGuardManager holds, and the
 * version row always comes last. Action rows built by createAction run their Runnable only when
 * mEventQueue.shouldFire(EventQueue.CLICK) returns true. No row stores its value in the preference
 * file; the switch writes through StateManager instead.
 */
package com.weldatra.advodroid.preferences;

import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.WebViewActivity;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.IntentUtils;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.debug.DebugActionsTracker;
import com.weldatra.dh.android.googleplay.R;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * The program's settings: e-mail preferences (the program's web page), the device session guard, and the GDPR
 * data requests (export or forget my data) when the program enables them, and the app version (the hidden debug
 * menu's trigger).
 */
public class SCPreferencesFragment extends PreferenceFragment {

    @Inject
    public AdminService mAdminService;
    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;
    @Inject
    public EventQueue mEventQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the injected fields before any row is built; every action row's click listener
        // reads mEventQueue.
        WeldaTraApplication.getInstance().getGraph().injectSCPreferencesFragment(this);
        Context context = getActivity();
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);

        String emailPreferenceUrl = StateManager.getEmailPreferenceUrl(context);
        if (StringUtils.isNotBlank(emailPreferenceUrl)) {
            screen.addPreference(createAction(context, R.string.email_preferences, () -> startActivity(
                    WebViewActivity.createIntentWithUrl(getActivity(), getString(R.string.email_preferences), "", emailPreferenceUrl, false))));
        }

        if (DeviceSessionGuardManager.shouldShowSessionGuard()) {
            SwitchPreference guard = new SwitchPreference(context);
            guard.setKey("session_guard_enabled");
            // Not persistent because the value lives in StateManager. It is read back each time
            // the screen is built.
            guard.setPersistent(false);
            guard.setTitle(R.string.session_guard_setting);
            guard.setChecked(StateManager.isSessionGuardEnabled(context));
            guard.setOnPreferenceChangeListener((preference, value) -> {
                // Any change, on or off, also clears the reminder flag. Returning true lets the
                // switch show the new value.
                StateManager.setSessionGuardEnabled(getActivity(), (Boolean) value);
                StateManager.setSessionGuardRemind(getActivity(), false);
                return true;
            });
            screen.addPreference(guard);
        }

        if (StateManager.isGdprEnabled(context)) {
            // The boolean passed to sendDataRequestEmail is true for the export row and false for
            // the forget row.
            screen.addPreference(createAction(context, R.string.export_my_data,
                    () -> IntentUtils.sendDataRequestEmail(getActivity(), true)));
            screen.addPreference(createAction(context, R.string.forget_me,
                    () -> IntentUtils.sendDataRequestEmail(getActivity(), false)));
        }

        // the app version; ten taps on it with the media volume off, then a shake, open the debug menu
        Preference version = new Preference(context);
        version.setPersistent(false);
        version.setTitle(R.string.app_version);
        version.setSummary(Util.getAppVersion(context));
        DebugActionsTracker.install(context, version);
        screen.addPreference(version);
        // Set only after every row has been added, so the screen appears complete.
        setPreferenceScreen(screen);
    }

    public final Preference createAction(Context context, int titleRes, Runnable action) {
        Preference preference = new Preference(context);
        preference.setPersistent(false);
        preference.setTitle(titleRes);
        // Returns true whether or not the action ran, so each click counts as handled.
        preference.setOnPreferenceClickListener(p -> {
            if (mEventQueue.shouldFire(EventQueue.CLICK)) {
                action.run();
            }
            return true;
        });
        return preference;
    }
}
