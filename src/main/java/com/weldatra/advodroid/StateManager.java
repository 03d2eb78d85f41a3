/*
 * Keeps per-program settings and session data in an Android SharedPreferences file named "SCSTATE"
 * plus the current state name from AppStateManger, so every getter and setter touches only the
 * file for the state active at call time. Each accessor opens that file afresh through
 * getPreferences, and setters write through a new editor with apply, which updates memory at once
 * and writes to disk in the background. List values such as feed filters, note card colors and
 * contact emails are stored as JSON strings via JsonUtil and parsed back with Gson type tokens,
 * each with its own fallback when absent. A few methods derive display values by falling back from
 * program settings to brand or login settings.
 */
package com.weldatra.advodroid;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.collection.ArraySet;

import com.google.gson.reflect.TypeToken;
import com.weldatra.advodroid.api.model.FeedFilter;
import com.weldatra.advodroid.model.Theme;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.statemanagers.StateManagerUtils;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.dh.android.googleplay.R;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Static-only holder with no fields, so all shared state lives in the preferences file and in the
 * state name held by AppStateManger.
 */
public class StateManager{


    public static boolean isSessionGuardEnabled(Context c) {
        return getPreferences().getBoolean("session_guard_enabled", false);
    }


    public static String getSessionIdFromContext(Context c) {
        // Takes a context but returns the same stored session id as getSessionId.
        return getSessionId();
    }


    public static String getSessionType(Context c) {
        // When nothing is stored the result is "email", which getSessionGuardSecondaryTitle treats
        // as the non-SSO case.
        return StateManagerUtils.getString("session_type", getPreferences(), "email");
    }


    public static String getTitleImageUrl(Context c) {
        return getPreferences().getString("title_img_url", "");
    }


    public static int getProgramToolbarTitleColor(Context c) {
        // The default is read from resources only when the key is absent, so a real context is
        // needed here even though the stored value does not depend on it.
        return getPreferences().getInt("program_toolbar_title_color", c.getResources().getColor(R.color.white));
    }


    public static boolean isResourcesEnabled(Context c) {
        return getPreferences().getBoolean("resources_enabled", false);
    }


    public static void setBooleanPreference(String key, boolean value) {
        getPreferencesEditor().putBoolean(key, value).apply();
    }


    /**
     * Generic accessors for any key in the current state's file; a missing key reads as false.
     */
    public static boolean getBooleanPreference(String key) {
        return getPreferences().getBoolean(key, false);
    }



    /**
     * getSessionPreferencesName builds the same name with its own literal, so the two prefixes
     * must stay equal for clearPreferencesByName to reach the file the getters use.
     */
    public static String getPrefixedStateName(String key) {
        return "SCSTATE" + key;
    }


    public static String getBrandId(Context c) {
        return getPreferences().getString("brand_id", "");
    }


    public static void setHomeChannelId(Context c,String value) {
        StateManagerUtils.setString("home_channel_id", value, getPreferences());
    }


    public static String getProgramDisplayName(Context c) {
        String prog_name = getPreferences().getString("program_name", "");
        // A program name is used only if it is non-blank and at most 25 characters; for example a
        // 30-character name, or one made only of spaces, falls back to the brand name, which
        // itself defaults to the empty string.
        if(StringUtils.isBlank(prog_name) || prog_name.length() > 25) {
            prog_name = getPreferences().getString("brand_name", "");
        }
        return prog_name;
    }


    public static boolean isContentViewedServerStatus(Context c) {
        // Defaults to true, so a state that never stored this key reports the server status as on.
        return getPreferences().getBoolean("content_viewed_server_status", true);
    }


    public static String getSessionPreferencesName() {
        // Resolved on every call, so once AppStateManger switches state, later reads and writes go
        // to a different file while listeners registered earlier stay on the old one.
        return "SCSTATE" + AppStateManger.getStateName();
    }


    public static String getProgramMembershipId(Context c) {
        // Membership id, session id, profile id, session type and home channel id are both read
        // and written through StateManagerUtils rather than the raw editor; keep a key's getter
        // and setter on the same path.
        return StateManagerUtils.getString("program_membership_id", getPreferences(), null);
    }


    public static void setProgramMembershipStatus(Context c,String status) {
        StateManagerUtils.setString("program_membership_status", status, getPreferences());
    }


    public static void setProgramName(Context c,String value) {
        getPreferencesEditor().putString("program_name", value).apply();
    }


    public static String getStateManagerKey() {
        return AppStateManger.getStateName();
    }


    public static void setSessionId(Context c,String value) {
        StateManagerUtils.setString("session_id", value, getPreferences());
    }


    public static String getSessionId() {
        return StateManagerUtils.getString("session_id", getPreferences(), null);
    }



    public static void setTitleImageUrl(Context c,String value) {
        getPreferencesEditor().putString("title_img_url", value).apply();
    }


    public static boolean isPrivateUserDialogHidden(Context c) {
        return getPreferences().getBoolean("dont_show_private_user_dialog", false);
    }


    public static Set<String> getProfileHiddenFields(Context c) {
        // Returns the set held by SharedPreferences, which the platform expects callers not to
        // modify, so copy it before changing; when the key is absent a fresh empty ArraySet is
        // returned.
        return getPreferences().getStringSet("profile_hidden_fields", new ArraySet<>());
    }


    public static String getProfileId(Context c) {
        return StateManagerUtils.getString("profile_id", getPreferences(), null);
    }

    /** The signed-in user's id (the profile id); question cards send their answers with it. */
    public static String getUserId(Context c) {
        return getProfileId(c);
    }


    public static boolean isSharingEnabled(){
        return getPreferences().getBoolean("sharing_enabled", false);
    }


    public static String getProgramMembershipStatus(Context c) {
        // Falls back to "unknown" when no status has been stored for this state.
        return StateManagerUtils.getString("program_membership_status", getPreferences(), "unknown");
    }


    public static SharedPreferences.Editor getPreferencesEditor() {
        // Each call makes a new editor, so edits made on separate editors are applied as separate
        // changes.
        return getPreferences().edit();
    }


    public static SharedPreferences getPreferences() {
        // Android caches SharedPreferences per file name within a process, so repeated lookups
        // here are cheap after the first load of each state's file.
        SharedPreferences prefs = WeldaTraApplication.getInstance()
                .getSharedPreferences(getSessionPreferencesName(), Context.MODE_PRIVATE);
        return prefs;
    }



    /**
     * Some accessors are synchronized on the class monitor; that only orders them against the
     * other synchronized methods here, not against the unsynchronized setters.
     */
    public static synchronized String getProgramSecondaryColor(Context context) {
        return getPreferences().getString("program_secondary_color", null);
    }


    public static String getProgramUrl(Context c) {
        return getPreferences().getString("program_url", "");
    }


    public static boolean isSessionGuardRemindEnabled(Context c) {
        // Defaults to true, so the reminder is on until setSessionGuardRemind stores false.
        return getPreferences().getBoolean("session_guard_remind", true);
    }


    public static synchronized String getCommentsRootUrl(Context context) {
        return getPreferences().getString("comments_root_url", null);
    }


    public static void setBrandId(Context c,String value) {
        getPreferencesEditor().putString("brand_id", value).apply();
    }


    public static void setBrandName(Context c,String value) {
        getPreferencesEditor().putString("brand_name", value).apply();
    }


    public static void setProgramMembershipId(Context c,String value) {
        StateManagerUtils.setString("program_membership_id", value, getPreferences());
    }


    public static void setFingerprintLockout(Context c,boolean value) {
        // setSessionGuardEnabled also writes this key back to false, so a lockout set here lasts
        // only until the guard setting changes.
        getPreferencesEditor().putBoolean("fingerprint_lockout", value).apply();
    }


    public static void setProfileId(Context c,String value) {
        StateManagerUtils.setString("profile_id", value, getPreferences());
    }


    public static String getAppStateKeyFromContext(Context c) {
        return AppStateManger.getStateName();
    }


    public static String getProgramIcon() {
        return getPreferences().getString("program_icon", "");
    }


    public static boolean isGdprEnabled(Context c) {
        return getPreferences().getBoolean("enable_gdpr", false);
    }


    public static synchronized String getLoginSecondaryColor(Context context) {
        return getPreferences().getString("login_secondary_color", null);
    }


    public static boolean isCommentsEnabled(){
        return getPreferences().getBoolean("comments_enabled", false);
    }


    public static String getProgramHeaderImageUrl(Context c) {
        return getPreferences().getString("program_header_image_url", "");
    }


    public static String getProgramName(Context c) {
        return getPreferences().getString("program_name", "");
    }


    public static synchronized void clearPreferences(Context c) {
        // Clears only the current state's file; values set afterwards in the same process land in
        // the now-empty file.
        getPreferencesEditor().clear().apply();
    }


    public static synchronized void unregisterPreferenceListener(Context c,SharedPreferences.OnSharedPreferenceChangeListener l) {
        // Needs the same listener object that was registered and the same current state name as at
        // registration, or it targets a different file.
        getPreferences().unregisterOnSharedPreferenceChangeListener(l);
    }


    public static void setEmailPreferenceUrl(Context c,String value) {
        getPreferencesEditor().putString("email_preference_url", value).apply();
    }


    public static String getBrandName(Context c) {
        return getPreferences().getString("brand_name", "");
    }


    public static void setPrivateUserDialogHidden(Context c,boolean value) {
        getPreferencesEditor().putBoolean("dont_show_private_user_dialog",value).apply();
    }


    public static void setSessionGuardRemind(Context c,boolean value) {
        getPreferencesEditor().putBoolean("session_guard_remind", value).apply();
    }


    public static String getCurrentProfileId() {
        // Reads the same key as getProfileId and getUserId, without needing a context.
        return StateManagerUtils.getString("profile_id", getPreferences(), null);
    }


    public static void setSessionGuardEnabled(Context c,boolean enabled) {
        SharedPreferences.Editor editor = getPreferencesEditor();
        editor.putBoolean("session_guard_enabled", enabled);
        // Changing the session guard setting also clears any fingerprint lockout.
        editor.putBoolean("fingerprint_lockout", false);
        // Both values go through one editor, so they are applied together as a single change.
        editor.apply();
    }


    public static boolean isFingerprintLockout(Context c) {
        return getPreferences().getBoolean("fingerprint_lockout", false);
    }


    public static void setCommentsRootUrl(Context c,String value) {
        getPreferencesEditor().putString("comments_root_url", value).apply();
    }


    public static String getHomeChannelId( Context c) {
        return StateManagerUtils.getString("home_channel_id", getPreferences(), null);
    }


    public static void setSessionType(Context c,String sessionType) {
        StateManagerUtils.setString("session_type", sessionType, getPreferences());
    }


    public static String getThemeColor() {
        return getPreferences().getString("theme_color", "");
    }


    public static boolean isProgramToolbarDark() {
        return getPreferences().getBoolean("program_toolbar_is_dark", false);
    }


    public static boolean isCommentingOnDefault() {
        return getPreferences().getBoolean("commenting_on_default", false);
    }


    public static boolean isTranslationEnabled() {
        return getPreferences().getBoolean("translation_enabled", false);
    }


    public static synchronized String getProgramPrimaryColor(Context context) {
        return getPreferences().getString("program_primary_color", null);
    }


    public static void setContentViewedServerStatus(Context c,boolean enabled) {
        getPreferencesEditor().putBoolean("content_viewed_server_status", enabled).apply();
    }


    public static boolean isDisplayProgramTitleLogin() {
        return getPreferences().getBoolean("display_program_title_login", false);
    }


    public static void setGdprEnabled(Context c,boolean enabled) {
        getPreferencesEditor().putBoolean("enable_gdpr",enabled).apply();
    }


    public static void setNavMenuUrl(Context c,String value) {
        getPreferencesEditor().putString("nav_menu_url", value).apply();
    }


    public static void setProgramHeaderImageUrl(Context c,String value) {
        getPreferencesEditor().putString("program_header_image_url", value).apply();
    }


    public static void setProgramIcon(Context c,String program_icon) {
        getPreferencesEditor().putString("program_icon", program_icon).apply();
    }


    public static synchronized void clearPreferencesByName(String name) {
        SharedPreferences prefs = WeldaTraApplication.getInstance()
                .getSharedPreferences(getPrefixedStateName(name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }


    public static boolean isAllowSubmitContent(Context c) {
        // Defaults to true, so content submission is allowed unless a state stores false.
        return getPreferences().getBoolean("allow_submit_content", true);
    }


    public static boolean isBiometricAuthEnabled(Context c) {
        return getPreferences().getBoolean("biometric_auth", false);
    }


    public static void setRegisteredPushNotification(boolean value) {
        getPreferencesEditor().putBoolean("registered_push_notification_with_server", value).apply();
    }


    public static void setSharingEnabled(boolean enabled) {
        getPreferencesEditor().putBoolean("sharing_enabled", enabled).apply();
    }


    public static void setNativeLoginEnabled(Context c,boolean enabled) {
        getPreferencesEditor().putBoolean("native_login_enabled", enabled).apply();
    }


    public static void setResourcesEnabled(Context c,boolean enabled) {
        getPreferencesEditor().putBoolean("resources_enabled", enabled).apply();
    }


    public static boolean isRegisteredPushNotification() {
        return getPreferences().getBoolean("registered_push_notification_with_server", false);
    }


    public static synchronized String getLoginPrimaryColor(Context context) {
        return getPreferences().getString("login_primary_color", null);
    }


    public static void setProgramThemeColors(Theme theme, Context context) {
        // A null theme leaves all three color keys unchanged.
        if(theme != null){
            SharedPreferences.Editor editor = getPreferencesEditor();
            editor.putString("program_primary_color", theme.getPrimaryColor());
            editor.putString("program_secondary_color", theme.getSecondaryColor());
            getPreferencesEditor().putString("theme_color", theme.getThemeColor()).apply();
            editor.apply();
        }
    }


    public static void setFeedFilters(List<FeedFilter> filters) {
        // A null list is ignored and the previously stored filters stay; an empty list is stored
        // as an empty JSON array.
        if(filters != null) {
            String json = JsonUtil.toJson(filters);
            getPreferencesEditor().putString("feed_filters", json).apply();
        }
    }


    public static void setAssistantAvatarImageUrl(String url) {
        getPreferencesEditor().putString("assistant_avatar_image_url", url).apply();
    }


    public static void setDeviceToken(String token){
        getPreferencesEditor().putString("device_token", token).apply();
    }


    public static List<String> getNoteCardColors() {
        List<String> colors = null;
        String cardColors = getPreferences().getString("note_card_colors", null);

        // Falls back to the default colors when the key is absent, blank, or parses to null.
        if (StringUtils.isNotBlank(cardColors)) {
            // The anonymous TypeToken subclass keeps the generic element type at runtime so Gson
            // builds a list of strings.
            Type listType = new TypeToken<List<String>>(){}.getType();
            colors = JsonUtil.getGson().fromJson(cardColors, listType);
        }
        if (colors == null) {
            // Arrays.asList gives a fixed-size list backed by the constant array, so callers must
            // not add or remove items from the fallback.
            colors = Arrays.asList(ApplicationConstants.NOTE_CARD_DEFAULT_COLORS);
        }
        return colors;
    }



    public static String getHtmlText()
    {
        return getPreferences().getString("html_text", "");
    }


    public static void setProgramToolbarDark(boolean enabled) {
        getPreferencesEditor().putBoolean("program_toolbar_is_dark", enabled).apply();
    }


    public static synchronized String getEmailPreferenceUrl(Context c) {
        return getPreferences().getString("email_preference_url", null);
    }


    public static void setDisplayProgramTitleLogin(boolean enabled) {
        getPreferencesEditor().putBoolean("display_program_title_login", enabled).apply();
    }


    public static void setAssistantCommandPromptLabel(String commandPromptLabel) {
        getPreferencesEditor().putString("assistant_command_prompt_label", commandPromptLabel).apply();
    }


    public static long getMaxVideoUploadSizeInBytes() {
        // Returned when no limit has been stored for this state; setMaxVideoUploadSizeInBytes
        // replaces it.
        return getPreferences().getLong("max_video_upload_size_in_bytes", 314572800);
    }


    public static List<FeedFilter> getFeedFilters() {
        List<FeedFilter> filters = null;
        String jsonFilters = getPreferences().getString("feed_filters", null);
        if (StringUtils.isNotBlank(jsonFilters)) {
            Type listType = new TypeToken<List<FeedFilter>>(){}.getType();
            filters = JsonUtil.getGson().fromJson(jsonFilters, listType);
        }
        // Returns the shared immutable empty list when nothing is stored, so callers must copy
        // before adding filters.
        return filters == null ? Collections.emptyList() : filters;
    }


    public static synchronized void registerPreferenceListener(Context c,SharedPreferences.OnSharedPreferenceChangeListener l) {
        // SharedPreferences holds change listeners weakly, so the caller must keep its own
        // reference or the listener may stop receiving changes.
        getPreferences().registerOnSharedPreferenceChangeListener(l);
    }


    public static String[] getGdprContactEmails() {
        // Blank storage includes the empty string setGdprContactEmails writes for a null list, so
        // clearing the emails there leads to the fallback below.
        String emails = getPreferences().getString("gdpr_contact_emails", null);
        List<String> emailAddresses = new ArrayList<>();
        if (StringUtils.isNotBlank(emails)) {
            Type listType = new TypeToken<List<String>>(){}.getType();
            emailAddresses = JsonUtil.getGson().fromJson(emails, listType);
        }
        // An empty list, whether from missing data or a stored empty JSON array, gets a single
        // fallback address added before conversion to an array.
        if (emailAddresses.size() == 0) {
            emailAddresses.add("support@app.example");
        }

        return emailAddresses.toArray(new String[0]);
    }


    public static void setBiometricAuth(Context c,boolean enabled) {
        getPreferencesEditor().putBoolean("biometric_auth", enabled).apply();
    }


    public static void setTranslationEnabled(boolean enabled) {
        getPreferencesEditor().putBoolean("translation_enabled", enabled).apply();
    }


    public static void setAllowSubmitContent(Context c,boolean enabled) {
        getPreferencesEditor().putBoolean("allow_submit_content", enabled).apply();
    }


    public static void setNoteCardColors(List<String> colors) {
        // A null list is ignored, leaving the stored colors as they were.
        if (colors != null) {
            String json = JsonUtil.toJson(colors);
            getPreferencesEditor().putString("note_card_colors", json).apply();
        }
    }


    public static void setHtmlText(String text)
    {
        getPreferencesEditor().putString("html_text", text).apply();
    }


    public static void setLoginThemeColors(Theme theme, Context context) {
        if (theme != null){
            SharedPreferences.Editor editor = getPreferencesEditor();
            editor.putString("login_primary_color", theme.getPrimaryColor());
            editor.putString("login_secondary_color", theme.getSecondaryColor());
            editor.apply();
        }
    }


    public static void setCommentingOnDefault(boolean enabled) {
        getPreferencesEditor().putBoolean("commenting_on_default", enabled).apply();
    }


    public static String getAssistantAvatarImageUrl() {
        return getPreferences().getString("assistant_avatar_image_url", "");
    }


    public static void setProfileHiddenFields(Context c,List<String> fields) {
        // Copying the list into a set drops duplicates and order; for example "email", "email",
        // "phone" is stored as two entries.
        getPreferencesEditor().putStringSet("profile_hidden_fields", new ArraySet<>(fields)).apply();
    }


    public static void setGdprContactEmails(List<String> emails) {
        // A null list is stored as the empty string, which getGdprContactEmails treats like a
        // missing value.
        String json = "";
        if (emails != null) {
            json = JsonUtil.toJson(emails);
        }
        getPreferencesEditor().putString("gdpr_contact_emails", json).apply();
    }


    public static void setCommentsEnabled(boolean enabled) {
        getPreferencesEditor().putBoolean("comments_enabled", enabled).apply();
    }


    public static String getAssistantCommandPromptLabel() {
        // The default label comes from app resources through the application instance, so it
        // follows the device locale when nothing is stored.
        return getPreferences().getString("assistant_command_prompt_label",
                WeldaTraApplication.getInstance().getString(R.string.run_command));
    }


    public static void setProgramToolbarTitleColor(Context c,int color) {
        getPreferencesEditor().putInt("program_toolbar_title_color", color).apply();
    }


    public static void setMaxVideoUploadSizeInBytes(long size) {
        getPreferencesEditor().putLong("max_video_upload_size_in_bytes", size).apply();
    }

    public static String getAppName(Context c) {
        // Reads the label from the installed app's info rather than from stored program settings,
        // so it is the same for every state.
        return c.getApplicationInfo().loadLabel(c.getPackageManager()).toString();
    }


    public static String getDefaultColor(Context c) {
        // Prefers the program primary color and falls back to the login primary color when the
        // former is null or blank; if neither is stored the result is null.
        String color = getProgramPrimaryColor(c);
        return StringUtils.isNotBlank(color) ? color : getLoginPrimaryColor(c);
    }


    public static String getPollColor(Context c) {
        // Same fallback as getDefaultColor but for secondary colors: program secondary first, then
        // login secondary, possibly null.
        String color = getProgramSecondaryColor(c);
        return StringUtils.isNotBlank(color) ? color : getLoginSecondaryColor(c);
    }


    public static void setBrightBackground(boolean isBright) {
        getPreferencesEditor().putBoolean("bright_background", isBright).apply();
    }


    public static boolean isHeaderLight() {
        // Defaults to true when setBrightBackground was never called for this state, so headers
        // count as light by default.
        return getPreferences().getBoolean("bright_background", true);
    }


    public static void setStatusBarColor(Context c, int color) {
        getPreferencesEditor().putInt("status_bar_color", color).apply();
    }


    public static boolean useAlternateProgramImage() {
        // The answer depends only on whether the blurred landing image exists in the current
        // state's asset directory, not on any stored preference.
        File blurred = new File(AssetManager.joinPath(AssetManager.PROGRAM_LANDING_BLURRED_FILE_NAME,
                AssetManager.getProgramAssetsDir(WeldaTraApplication.getInstance(), AppStateManger.getStateName())));
        return blurred.exists();
    }


    public static String getProgramAppStoreUrl(Context c) {
        // Built from the running package name, so it points at the store listing for whichever
        // build is installed.
        return "https://play.google.com/store/apps/details?id=" + c.getPackageName();
    }


    public static String getSessionGuardTitle(Context c) {
        // The title embeds getProgramDisplayName, so it shows the brand name whenever the program
        // name is blank or longer than 25 characters.
        return c.getString(R.string.session_guard_title, getProgramDisplayName(c));
    }


    public static String getSessionGuardSecondaryTitle(Context c) {
        // Only the exact session type "sso" picks the SSO text; the stored default "email" and any
        // other value, including null, take the general one.
        return c.getString(StringUtils.equals(getSessionType(c), "sso") ? R.string.session_guard_secondary_title_sso
                : R.string.session_guard_secondary_title);
    }

}
