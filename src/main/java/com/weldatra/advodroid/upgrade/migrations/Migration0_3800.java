package com.weldatra.advodroid.upgrade.migrations;

import android.content.Context;
import android.content.SharedPreferences;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.BootStrapResponse;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.statemanagers.StateManagerUtils;
import com.weldatra.advodroid.upgrade.Migration;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.network.JsonUtil;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Migration class for handling all migrations from any version up to versionCode 3800
 * <p>
 * 1) Migrate the persisted storage to the new scheme. Please peruse {@link Migration0_3800#migratePersistedStorage(Context)} for more details.
 * 2) Migrate no longer persisted base64 encoded assets used in login and program pages to respective files.
 */
public class Migration0_3800 implements Migration {

    /**
     * MigrationFactory returns this only below 3800, so returning 3800 advances the chain to
     * BaseMigration.
     */
    private static final int VERSION_CODE = 3800;


    // Old bootstrap , all assets and other misc deleted data
    public static final String KEY_PROGRAM_LOOKUP              = "program_lookup";
    public static final String KEY_EMAIL_LOOKUP                = "program_email_lookup";
    public static final String KEY_BOOTSTRAP_JSON              = "bootstrap_json";
    public static final String KEY_PROGRAM_RESPONSE            = "program_response";
    public static final String KEY_PUSH_NOTIFICATIONS          = "sc_notifications";
    public static final String KEY_PROGRAM_ID                  = "program_id";
    public static final String KEY_SESSION_ID                  = "session_id";
    public static final String DIR_PROGRAM_ASSETS              = "program_assets";
    public static final String DIR_LOGIN_ASSETS                = "login_assets";
    public static final String LANDING_BG_FILE_NAME            = "login_landing_bg.png";
    public static final String LANDING_BG_BLURRED_IMAGE_FILE_NAME = "login_landing_blurred_bg.png";
    public static final String PROGRAM_LANDING_BG_FILE_NAME    = "program_landing_bg.png";
    public static final String PROGRAM_LANDING_BG_BLURRED_FILE_NAME = "program_landing_blurred_bg.png";


    @Override
    public void migrate(Context context) {

        if (40100 > VERSION_CODE) {
            return; // Skipped while the app's own version code is above VERSION_CODE
        }

        // Migrate old shared prefs
        migratePersistedStorage(context);

        // Methods below are in correct order
        // Migrate breaking bootstrap json for when user is partially logged in before new accounts and session shared pref
        // are in there
        validateBootstrapJson(context);

        // Creates the asset
        validateProgramAssets(context);
    }

    /**
     * This method migrates the old persisted storage: when the old preferences hold a program id and
     * a session id, their values are moved into the application state and into the program's own
     * shared preferences, and the old preferences are cleared.
     */
    private void migratePersistedStorage(Context context) {

        //Migrate bootstrap json
        //check if previous preferences are avaiable
        //if yes, migrate
        //if no, skip,
        SharedPreferences appState = context.getSharedPreferences(StateManager.getPrefixedStateName(""), Context.MODE_PRIVATE);
        // Missing ids read as empty, and both must be non-empty for the migration to run.
        String programId = StateManagerUtils.getPreference(KEY_PROGRAM_ID, appState, "");
        String sessionId = StateManagerUtils.getPreference(KEY_SESSION_ID, appState, "");
        // Only used inside the check below, where programId is non-empty; with an empty id this
        // would name the old prefs file itself.
        String accountLookUp = StateManager.getPrefixedStateName(programId);
        if (StringUtils.isNotEmpty(programId) && StringUtils.isNotEmpty(sessionId)) {
            Timber.d("Found old shared preferences scheme, starting migration");
            // These are moved before the copy loop below, which copies the same keys again into
            // the program prefs.
            AppStateManger.setProgramId(programId);
            AppStateManger.setBootstrapJson(StateManagerUtils.getPreference(KEY_BOOTSTRAP_JSON, appState, ""));
            AppStateManger.setProgramLookup(StateManagerUtils.getPreference(KEY_PROGRAM_LOOKUP, appState, ""));
            AppStateManger.setProgramResponse(StateManagerUtils.getPreference(KEY_PROGRAM_RESPONSE, appState, ""));
            AppStateManger.setEmailLookup(appState.getString(KEY_EMAIL_LOOKUP, ""));
            AppStateManger.setPushNotifications(appState.getStringSet(KEY_PUSH_NOTIFICATIONS, null));

            //get the sharedPrefs for the program and copy every old entry into them
            SharedPreferences.Editor accountEditor = context.getSharedPreferences(accountLookUp, Context.MODE_PRIVATE).edit();
            // Dispatch is on the exact boxed class. Any Set is written as a string set, the only
            // set type SharedPreferences stores.
            for (Map.Entry<String, ?> entry : appState.getAll().entrySet()) {
                if (entry.getValue().getClass().equals(Boolean.class)) {
                    accountEditor.putBoolean(entry.getKey(), (Boolean) entry.getValue());
                } else if (entry.getValue().getClass().equals(Float.class)) {
                    accountEditor.putFloat(entry.getKey(), (Float) entry.getValue());
                } else if (entry.getValue().getClass().equals(Integer.class)) {
                    accountEditor.putInt(entry.getKey(), (Integer) entry.getValue());
                } else if (entry.getValue().getClass().equals(Long.class)) {
                    accountEditor.putLong(entry.getKey(), (Long) entry.getValue());
                } else if (entry.getValue().getClass().equals(String.class)) {
                    accountEditor.putString(entry.getKey(), (String) entry.getValue());
                } else if (entry.getValue() instanceof Set) {
                    accountEditor.putStringSet(entry.getKey(), (Set<String>) entry.getValue());
                }
            }

            // The program prefs are written before the old ones are cleared, and both apply
            // asynchronously in that order. Once cleared, forceMigration finds no keys on the next
            // launch.
            accountEditor.apply();
            SharedPreferences.Editor applicationEditor = appState.edit();
            applicationEditor.clear();
            applicationEditor.apply();

        }
        Timber.d("Finished migration");
    }

    /**
     * Runs after migratePersistedStorage so a bootstrap json moved there counts as present. The
     * placeholder response gives notAbleToDecrypt a non-null object on the next upgrade.
     */
    private void validateBootstrapJson(Context context) {

        /*
            If a session id is still found but no bootstrap json is stored anymore, store a
            default bootstrap response instead
         */
        if (StringUtils.isNotBlank(StateManager.getSessionIdFromContext(context)) && StringUtils.isBlank(AppStateManger.getBootstrapJson())) {
            AppStateManger.setBootstrapJson(
                    JsonUtil.toJson(
                            new BootStrapResponse(false, "")
                    )
            );
        }
    }

    /**
     * This method copies the existing program and login landing background files
     * from the old location to the new location.
     *
     * For blur: {@link Migration0_3800#PROGRAM_LANDING_BG_BLURRED_FILE_NAME} and
     * for background image {@link Migration0_3800#PROGRAM_LANDING_BG_FILE_NAME}
     */
    private void validateProgramAssets(Context context) {
        // Runs only with a session id and at least one program drawable missing. Then all four old
        // images are copied wherever they exist.
        String sessionId = StateManager.getSessionIdFromContext(context);
        String programId = AppStateManger.getProgramId();
        if (StringUtils.isNotBlank(sessionId)
                &&
                (
                        //if either of these are null, that means assets are not in the newer location
                        AssetManager.getProgramLandingDrawable(context, programId) == null
                                || AssetManager.getProgramLandingBlurredDrawable(context, programId) == null
                )) {
            //Search the changed locations for migration and delete upon successful copying.
            // Format is broken down like {external files}/{DIR_PROGRAM_ASSETS}/{PROGRAM_LANDING_BG_FILE_NAME}
            File currentLoc = new File(context.getExternalFilesDir(null) + File.separator + DIR_PROGRAM_ASSETS);

            // A child path starting with the separator still resolves inside currentLoc.
            File currentLandingImage = new File(currentLoc, File.separator + PROGRAM_LANDING_BG_FILE_NAME);
            File programLandingLocation;
            if (currentLandingImage.exists()) {
                programLandingLocation = new File(AssetManager.getProgramAssetsDir(context, programId) + File.separator + PROGRAM_LANDING_BG_FILE_NAME);
                if (!programLandingLocation.getParentFile().exists()) {
                    programLandingLocation.getParentFile().mkdirs();
                }
                // copy the file
                try {
                    // Copy failures are ignored and leave the old file in place.
                    FileUtil.copyFile(currentLandingImage, programLandingLocation);
                } catch (IOException e) {
                }
            }

            currentLandingImage = new File(currentLoc, File.separator + PROGRAM_LANDING_BG_BLURRED_FILE_NAME);
            if (currentLandingImage.exists()) {
                programLandingLocation = new File(AssetManager.getProgramAssetsDir(context, programId) + File.separator + PROGRAM_LANDING_BG_BLURRED_FILE_NAME);
                if (!programLandingLocation.getParentFile().exists()) {
                    programLandingLocation.getParentFile().mkdirs();
                }
                // copy the file and delete the old folder
                try {
                    // The plain image must be copied before this, because deleting currentLoc
                    // removes the whole old directory, plain image included. Without a blurred
                    // image the directory is never deleted.
                    FileUtil.copyFile(currentLandingImage, programLandingLocation);
                    FileUtil.deleteFile(currentLoc); // delete back
                } catch (IOException e) {
                }
            }

            // Login assets are also placed under the program id, and only when the program
            // drawable check above passed.
            currentLoc = new File(context.getExternalFilesDir(null) + File.separator + DIR_LOGIN_ASSETS);

            currentLandingImage = new File(currentLoc, File.separator + LANDING_BG_FILE_NAME);
            if (currentLandingImage.exists()) {
                programLandingLocation = new File(AssetManager.getLoginAssetsDir(context, programId) + File.separator + LANDING_BG_FILE_NAME);
                if (!programLandingLocation.getParentFile().exists()) {
                    programLandingLocation.getParentFile().mkdirs();
                }
                // copy the file
                try {
                    FileUtil.copyFile(currentLandingImage, programLandingLocation);
                } catch (IOException e) {
                }
            }

            currentLandingImage = new File(currentLoc, File.separator + LANDING_BG_BLURRED_IMAGE_FILE_NAME);
            if (currentLandingImage.exists()) {
                // No parent directory is created here. It exists only if the plain login step made
                // it or it was already there.
                programLandingLocation = new File(AssetManager.getLoginAssetsDir(context, programId) + File.separator + LANDING_BG_BLURRED_IMAGE_FILE_NAME);
                // copy the file and delete the old folder
                try {
                    FileUtil.copyFile(currentLandingImage, programLandingLocation);
                    // Same order as the program assets: the plain login image is copied first,
                    // then the whole old login directory is deleted.
                    FileUtil.deleteFile(currentLoc); // delete back
                } catch (IOException e) {
                }
            }

        }
    }

    @Override
    public int getVersionCode() {
        return VERSION_CODE;
    }


}
