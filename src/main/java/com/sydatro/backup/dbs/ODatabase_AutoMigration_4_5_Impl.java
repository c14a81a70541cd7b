/*
 * Migration that runs no SQL, so stepping across the range passed to its constructor leaves every
 * table unchanged.
 */
package com.sydatro.backup.dbs;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ODatabase_AutoMigration_4_5_Impl extends Migration {
    public ODatabase_AutoMigration_4_5_Impl(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    /**
     * Room still needs this object to step through the version range.
     */
    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {
    }
}
