/*
 * Binds Backup entities to one of two Room statements, chosen by classId. Id 0 deletes the row
 * matched by packageName and backupDate; any other id rewrites every column of the matched row
 * with UPDATE OR REPLACE. Room's EntityDeletionOrUpdateAdapter compiles the text from createQuery
 * and then calls bind once per entity. For that reason each bind branch must fill exactly the
 * placeholders, in order, of the SQL for the same classId. Dates, arrays and lists are turned into
 * text through the owning DAO's Converters.
 */
package com.sydatro.backup.dbs.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sydatro.backup.dbs.ODatabase_Impl;
import com.sydatro.backup.dbs.entity.Backup;

import java.time.LocalDateTime;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BackupDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter<Backup> {
    // Fixed at construction, so createQuery and bind always pick the matching pair of branches.
    public final int classId;
    // Used here only to reach its shared Converters instance.
    public final BackupDao_Impl dao;

    public BackupDeleteUpdateAdapter(final ODatabase_Impl database, final BackupDao_Impl dao,
                                     final int classId) {
        super(database);
        Intrinsics.checkNotNullParameter(database, "database");
        this.classId = classId;
        this.dao = dao;
    }

    public String createQuery() {
        switch (this.classId) {
            case 0:
                // Two placeholders, filled by case 0 of bind.
                return "DELETE FROM `Backup` WHERE `packageName` = ? AND `backupDate` = ?";
            default:
                // Twenty-six placeholders: positions 1 to 24 are the SET values and 25 and 26 the
                // WHERE key. The row is found by the entity's own packageName and backupDate, so
                // an update cannot move a row to a new key.
                return "UPDATE OR REPLACE `Backup` SET `backupVersionCode` = ?,`packageName` = ?,`packageLabel` = ?,`versionName` = ?,`versionCode` = ?,`profileId` = ?,`sourceDir` = ?,`splitSourceDirs` = ?,`isSystem` = ?,`backupDate` = ?,`hasApk` = ?,`hasAppData` = ?,`hasDevicesProtectedData` = ?,`hasExternalData` = ?,`hasObbData` = ?,`hasMediaData` = ?,`compressionType` = ?,`cipherType` = ?,`iv` = ?,`cpuArch` = ?,`permissions` = ?,`size` = ?,`note` = ?,`persistent` = ? WHERE `packageName` = ? AND `backupDate` = ?";
        }
    }

    public final void bind(final SupportSQLiteStatement statement, final Backup entity) {
        switch (this.classId) {
            case 0:
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                // The date is compared as the converter's text. It must use the same converter as
                // the insert, or the WHERE clause matches no row.
                statement.bindString(1, entity.packageName);
                statement.bindString(
                        2, dao.__converters.toString(entity.backupDate));
                break;
            default:
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                statement.bindLong(1, entity.backupVersionCode);
                // Kept in a local because it is bound twice, as the new value at 2 and as the key
                // at 25.
                final String packageName = entity.packageName;
                statement.bindString(2, packageName);
                statement.bindString(3, entity.packageLabel);
                final String versionName = entity.versionName;
                // Nullable columns get an explicit bindNull, because Android's bindString rejects
                // a null value.
                if (versionName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, versionName);
                }
                statement.bindLong(5, entity.versionCode);
                statement.bindLong(6, entity.profileId);
                final String sourceDir = entity.sourceDir;
                if (sourceDir == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, sourceDir);
                }
                statement.bindString(
                        8, dao.__converters.toString(entity.splitSourceDirs));
                // Booleans are stored as INTEGER 1 or 0, and the reader turns them back with != 0.
                statement.bindLong(9, (entity.isSystem) ? 1 : 0);
                // Converted twice, at position 10 for the SET value and at 26 for the WHERE key.
                // For an entity with packageName "a", the WHERE clause compares packageName with
                // "a" and backupDate with that same converted text.
                final LocalDateTime backupDate = entity.backupDate;
                statement.bindString(10,
                        dao.__converters.toString(backupDate));
                statement.bindLong(11, (entity.hasApk) ? 1 : 0);
                statement.bindLong(12, (entity.hasAppData) ? 1 : 0);
                statement.bindLong(13, (entity.hasDevicesProtectedData) ? 1 : 0);
                statement.bindLong(14, (entity.hasExternalData) ? 1 : 0);
                statement.bindLong(15, (entity.hasObbData) ? 1 : 0);
                statement.bindLong(16, (entity.hasMediaData) ? 1 : 0);
                final String compressionType = entity.compressionType;
                if (compressionType == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, compressionType);
                }
                final String cipherType = entity.cipherType;
                if (cipherType == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, cipherType);
                }
                // The IV is stored as a raw BLOB and not passed through a converter.
                final byte[] iv = entity.iv;
                if (iv == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindBlob(19, iv);
                }
                final String cpuArch = entity.cpuArch;
                if (cpuArch == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, cpuArch);
                }
                // The permission list is flattened to one string. The reader splits it back with
                // Converters.toStringList.
                statement.bindString(
                        21, dao.__converters.toString(entity.permissions));
                statement.bindLong(22, entity.size);
                statement.bindString(23, entity.note);
                statement.bindLong(24, (entity.persistent) ? 1 : 0);
                // Key values for the WHERE clause. They come after all 24 SET values because
                // SQLite numbers the placeholders by their position in the text.
                statement.bindString(25, packageName);
                statement.bindString(26,
                        dao.__converters.toString(backupDate));
                break;
        }
    }
}
