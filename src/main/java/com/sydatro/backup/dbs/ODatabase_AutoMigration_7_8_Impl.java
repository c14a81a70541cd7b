/*
 * Migration that rebuilds the AppInfo, SpecialInfo and Backup tables in turn so that each matches
 * a new column definition. Each rebuild creates a `_new_` table, copies every column across by
 * name, drops the old table and renames the copy into place. The new definitions give versionName
 * a DEFAULT of '-'. A default applies only to later inserts that omit the column, so copied rows
 * keep their versionName, including nulls. Each copy names every column of the new table, so the
 * old table must already have all of them, or the insert fails and the migration stops. The caller
 * supplies the version range.
 */
package com.sydatro.backup.dbs;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ODatabase_AutoMigration_7_8_Impl extends Migration {
    public ODatabase_AutoMigration_7_8_Impl(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {
        // packageName stays the primary key, so a duplicate or null packageName in the old rows
        // makes the copy below fail.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_AppInfo` (`enabled` INTEGER NOT NULL, `installed` INTEGER NOT NULL, `apkDir` TEXT, `dataDir` TEXT, `deDataDir` TEXT, `permissions` TEXT NOT NULL, `packageName` TEXT NOT NULL, `packageLabel` TEXT NOT NULL, `versionName` TEXT DEFAULT '-', `versionCode` INTEGER NOT NULL, `profileId` INTEGER NOT NULL, `sourceDir` TEXT, `splitSourceDirs` TEXT NOT NULL, `isSystem` INTEGER NOT NULL, `icon` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
        // Columns are matched by the order of the two lists, not by name, so a reordering must
        // change both lists the same way.
        database.execSQL("INSERT INTO `_new_AppInfo` (`enabled`,`installed`,`apkDir`,`dataDir`,`deDataDir`,`permissions`,`packageName`,`packageLabel`,`versionName`,`versionCode`,`profileId`,`sourceDir`,`splitSourceDirs`,`isSystem`,`icon`) SELECT `enabled`,`installed`,`apkDir`,`dataDir`,`deDataDir`,`permissions`,`packageName`,`packageLabel`,`versionName`,`versionCode`,`profileId`,`sourceDir`,`splitSourceDirs`,`isSystem`,`icon` FROM `AppInfo`");
        database.execSQL("DROP TABLE `AppInfo`");
        // The drop has to follow the copy, and the rename has to follow the drop, or the data is
        // lost or the rename clashes with the old name.
        database.execSQL("ALTER TABLE `_new_AppInfo` RENAME TO `AppInfo`");
        // SpecialInfo gets the same shared package columns as AppInfo plus specialFiles, with
        // packageName as the key.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_SpecialInfo` (`specialFiles` TEXT NOT NULL, `packageName` TEXT NOT NULL, `packageLabel` TEXT NOT NULL, `versionName` TEXT DEFAULT '-', `versionCode` INTEGER NOT NULL, `profileId` INTEGER NOT NULL, `sourceDir` TEXT, `splitSourceDirs` TEXT NOT NULL, `isSystem` INTEGER NOT NULL, `icon` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
        database.execSQL("INSERT INTO `_new_SpecialInfo` (`specialFiles`,`packageName`,`packageLabel`,`versionName`,`versionCode`,`profileId`,`sourceDir`,`splitSourceDirs`,`isSystem`,`icon`) SELECT `specialFiles`,`packageName`,`packageLabel`,`versionName`,`versionCode`,`profileId`,`sourceDir`,`splitSourceDirs`,`isSystem`,`icon` FROM `SpecialInfo`");
        database.execSQL("DROP TABLE `SpecialInfo`");
        database.execSQL("ALTER TABLE `_new_SpecialInfo` RENAME TO `SpecialInfo`");
        // The key is the pair of packageName and backupDate, so one package can keep several
        // backups, but two rows with the same pair fail the copy.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_Backup` (`backupVersionCode` INTEGER NOT NULL, `packageName` TEXT NOT NULL, `packageLabel` TEXT NOT NULL, `versionName` TEXT DEFAULT '-', `versionCode` INTEGER NOT NULL, `profileId` INTEGER NOT NULL, `sourceDir` TEXT, `splitSourceDirs` TEXT NOT NULL, `isSystem` INTEGER NOT NULL, `backupDate` TEXT NOT NULL, `hasApk` INTEGER NOT NULL, `hasAppData` INTEGER NOT NULL, `hasDevicesProtectedData` INTEGER NOT NULL, `hasExternalData` INTEGER NOT NULL, `hasObbData` INTEGER NOT NULL, `hasMediaData` INTEGER NOT NULL, `compressionType` TEXT, `cipherType` TEXT, `iv` BLOB, `cpuArch` TEXT, `permissions` TEXT NOT NULL, `size` INTEGER NOT NULL, `note` TEXT NOT NULL, `persistent` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`packageName`, `backupDate`))");
        // persistent is copied rather than defaulted, so the old Backup table must already have
        // it, as the 2 to 4 migration adds it.
        database.execSQL("INSERT INTO `_new_Backup` (`backupVersionCode`,`packageName`,`packageLabel`,`versionName`,`versionCode`,`profileId`,`sourceDir`,`splitSourceDirs`,`isSystem`,`backupDate`,`hasApk`,`hasAppData`,`hasDevicesProtectedData`,`hasExternalData`,`hasObbData`,`hasMediaData`,`compressionType`,`cipherType`,`iv`,`cpuArch`,`permissions`,`size`,`note`,`persistent`) SELECT `backupVersionCode`,`packageName`,`packageLabel`,`versionName`,`versionCode`,`profileId`,`sourceDir`,`splitSourceDirs`,`isSystem`,`backupDate`,`hasApk`,`hasAppData`,`hasDevicesProtectedData`,`hasExternalData`,`hasObbData`,`hasMediaData`,`compressionType`,`cipherType`,`iv`,`cpuArch`,`permissions`,`size`,`note`,`persistent` FROM `Backup`");
        database.execSQL("DROP TABLE `Backup`");
        // After this rename, all three tables have their old names again with the new definitions.
        database.execSQL("ALTER TABLE `_new_Backup` RENAME TO `Backup`");
    }
}
