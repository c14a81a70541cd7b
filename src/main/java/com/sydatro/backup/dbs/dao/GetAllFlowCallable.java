/*
 * Runs a prepared read query and turns every cursor row into an entity object. classId picks both
 * the table mapping and the DAO implementation that dao is cast to: 0 gives Backup, 1 gives
 * AppInfo and any other id gives Blocklist. A dao of the wrong type for the id throws
 * ClassCastException. Column positions are looked up by name before the row loop, so the order of
 * SELECT * does not matter, but a missing column throws. The cursor is closed in a finally block.
 * The query is only released when the callable is finalized.
 */
package com.sydatro.backup.dbs.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.sydatro.backup.dbs.Converters;
import com.sydatro.backup.dbs.entity.AppInfo;
import com.sydatro.backup.dbs.entity.Backup;
import com.sydatro.backup.dbs.entity.Blocklist;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GetAllFlowCallable implements Callable<Object> {
    // Selects the branch in both callQuery and finalize.
    public final int classId;
    // Must be the DAO implementation that matches classId, because callQuery casts it to get the
    // database.
    public final BaseDao dao;
    // call leaves this query acquired. finalize is the only place that releases it.
    public final RoomSQLiteQuery statement;

    public GetAllFlowCallable(final BaseDao dao, final RoomSQLiteQuery statement, final int classId) {
        this.classId = classId;
        this.dao = dao;
        this.statement = statement;
    }

    // Returns a list of entity objects whose type depends on classId. An empty result gives an
    // empty list, not null.
    public final ArrayList<Object> callQuery() {
        switch (this.classId) {
            case 0: {
                // With false, DBUtil does not copy the cursor first, so rows are read straight
                // from the database cursor.
                final Cursor cursor = DBUtil.query(((BackupDao_Impl) dao).__db,
                        statement, false);
                try {
                    // Each name is resolved once, and getColumnIndexOrThrow throws if the result
                    // has no such column. For example, dropping backupDate from the table breaks
                    // every read.
                    final int backupVersionCodeIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "backupVersionCode");
                    final int packageNameIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
                    final int packageLabelIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "packageLabel");
                    final int versionNameIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "versionName");
                    final int versionCodeIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "versionCode");
                    final int profileIdIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
                    final int sourceDirIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "sourceDir");
                    final int splitSourceDirsIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "splitSourceDirs");
                    final int isSystemIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "isSystem");
                    final int backupDateIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "backupDate");
                    final int hasApkIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "hasApk");
                    final int hasAppDataIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "hasAppData");
                    final int hasDevicesProtectedDataIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "hasDevicesProtectedData");
                    final int hasExternalDataIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "hasExternalData");
                    final int hasObbDataIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "hasObbData");
                    final int hasMediaDataIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "hasMediaData");
                    final int compressionTypeIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "compressionType");
                    final int cipherTypeIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "cipherType");
                    final int ivIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iv");
                    final int cpuArchIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "cpuArch");
                    final int permissionsIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
                    final int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    final int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
                    final int persistentIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "persistent");
                    // Sized to the row count so adding rows never makes the list grow.
                    final ArrayList<Object> list = new ArrayList<Object>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Turns the stored string back into a list, mirroring the adapters'
                        // converter on write.
                        final List<String> permissions =
                                Converters.toStringList(cursor.getString(permissionsIndex));
                        // Nullable columns are checked with isNull, so a NULL becomes a Java null.
                        final String compressionType = cursor.isNull(compressionTypeIndex) ? null : cursor.getString(compressionTypeIndex);
                        final String cipherType = cursor.isNull(cipherTypeIndex) ? null : cursor.getString(cipherTypeIndex);
                        final byte[] iv = cursor.isNull(ivIndex) ? null : cursor.getBlob(ivIndex);
                        final String cpuArch = cursor.isNull(cpuArchIndex) ? null : cursor.getString(cpuArchIndex);
                        // Non-null numeric columns are read directly. getInt narrows to int, while
                        // size below uses getLong to keep 64 bits.
                        final int backupVersionCode = cursor.getInt(backupVersionCodeIndex);
                        final String packageName = cursor.getString(packageNameIndex);
                        final String packageLabel = cursor.getString(packageLabelIndex);
                        final String versionName = cursor.isNull(versionNameIndex) ? null : cursor.getString(versionNameIndex);
                        final int versionCode = cursor.getInt(versionCodeIndex);
                        final int profileId = cursor.getInt(profileIdIndex);
                        final String sourceDir = cursor.isNull(sourceDirIndex) ? null : cursor.getString(sourceDirIndex);
                        final String splitSourceDirs = cursor.getString(splitSourceDirsIndex);
                        // Booleans decode as != 0, so a stored 1 becomes true and 0 becomes false.
                        // A backupDate that is not ISO local date-time text makes
                        // LocalDateTime.parse throw, which ends the whole read; the finally block
                        // still closes the cursor.
                        list.add(new Backup(backupVersionCode, packageName, packageLabel, versionName, versionCode, profileId,
                                sourceDir, Converters.toStringArray(splitSourceDirs),
                                cursor.getInt(isSystemIndex) != 0,
                                LocalDateTime.parse(cursor.getString(backupDateIndex),
                                        DateTimeFormatter.ISO_LOCAL_DATE_TIME), cursor.getInt(hasApkIndex) != 0,
                                cursor.getInt(hasAppDataIndex) != 0, cursor.getInt(hasDevicesProtectedDataIndex) != 0,
                                cursor.getInt(hasExternalDataIndex) != 0, cursor.getInt(hasObbDataIndex) != 0,
                                cursor.getInt(hasMediaDataIndex) != 0, compressionType, cipherType, iv, cpuArch,
                                permissions, cursor.getLong(sizeIndex),
                                cursor.getString(noteIndex), cursor.getInt(persistentIndex) != 0));
                    }
                    return list;
                } finally {
                    // Runs on success and on any exception while mapping, so the cursor never
                    // outlives this call.
                    cursor.close();
                }
            }
            // The AppInfo mapping reads its rows through AppInfoDao_Impl's database.
            case 1: {
                final Cursor cursor = DBUtil.query(((AppInfoDao_Impl) dao).__db,
                        statement, false);
                try {
                    final int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
                    final int installedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "installed");
                    final int apkDirIndex = CursorUtil.getColumnIndexOrThrow(cursor, "apkDir");
                    final int dataDirIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dataDir");
                    final int deDataDirIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deDataDir");
                    final int permissionsIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
                    final int packageNameIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
                    final int packageLabelIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "packageLabel");
                    final int versionNameIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "versionName");
                    final int versionCodeIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "versionCode");
                    final int profileIdIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
                    final int sourceDirIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "sourceDir");
                    final int splitSourceDirsIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "splitSourceDirs");
                    final int isSystemIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "isSystem");
                    final int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    final ArrayList<Object> list = new ArrayList<Object>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final List<String> permissions =
                                Converters.toStringList(cursor.getString(permissionsIndex));
                        final String versionName = cursor.isNull(versionNameIndex) ? null : cursor.getString(versionNameIndex);
                        final String sourceDir = cursor.isNull(sourceDirIndex) ? null : cursor.getString(sourceDirIndex);
                        // The constructor takes the package fields. enabled, installed, the three
                        // directories and icon are set on the object afterwards.
                        final AppInfo appInfo = new AppInfo(cursor.getString(packageNameIndex),
                                cursor.getString(packageLabelIndex), versionName,
                                cursor.getInt(versionCodeIndex),
                                cursor.getInt(profileIdIndex), sourceDir,
                                Converters.toStringArray(cursor.getString(splitSourceDirsIndex)),
                                cursor.getInt(isSystemIndex) != 0, permissions);
                        appInfo.enabled =
                                cursor.getInt(enabledIndex) != 0;
                        appInfo.installed =
                                cursor.getInt(installedIndex) != 0;
                        appInfo.apkDir =
                                cursor.isNull(apkDirIndex) ? null :
                                        cursor.getString(apkDirIndex);
                        appInfo.dataDir =
                                cursor.isNull(dataDirIndex) ? null :
                                        cursor.getString(dataDirIndex);
                        appInfo.deDataDir =
                                cursor.isNull(deDataDirIndex) ? null :
                                        cursor.getString(deDataDirIndex);
                        // The icon column is read as a plain int.
                        appInfo.icon =
                                cursor.getInt(iconIndex);
                        list.add(appInfo);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            // Any id other than 0 or 1 uses the Blocklist mapping, through BlocklistDao_Impl's
            // database.
            default: {
                final Cursor cursor = DBUtil.query(((BlocklistDao_Impl) dao).__db,
                        statement, false);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
                    final int blocklistIdIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "blocklistId");
                    final ArrayList<Object> list = new ArrayList<Object>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // packageName is nullable here, unlike in the other two mappings.
                        final String packageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
                        // Only id goes through the constructor; packageName and blocklistId are
                        // assigned afterwards.
                        final Blocklist blocklist = new Blocklist(cursor.getLong(idIndex));
                        blocklist.packageName = packageName;
                        blocklist.blocklistId = cursor.getLong(blocklistIdIndex);
                        list.add(blocklist);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    // Every branch delegates to callQuery, which branches on classId itself. The query runs on the
    // calling thread and returns the list typed as Object.
    public final Object call() {
        switch (this.classId) {
            case 0:
                return this.callQuery();
            case 1:
                return this.callQuery();
            default:
                return this.callQuery();
        }
    }

    // Returns the query to RoomSQLiteQuery's pool of reusable queries. This runs whenever the
    // garbage collector finalizes the callable, not when call returns.
    public final void finalize() {
        switch (this.classId) {
            case 0:
                statement.release();
                break;
            case 1:
                statement.release();
                break;
            default:
                statement.release();
                break;
        }
    }
}
