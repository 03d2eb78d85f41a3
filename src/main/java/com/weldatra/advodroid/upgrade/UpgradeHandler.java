package com.weldatra.advodroid.upgrade;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.BootStrapResponse;
import com.weldatra.advodroid.api.network.RequestQueueManager;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.dh.android.googleplay.R;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

/**
 * This class is responsible for all the upgrade logic.
 * This is where other migration classes, one for each version are used to persist data across versions.  Migration factory creates those migrations for any given version
 * <p>
 * 1)check if the user has old persisted shared pref files
 * 2)check if bootstrap json is present. If present, deserialize it to check if its decrypt able.
 * 3)fetch the saved version code in the application shared preferences (Shared pref to save app data not available in bootstrap)
 * 4)launch the necessary migration sequence and persist Application preferences in the latest persisted NEW FORMAT
 * <p>
 */
public class UpgradeHandler {

    /*
        Conditions to do a logout are
        1. Bootstrap json is missing, or it is not de-serializable or null
     */
    public static boolean notAbleToDecrypt() {
        // Returns true for a missing bootstrap json, a null parse result or any exception while
        // parsing.
        String bootstrapJson = AppStateManger.getBootstrapJson();
        if (bootstrapJson == null) {
            return true;
        }

        BootStrapResponse bootStrapResponse = null;
        try {
            bootStrapResponse = (BootStrapResponse) JsonUtil.fromJson(bootstrapJson, BootStrapResponse.class);
            return bootStrapResponse == null;
        } catch (Exception e) {
            return true;
        }
    }

    public static void upgrade(@NonNull Context context) {
        // The stored code is read before it is overwritten. 40100 is both the default and the
        // value written, so a fresh install and every later launch return early below unless
        // old-scheme prefs hold keys.
        int appVersionCode = VersionRepository.getVersionCode(context);
        VersionRepository.updateVersionCode(context);
        boolean doMigration = forceMigration(context);
        if (appVersionCode == 40100 && !doMigration) {
            return;
        }
        // Starting from 0 makes the factory begin with the first migration of the chain.
        if (doMigration) {
            appVersionCode = 0;
        }

        // Checked before any migration runs; on failure every migration is skipped and the user is
        // logged out.
        if (notAbleToDecrypt()) {
            ToastUtil.showLongToast(R.string.error_security_logout);
            performFullLogoutSilently(context);
            return;
        }

        Migration migration;
        // From 0, Migration0_3800 runs and the code becomes 3800. The factory then returns
        // BaseMigration, whose code 0 ends the loop.
        while
        (
                (migration = MigrationFactory.get(appVersionCode)) != null
                        && migration.getVersionCode() != 0
        ) {
            migration.migrate(context);
            // Each migration must return a code at or above its factory threshold, otherwise the
            // factory hands back the same migration forever.
            appVersionCode = migration.getVersionCode();
        }
        // The loop stops before calling the final BaseMigration, so it runs here exactly once.
        migration.migrate(context);
    }

    public static boolean forceMigration(@NonNull Context context) {
        // Mode 0 is MODE_PRIVATE. Any key of any type counts as old data.
        SharedPreferences sharedPreferences = context.getSharedPreferences(StateManager.getPrefixedStateName(""), 0);
        int keys = sharedPreferences.getAll().size();
        boolean doMigration = keys > 0;
        return doMigration;
    }

    /**
     * Used by the upgrader to perform logout silently
     */
    public static void performFullLogoutSilently(Context context) {
        RequestQueueManager.getInstance(context).cancelAllRequests(); // Cancel all pending requests
        deleteAllSharedPrefs(context); //Delete all sharedPrefs
        CookieManager.getInstance().removeAllCookies(null);
        clearSQLiteDB(context); //Clear sqlite db
        AssetManager.clearAllAssets(context); // Clean up assets

        // end the session
        WeldaTraApplication.getInstance().endSession();

        // Log out the account
        AccountUtils.logout(context);
    }

    /**
     * Used by the upgrader to perform clean up before the app is logged out(Locally)
     */
    @SuppressLint("ApplySharedPref")
    public static void deleteAllSharedPrefs(@NonNull Context context) {
        File sharedPreferenceDir = new File(context.getFilesDir().getParentFile().getAbsolutePath() + File.separator + "shared_prefs");
        File[] sharedPreferences = sharedPreferenceDir.listFiles();
        // containsAny matches these anywhere in the file name, case-sensitively, not only as
        // prefixes.
        String[] prefixesToDelete = {"SCSTATE", "SCBOOTLOADER", "APPSTATEMANGER"};
        for (File f : sharedPreferences) {
            // Get the file name but strip the .xml extension for looking up the prefs to clear
            if (StringUtils.containsAny(f.getName(), prefixesToDelete)) {
                SharedPreferences sharedPrefs = context.getSharedPreferences(f.getName().substring(0, f.getName().indexOf(".")), Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPrefs.edit();
                edit.clear();
                // commit writes synchronously, so these prefs are empty before the later logout
                // steps run; the files stay on disk.
                edit.commit();
            }
        }
    }

    /**
     * Used by the upgrader to delete all content in sql lite
     */
    public static void clearSQLiteDB(Context context) {
        // Room refuses clearAllTables on the main thread, so it runs on io. blockingAwait holds
        // the caller until it finishes and rethrows any failure.
        Completable.fromAction(() -> {
            RoomDatabase.Builder<ApplicationDataBase> builder = Room
                    .databaseBuilder(context, ApplicationDataBase.class, "room.db");
            // A schema mismatch drops and recreates the tables instead of throwing.
            builder.fallbackToDestructiveMigration();
            RoomDatabase db = builder.build();

            db.clearAllTables();
            db.close();
        })
                .subscribeOn(Schedulers.io()).blockingAwait();


    }


}
