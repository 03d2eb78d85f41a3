/*
 * Static accessors over one private SharedPreferences file, fetched from the application on every
 * call. The current program id selects which stored program JSON getCurrentProgram returns.
 * setCurrentProgram stores that JSON and adds the id to the app-state set, which
 * getLoggedPrograms, removeAppState and clearAppStates then walk or edit. Many public methods are
 * alternate names that delegate to one implementation, so they share keys and return the same
 * values. Set updates and the lazily created id and secret are synchronized on the class, so two
 * such calls in the process do not interleave.
 */
package com.weldatra.advodroid.statemanagers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.BootStrapResponse;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramResponse;
import com.weldatra.advodroid.util.network.JsonUtil;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

/**
 * App-wide state kept in the "APPSTATEMANGER" preferences: the current program (whose id is the state name of
 * the per-program {@link StateManager} preferences and the key of the signed-in account), the programs with a
 * signed-in account ("app states"), the bootstrap, the looked-up program lists, stacked push notifications,
 * the install's unique id and encryption secret, and launch/version bookkeeping.
 */
public class AppStateManger {

    private static final String PREFERENCES_NAME = "APPSTATEMANGER";

    private static final String KEY_PROGRAM_ID = "program_id";
    private static final String KEY_APP_STATES = "app_states";
    /**
     * A prefix: each program's JSON lives under the prefix plus its id, e.g. "program_data_42".
     */
    private static final String KEY_PROGRAM_DATA = "program_data_";
    private static final String KEY_BOOTSTRAP_JSON = "bootstrap_json";
    private static final String KEY_PROGRAM_LOOKUP = "program_lookup";
    private static final String KEY_EMAIL_LOOKUP = "program_email_lookup";
    private static final String KEY_PROGRAM_RESPONSE = "program_response";
    private static final String KEY_PROGRAMS = "programs";
    private static final String KEY_PUSH_NOTIFICATIONS = "sc_notifications";
    private static final String KEY_UNIQUE_ID = "unique_id";
    private static final String KEY_ENCRYPTION_SECRET = "encryption_secret";
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_LAST_VERSION_CODE = "last_version_code";

    /**
     * Fetched on every call. Android caches SharedPreferences instances by name within the
     * process, so all callers share one in-memory copy.
     */
    private static SharedPreferences getPreferences() {
        return WeldaTraApplication.getInstance().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static String getCurrentProgramId() {
        return getPreferences().getString(KEY_PROGRAM_ID, null);
    }

    public static String getProgramId() {
        return getCurrentProgramId();
    }

    public static String getUserId() {
        return getCurrentProgramId();
    }

    /**
     * Never returns null: with no current program it returns an empty string.
     */
    public static String getStateName() {
        return StringUtils.defaultString(getCurrentProgramId());
    }

    public static void setCurrentProgramId(String programId) {
        getPreferences().edit().putString(KEY_PROGRAM_ID, programId).apply();
    }

    public static void setProgramId(String programId) {
        setCurrentProgramId(programId);
    }

    public static void switchTo(String programId) {
        setCurrentProgramId(programId);
    }

    public static Program getCurrentProgram() {
        return getProgram(getCurrentProgramId());
    }

    public static synchronized void setCurrentProgram(Program program) {
        // A null program re-registers the current id in the app states without rewriting its JSON.
        // With no program and no current id, the method returns without writing anything.
        String programId = program != null ? program.getId() : getCurrentProgramId();
        if (StringUtils.isBlank(programId)) {
            return;
        }
        if (program != null) {
            StateManagerUtils.setString(KEY_PROGRAM_DATA + programId, JsonUtil.toJson(program), getPreferences());
        }
        // getAppStates returns a copy. The set from getStringSet must not be modified, and writing
        // a new set back is what stores the change.
        Set<String> appStates = getAppStates();
        appStates.add(programId);
        getPreferences().edit().putStringSet(KEY_APP_STATES, appStates).apply();
    }

    public static boolean hasProgram(String programId) {
        // Tells only whether program JSON is stored, not whether the id is in the app-state set.
        return programId != null && getPreferences().contains(KEY_PROGRAM_DATA + programId);
    }

    public static Program getProgram(String programId) {
        if (programId == null) {
            return null;
        }
        return JsonUtil.fromJson(StateManagerUtils.getString(KEY_PROGRAM_DATA + programId, getPreferences(), null), Program.class);
    }

    public static boolean isLoggedIn() {
        // Checks StateManager's session id, while isUserLoggedIn checks whether any app state
        // exists. The two can give different answers.
        return StringUtils.isNotBlank(StateManager.getSessionId());
    }

    public static Set<String> getAppStates() {
        return new HashSet<>(getPreferences().getStringSet(KEY_APP_STATES, Collections.emptySet()));
    }

    public static boolean hasAppStates() {
        return !getAppStates().isEmpty();
    }

    public static boolean isUserLoggedIn() {
        return hasAppStates();
    }

    public static List<String> getProgramIds() {
        return new ArrayList<>(getAppStates());
    }

    public static boolean hasAccountForProgram(String programId) {
        return getAppStates().contains(programId);
    }

    public static boolean canSwitchTo(String programId) {
        return hasAccountForProgram(programId);
    }

    public static List<Program> getLoggedPrograms() {
        List<Program> programs = new ArrayList<>();
        // Ids without stored JSON are skipped. The result follows HashSet order, which is not
        // fixed.
        for (String programId : getAppStates()) {
            Program program = getProgram(programId);
            if (program != null) {
                programs.add(program);
            }
        }
        return programs;
    }

    public static List<Program> getCachedPrograms() {
        return getLoggedPrograms();
    }

    /**
     * Removes the id and its JSON in one edit. The per-program StateManager preferences are left
     * alone, unlike in clearAppStates.
     */
    public static synchronized void removeAppState(String programId) {
        Set<String> appStates = getAppStates();
        appStates.remove(programId);
        getPreferences().edit()
                .putStringSet(KEY_APP_STATES, appStates)
                .remove(KEY_PROGRAM_DATA + programId)
                .apply();
    }

    public static synchronized void clearAppStates() {
        SharedPreferences.Editor editor = getPreferences().edit();
        for (String programId : getAppStates()) {
            // Clears each program's StateManager preferences and its JSON key, then drops the set
            // in one apply. The current program id and all other keys stay.
            StateManager.clearPreferencesByName(programId);
            editor.remove(KEY_PROGRAM_DATA + programId);
        }
        editor.remove(KEY_APP_STATES).apply();
    }

    public static String getBootstrapJson() {
        return StateManagerUtils.getString(KEY_BOOTSTRAP_JSON, getPreferences(), null);
    }

    public static String getBootStrapJson() {
        return getBootstrapJson();
    }

    public static void setBootstrapJson(String json) {
        StateManagerUtils.setString(KEY_BOOTSTRAP_JSON, json, getPreferences());
    }

    public static void setBootStrapJson(String json) {
        setBootstrapJson(json);
    }

    private static BootStrapResponse.MobileApp getMobileApp() {
        // Parses the bootstrap JSON on every call, so each multitenant alias parses it again.
        BootStrapResponse bootStrapResponse = JsonUtil.fromJson(getBootstrapJson(), BootStrapResponse.class);
        return bootStrapResponse != null ? bootStrapResponse.getMobileApp() : null;
    }

    public static boolean isMultitenant() {
        BootStrapResponse.MobileApp mobileApp = getMobileApp();
        return mobileApp != null && mobileApp.getIsMultitenant();
    }

    public static boolean isMultiTenant() {
        return isMultitenant();
    }

    public static boolean isMultitenantEnabled() {
        return isMultitenant();
    }

    public static boolean isMultitenantLogin() {
        return isMultitenant();
    }

    public static boolean isSwitchCommunityEnabled() {
        return isMultitenant();
    }

    public static String getValidationToken() {
        BootStrapResponse.MobileApp mobileApp = getMobileApp();
        return mobileApp != null ? mobileApp.validationToken : null;
    }

    public static void setProgramLookup(String lookup) {
        StateManagerUtils.setString(KEY_PROGRAM_LOOKUP, lookup, getPreferences());
    }

    public static String[] getProgramIdentifiers() {
        String lookup = StateManagerUtils.getString(KEY_PROGRAM_LOOKUP, getPreferences(), null);
        // The limit of 3 gives at most three parts, and the last keeps any further commas:
        // "a,b,c,d" gives ["a","b","c,d"]. A blank or missing value gives null.
        return StringUtils.isBlank(lookup) ? null : lookup.split(",", 3);
    }

    public static void setEmailLookup(String email) {
        StateManagerUtils.setString(KEY_EMAIL_LOOKUP, email, getPreferences());
    }

    public static String getEmail() {
        return StateManagerUtils.getString(KEY_EMAIL_LOOKUP, getPreferences(), "");
    }

    public static void setProgramsJson(String json) {
        StateManagerUtils.setString(KEY_PROGRAMS, json, getPreferences());
    }

    public static void setPrograms(List<Program> programs) {
        ProgramResponse programResponse = new ProgramResponse();
        programResponse.setPrograms(programs);
        setProgramsJson(JsonUtil.toJson(programResponse));
    }

    public static List<Program> getPrograms() {
        ProgramResponse programResponse = JsonUtil.fromJson(
                StateManagerUtils.getString(KEY_PROGRAMS, getPreferences(), null), ProgramResponse.class);
        // Returns a copy the caller may change, and an empty list when nothing is stored.
        return programResponse != null ? new ArrayList<>(programResponse.getPrograms()) : new ArrayList<>();
    }

    public static List<Program> getProgramList() {
        return getPrograms();
    }

    public static boolean isProgramListAvailable() {
        return !getPrograms().isEmpty();
    }

    public static void setProgramResponseJson(String json) {
        StateManagerUtils.setString(KEY_PROGRAM_RESPONSE, json, getPreferences());
    }

    public static void setProgramResponse(String json) {
        setProgramResponseJson(json);
    }

    public static ProgramResponse getProgramResponse() {
        return JsonUtil.fromJson(StateManagerUtils.getString(KEY_PROGRAM_RESPONSE, getPreferences(), null), ProgramResponse.class);
    }

    public static Set<String> getPushNotifications() {
        Set<String> notifications = getPreferences().getStringSet(KEY_PUSH_NOTIFICATIONS, null);
        // Null means nothing is stacked, which is distinct from an empty set. A copy is returned
        // so callers can change it.
        return notifications != null ? new HashSet<>(notifications) : null;
    }

    public static void setPushNotifications(Set<String> notifications) {
        if (notifications == null) {
            getPreferences().edit().remove(KEY_PUSH_NOTIFICATIONS).apply();
        } else {
            // Stores a copy, so the caller may keep changing its own set afterwards.
            getPreferences().edit().putStringSet(KEY_PUSH_NOTIFICATIONS, new HashSet<>(notifications)).apply();
        }
    }

    public static void onMainActivityCreated() {
        // Creating the main activity drops any stacked notifications by removing the key.
        setPushNotifications(null);
    }

    public static synchronized String getUniqueId() {
        SharedPreferences preferences = getPreferences();
        String uniqueId = preferences.getString(KEY_UNIQUE_ID, null);
        // A random UUID is generated on the first call and stored; later calls return the same
        // value.
        if (uniqueId == null) {
            uniqueId = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_UNIQUE_ID, uniqueId).apply();
        }
        return uniqueId;
    }

    public static synchronized String getEncryptionSecret() {
        SharedPreferences preferences = getPreferences();
        String secret = preferences.getString(KEY_ENCRYPTION_SECRET, null);
        if (secret == null) {
            // 32 bytes from SecureRandom, encoded as Base64 without line breaks, give a
            // 44-character string. It is created once and then reused.
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            secret = Base64.encodeToString(bytes, Base64.NO_WRAP);
            preferences.edit().putString(KEY_ENCRYPTION_SECRET, secret).apply();
        }
        return secret;
    }

    public static boolean isFirstLaunch() {
        // Reads true until setFirstLaunch(false) has been stored.
        return getPreferences().getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public static void setFirstLaunch(boolean firstLaunch) {
        getPreferences().edit().putBoolean(KEY_FIRST_LAUNCH, firstLaunch).apply();
    }

    public static int getLastVersionCode() {
        // Reads 0 when nothing has been stored, so any real version code compares greater.
        return getPreferences().getInt(KEY_LAST_VERSION_CODE, 0);
    }

    public static void setLastVersionCode(int versionCode) {
        getPreferences().edit().putInt(KEY_LAST_VERSION_CODE, versionCode).apply();
    }
}
