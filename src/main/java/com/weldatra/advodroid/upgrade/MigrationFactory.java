package com.weldatra.advodroid.upgrade;

import com.weldatra.advodroid.upgrade.migrations.BaseMigration;
import com.weldatra.advodroid.upgrade.migrations.Migration0_3800;

public class MigrationFactory {

    /**
     * Never returns null: below 3800 gives Migration0_3800, anything else the BaseMigration that
     * ends the upgrade loop.
     */
    public static Migration get(int version) {
        //migrations are listed in a descending order of version
        if(version < 3800) {
            return new Migration0_3800();
        }

        return new BaseMigration();
    }
}
