package com.weldatra.advodroid.upgrade;

import android.content.Context;

/**
 * Interface for all migration classes responsible for upgrading the app from one version to another
 * One migration class will be responsible for one version
 */
public interface Migration {
    /**
     * The migration logic
     */
    void migrate(Context context);

    /**
     * Version code of this migration
     */
    int getVersionCode();

    /**
     * Does nothing unless overridden; BaseMigration.migrate calls it.
     */
    default void updateDeviceToken(Context context) {
    }
}
