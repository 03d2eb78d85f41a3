package com.weldatra.advodroid.upgrade.migrations;

import android.content.Context;

import com.weldatra.advodroid.upgrade.Migration;

/**
 * This is only a base migration class used when there are no new migration steps necessary.
 */
public class BaseMigration implements Migration {

    /**
     * 0 is the value that stops the loop in UpgradeHandler.upgrade; migrate still runs once
     * afterwards.
     */
    public static final int VERSION_CODE = 0;


    @Override
    public void migrate(Context context) {
        updateDeviceToken(context);
    }

    @Override
    public int getVersionCode() {
        return VERSION_CODE;
    }

    @Override
    public void updateDeviceToken(Context context) {
        Migration.super.updateDeviceToken(context);
    }
}
