/*
 * Binds Backup entities to one of two INSERT statements, chosen by classId. Id 0 aborts on a
 * constraint conflict; any other id replaces the conflicting row. Both statements list the same 24
 * columns in the same order, and both bind branches fill them identically, so the conflict clause
 * is the only difference. Room's EntityInsertionAdapter compiles the text from createQuery once
 * and calls bind once per entity before each execution. The owning DAO's insert uses id 0.
 */
package com.sydatro.backup.dbs.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sydatro.backup.dbs.ODatabase_Impl;
import com.sydatro.backup.dbs.entity.Backup;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BackupInsertionAdapter extends EntityInsertionAdapter<Backup> {
    // Fixed at construction. It pairs the SQL from createQuery with the bind branch that fills it.
    public final int classId;
    // Used only to reach its Converters instance, which is shared across adapters.
    public final BackupDao_Impl dao;

    public String createQuery() {
        switch (this.classId) {
            case 0:
                // On a conflict SQLite aborts this statement, and the insert call throws.
                return "INSERT OR ABORT INTO `Backup` (`backupVersionCode`,`packageName`,`packageLabel`,`versionName`,`versionCode`,`profileId`,`sourceDir`,`splitSourceDirs`,`isSystem`,`backupDate`,`hasApk`,`hasAppData`,`hasDevicesProtectedData`,`hasExternalData`,`hasObbData`,`hasMediaData`,`compressionType`,`cipherType`,`iv`,`cpuArch`,`permissions`,`size`,`note`,`persistent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // On a conflict SQLite deletes the existing row and inserts this one in its place.
                return "INSERT OR REPLACE INTO `Backup` (`backupVersionCode`,`packageName`,`packageLabel`,`versionName`,`versionCode`,`profileId`,`sourceDir`,`splitSourceDirs`,`isSystem`,`backupDate`,`hasApk`,`hasAppData`,`hasDevicesProtectedData`,`hasExternalData`,`hasObbData`,`hasMediaData`,`compressionType`,`cipherType`,`iv`,`cpuArch`,`permissions`,`size`,`note`,`persistent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    // Placeholder n matches the nth column in the INSERT column list. For example, 10 is
    // backupDate as converter text, 19 is iv as a BLOB and 24 is persistent as 1 or 0.
    public final void bind(final SupportSQLiteStatement statement, final Backup entity) {
        switch (this.classId) {
            case 0:
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                statement.bindLong(1, entity.backupVersionCode);
                statement.bindString(2, entity.packageName);
                statement.bindString(3, entity.packageLabel);
                // Columns that may be null get bindNull, since Android's bindString rejects a null
                // value.
                final String versionName = entity.versionName;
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
                // The array is stored as one string. GetAllFlowCallable rebuilds it with
                // Converters.toStringArray, so this converter and that reader must agree on the
                // format.
                statement.bindString(
                        8, dao.__converters.toString(entity.splitSourceDirs));
                // Booleans are stored as INTEGER 1 or 0 and read back with != 0.
                statement.bindLong(9, (entity.isSystem) ? 1 : 0);
                // The reader parses this column with DateTimeFormatter.ISO_LOCAL_DATE_TIME. The
                // converter's text must be in that form, or reading the table fails.
                statement.bindString(
                        10, dao.__converters.toString(entity.backupDate));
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
                // The IV bytes go in unchanged as a BLOB.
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
                // The permission list is flattened to one string and read back with
                // Converters.toStringList.
                statement.bindString(
                        21, dao.__converters.toString(entity.permissions));
                // Size is bound as a 64-bit integer and read back with getLong.
                statement.bindLong(22, entity.size);
                statement.bindString(23, entity.note);
                statement.bindLong(24, (entity.persistent) ? 1 : 0);
                break;
            // The bindings repeat case 0 exactly. A column added or reordered in one branch must
            // be mirrored in the other and in both column lists.
            default:
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                statement.bindLong(1, entity.backupVersionCode);
                statement.bindString(2, entity.packageName);
                statement.bindString(3, entity.packageLabel);
                final String versionName2 = entity.versionName;
                if (versionName2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, versionName2);
                }
                statement.bindLong(5, entity.versionCode);
                statement.bindLong(6, entity.profileId);
                final String sourceDir2 = entity.sourceDir;
                if (sourceDir2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, sourceDir2);
                }
                statement.bindString(
                        8, dao.__converters.toString(entity.splitSourceDirs));
                statement.bindLong(9, (entity.isSystem) ? 1 : 0);
                statement.bindString(
                        10, dao.__converters.toString(entity.backupDate));
                statement.bindLong(11, (entity.hasApk) ? 1 : 0);
                statement.bindLong(12, (entity.hasAppData) ? 1 : 0);
                statement.bindLong(13, (entity.hasDevicesProtectedData) ? 1 : 0);
                statement.bindLong(14, (entity.hasExternalData) ? 1 : 0);
                statement.bindLong(15, (entity.hasObbData) ? 1 : 0);
                statement.bindLong(16, (entity.hasMediaData) ? 1 : 0);
                final String compressionType2 = entity.compressionType;
                if (compressionType2 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, compressionType2);
                }
                final String cipherType2 = entity.cipherType;
                if (cipherType2 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, cipherType2);
                }
                final byte[] iv2 = entity.iv;
                if (iv2 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindBlob(19, iv2);
                }
                final String cpuArch2 = entity.cpuArch;
                if (cpuArch2 == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, cpuArch2);
                }
                statement.bindString(
                        21, dao.__converters.toString(entity.permissions));
                statement.bindLong(22, entity.size);
                // Note uses bindString with no null branch, unlike the nullable columns above.
                statement.bindString(23, entity.note);
                statement.bindLong(24, (entity.persistent) ? 1 : 0);
        }
    }

    // classId picks the conflict clause; the database is handed to Room, which compiles the
    // statement against it.
    public BackupInsertionAdapter(final ODatabase_Impl database, final BackupDao_Impl dao,
                                  final int classId) {
        super(database);
        Intrinsics.checkNotNullParameter(database, "database");
        this.classId = classId;
        this.dao = dao;
    }
}
