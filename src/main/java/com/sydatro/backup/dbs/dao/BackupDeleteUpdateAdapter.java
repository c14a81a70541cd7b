package com.sydatro.backup.dbs.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sydatro.backup.dbs.ODatabase_Impl;
import com.sydatro.backup.dbs.entity.Backup;

import java.time.LocalDateTime;

import kotlin.ExceptionsKt;

/**
 * classId 0 deletes one Backup row, and any other value updates one. Both identify the row by
 * packageName plus backupDate.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BackupDeleteUpdateAdapter extends EntityInsertionAdapter<Backup> {
    public final int classId;
    public final BackupDao_Impl dao;

    public BackupDeleteUpdateAdapter(final ODatabase_Impl database, final BackupDao_Impl dao,
                                     final int classId) {
        super(database);
        ExceptionsKt.checkNotNullParameter(database, "database");
        this.classId = classId;
        this.dao = dao;
    }

    public String createQuery() {
        switch (this.classId) {
            case 0:
                // The row matches only if backupDate is bound through the same converter used when
                // inserting. Otherwise the text differs and no row is deleted.
                return "DELETE FROM `Backup` WHERE `packageName` = ? AND `backupDate` = ?";
            default:
                // The SET list has 24 placeholders and the WHERE clause 2 more, for 26 in total.
                // OR REPLACE means a uniqueness clash with another row removes that other row.
                return "UPDATE OR REPLACE `Backup` SET `backupVersionCode` = ?,`packageName` = ?,`packageLabel` = ?,`versionName` = ?,`versionCode` = ?,`profileId` = ?,`sourceDir` = ?,`splitSourceDirs` = ?,`isSystem` = ?,`backupDate` = ?,`hasApk` = ?,`hasAppData` = ?,`hasDevicesProtectedData` = ?,`hasExternalData` = ?,`hasObbData` = ?,`hasMediaData` = ?,`compressionType` = ?,`cipherType` = ?,`iv` = ?,`cpuArch` = ?,`permissions` = ?,`size` = ?,`note` = ?,`persistent` = ? WHERE `packageName` = ? AND `backupDate` = ?";
        }
    }

    public final void bind(final SupportSQLiteStatement statement, final Backup entity) {
        switch (this.classId) {
            case 0:
                ExceptionsKt.checkNotNullParameter(statement, "statement");
                ExceptionsKt.checkNotNullParameter(entity, "entity");
                // The delete binds only the key: position 1 is packageName and position 2 is
                // backupDate.
                statement.bindString(entity.packageName, 1);
                statement.bindString(
                        dao.__converters.toString(entity.backupDate), 2);
                break;
            default:
                ExceptionsKt.checkNotNullParameter(statement, "statement");
                ExceptionsKt.checkNotNullParameter(entity, "entity");
                statement.bindLong(entity.backupVersionCode, 1);
                // packageName and backupDate are read once and used both in SET and in WHERE
                // (positions 25 and 26). The update therefore always targets the row carrying the
                // entity's own key, and it can never move a row to a different key.
                final String packageName = entity.packageName;
                statement.bindString(packageName, 2);
                statement.bindString(entity.packageLabel, 3);
                final String versionName = entity.versionName;
                if (versionName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(versionName, 4);
                }
                statement.bindLong(entity.versionCode, 5);
                statement.bindLong(entity.profileId, 6);
                final String sourceDir = entity.sourceDir;
                if (sourceDir == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(sourceDir, 7);
                }
                statement.bindString(
                        dao.__converters.toString(entity.splitSourceDirs), 8);
                statement.bindLong((entity.isSystem) ? 1 : 0, 9);
                final LocalDateTime backupDate = entity.backupDate;
                statement.bindString(dao.__converters.toString(backupDate),
                        10);
                statement.bindLong((entity.hasApk) ? 1 : 0, 11);
                statement.bindLong((entity.hasAppData) ? 1 : 0, 12);
                statement.bindLong((entity.hasDevicesProtectedData) ? 1 : 0, 13);
                statement.bindLong((entity.hasExternalData) ? 1 : 0, 14);
                statement.bindLong((entity.hasObbData) ? 1 : 0, 15);
                statement.bindLong((entity.hasMediaData) ? 1 : 0, 16);
                final String compressionType = entity.compressionType;
                if (compressionType == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(compressionType, 17);
                }
                final String cipherType = entity.cipherType;
                if (cipherType == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(cipherType, 18);
                }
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
                    statement.bindString(cpuArch, 20);
                }
                statement.bindString(
                        dao.__converters.toString(entity.permissions), 21);
                statement.bindLong(entity.size, 22);
                statement.bindString(entity.note, 23);
                statement.bindLong((entity.persistent) ? 1 : 0, 24);
                // The WHERE placeholders follow the 24 SET placeholders, so they are positions 25
                // and 26.
                statement.bindString(packageName, 25);
                statement.bindString(dao.__converters.toString(backupDate),
                        26);
                break;
        }
    }
}
