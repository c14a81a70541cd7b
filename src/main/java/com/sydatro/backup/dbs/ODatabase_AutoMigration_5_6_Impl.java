/*
 * Migration from version 5 to 6 that rebuilds AppExtras so packageName is its primary key and only
 * packageName, customTags and note carry over.
 */
package com.sydatro.backup.dbs;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ODatabase_AutoMigration_5_6_Impl extends Migration {
    /**
     * An empty spec with no callbacks overridden, created once in the constructor.
     */
    public final AutoMigrationSpec callback;

    public ODatabase_AutoMigration_5_6_Impl() {
        super(5, 6);
        this.callback = new AutoMigrationSpec() { };
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_AppExtras` (`packageName` TEXT NOT NULL, `customTags` TEXT NOT NULL, `note` TEXT NOT NULL, PRIMARY KEY(`packageName`))");
        // The copy must come before the drop, or the rows are lost. A duplicate packageName or a
        // null in any copied column makes this insert fail, because the new table forbids both.
        database.execSQL("INSERT INTO `_new_AppExtras` (`packageName`,`customTags`,`note`) SELECT `packageName`,`customTags`,`note` FROM `AppExtras`");
        database.execSQL("DROP TABLE `AppExtras`");
        database.execSQL("ALTER TABLE `_new_AppExtras` RENAME TO `AppExtras`");
    }
}
