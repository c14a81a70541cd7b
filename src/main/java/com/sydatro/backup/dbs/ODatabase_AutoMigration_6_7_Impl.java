/*
 * Migration from version 6 to 7 that gives Schedule four new integer filter columns,
 * launchableFilter, updatedFilter, latestFilter and enabledFilter, each defaulting to 0. It first
 * adds them to the old table, then rebuilds Schedule into its new column layout. The rebuild
 * creates `_new_Schedule`, copies the rows, drops the old table and renames the new one, and each
 * step relies on the one before it.
 */
package com.sydatro.backup.dbs;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ODatabase_AutoMigration_6_7_Impl extends Migration {
    public final AutoMigrationSpec callback;

    public ODatabase_AutoMigration_6_7_Impl() {
        super(6, 7);
        this.callback = new AutoMigrationSpec() { };
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {
        // NOT NULL columns need the DEFAULT 0 here, because SQLite only adds such a column when it
        // has a default to fill existing rows.
        database.execSQL("ALTER TABLE `Schedule` ADD COLUMN `launchableFilter` INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE `Schedule` ADD COLUMN `updatedFilter` INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE `Schedule` ADD COLUMN `latestFilter` INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE `Schedule` ADD COLUMN `enabledFilter` INTEGER NOT NULL DEFAULT 0");
        // The new layout puts the four filter columns between mode and timeToRun.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_Schedule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `enabled` INTEGER NOT NULL, `name` TEXT NOT NULL, `timeHour` INTEGER NOT NULL, `timeMinute` INTEGER NOT NULL, `interval` INTEGER NOT NULL, `timePlaced` INTEGER NOT NULL, `filter` INTEGER NOT NULL, `mode` INTEGER NOT NULL, `launchableFilter` INTEGER NOT NULL DEFAULT 0, `updatedFilter` INTEGER NOT NULL DEFAULT 0, `latestFilter` INTEGER NOT NULL DEFAULT 0, `enabledFilter` INTEGER NOT NULL DEFAULT 0, `timeToRun` INTEGER NOT NULL, `customList` TEXT NOT NULL, `blockList` TEXT NOT NULL)");
        // The four filter columns are left out of the copy list, so every copied row takes their
        // default of 0 in the new table. id is copied explicitly, so existing ids survive the
        // AUTOINCREMENT key.
        database.execSQL("INSERT INTO `_new_Schedule` (`id`,`enabled`,`name`,`timeHour`,`timeMinute`,`interval`,`timePlaced`,`filter`,`mode`,`timeToRun`,`customList`,`blockList`) SELECT `id`,`enabled`,`name`,`timeHour`,`timeMinute`,`interval`,`timePlaced`,`filter`,`mode`,`timeToRun`,`customList`,`blockList` FROM `Schedule`");
        database.execSQL("DROP TABLE `Schedule`");
        // Renaming only after the drop avoids a clash with the existing name Schedule.
        database.execSQL("ALTER TABLE `_new_Schedule` RENAME TO `Schedule`");
    }
}
