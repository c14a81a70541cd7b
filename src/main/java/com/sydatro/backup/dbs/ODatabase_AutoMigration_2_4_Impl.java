/*
 * Migration that adds a non-null integer `persistent` column to Backup, with existing rows set to
 * 0. The caller supplies the version range.
 */
package com.sydatro.backup.dbs;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ODatabase_AutoMigration_2_4_Impl extends Migration {
    public ODatabase_AutoMigration_2_4_Impl(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {
        // The DEFAULT is needed because SQLite refuses to add a NOT NULL column without one.
        database.execSQL("ALTER TABLE `Backup` ADD COLUMN `persistent` INTEGER NOT NULL DEFAULT 0");
    }
}
