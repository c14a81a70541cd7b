/*
 * Builds the SQLite open helper for ODatabase: it creates the six tables on a new file, checks
 * each table of an existing file against the expected columns, and drops all six for a destructive
 * migration. Files at older versions are upgraded by the steps from getAutoMigrations and then
 * checked the same way. The four DAO getters each create their DAO once per database object, with
 * double-checked locking over volatile fields. clearAllTables empties every table in one
 * transaction, then checkpoints and compacts the file.
 */
package com.sydatro.backup.dbs;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.sydatro.backup.dbs.dao.AppInfoDao_Impl;
import com.sydatro.backup.dbs.dao.BackupDao;
import com.sydatro.backup.dbs.dao.BackupDao_Impl;
import com.sydatro.backup.dbs.dao.BlocklistDao;
import com.sydatro.backup.dbs.dao.BlocklistDao_Impl;
import com.sydatro.backup.dbs.dao.ScheduleDao;
import com.sydatro.backup.dbs.dao.ScheduleDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of ODatabase at schema version 8: tables Backup, AppInfo, SpecialInfo,
 * AppExtras, Blocklist and Schedule, reached from older files through the five auto-migrations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ODatabase_Impl extends ODatabase {
    // volatile, so a DAO assigned under the lock is seen fully built by threads that skip the
    // lock.
    private volatile BackupDao _backupDao;
    private volatile ScheduleDao _scheduleDao;
    private volatile AppInfoDao_Impl _appInfoDao;
    private volatile BlocklistDao _blocklistDao;

    // Room calls this once while the database is built; the helper it returns opens the file named
    // in config and runs create, upgrade and validation through the delegate below.
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The delegate version and the identity hash change together with any schema edit.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
            // Runs only on a new, empty file; IF NOT EXISTS keeps each statement from failing if
            // its table is already there.
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // Backup's key is the pair packageName and backupDate, so one app can have many
                // backups, one per date; versionName defaults to '-' and persistent to 0.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Backup` (`backupVersionCode` INTEGER NOT NULL, `packageName` TEXT NOT NULL, `packageLabel` TEXT NOT NULL, `versionName` TEXT DEFAULT '-', `versionCode` INTEGER NOT NULL, `profileId` INTEGER NOT NULL, `sourceDir` TEXT, `splitSourceDirs` TEXT NOT NULL, `isSystem` INTEGER NOT NULL, `backupDate` TEXT NOT NULL, `hasApk` INTEGER NOT NULL, `hasAppData` INTEGER NOT NULL, `hasDevicesProtectedData` INTEGER NOT NULL, `hasExternalData` INTEGER NOT NULL, `hasObbData` INTEGER NOT NULL, `hasMediaData` INTEGER NOT NULL, `compressionType` TEXT, `cipherType` TEXT, `iv` BLOB, `cpuArch` TEXT, `permissions` TEXT NOT NULL, `size` INTEGER NOT NULL, `note` TEXT NOT NULL, `persistent` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`packageName`, `backupDate`))");
                // AppInfo, like SpecialInfo and AppExtras below, holds one row per package name.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AppInfo` (`enabled` INTEGER NOT NULL, `installed` INTEGER NOT NULL, `apkDir` TEXT, `dataDir` TEXT, `deDataDir` TEXT, `permissions` TEXT NOT NULL, `packageName` TEXT NOT NULL, `packageLabel` TEXT NOT NULL, `versionName` TEXT DEFAULT '-', `versionCode` INTEGER NOT NULL, `profileId` INTEGER NOT NULL, `sourceDir` TEXT, `splitSourceDirs` TEXT NOT NULL, `isSystem` INTEGER NOT NULL, `icon` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `SpecialInfo` (`specialFiles` TEXT NOT NULL, `packageName` TEXT NOT NULL, `packageLabel` TEXT NOT NULL, `versionName` TEXT DEFAULT '-', `versionCode` INTEGER NOT NULL, `profileId` INTEGER NOT NULL, `sourceDir` TEXT, `splitSourceDirs` TEXT NOT NULL, `isSystem` INTEGER NOT NULL, `icon` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `AppExtras` (`packageName` TEXT NOT NULL, `customTags` TEXT NOT NULL, `note` TEXT NOT NULL, PRIMARY KEY(`packageName`))");
                // Blocklist rows are grouped by blocklistId, many package names sharing one id,
                // and packageName may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Blocklist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT, `blocklistId` INTEGER NOT NULL)");
                // The four filter flags launchableFilter, updatedFilter, latestFilter and
                // enabledFilter default to 0; customList and blockList are non-null text.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Schedule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `enabled` INTEGER NOT NULL, `name` TEXT NOT NULL, `timeHour` INTEGER NOT NULL, `timeMinute` INTEGER NOT NULL, `interval` INTEGER NOT NULL, `timePlaced` INTEGER NOT NULL, `filter` INTEGER NOT NULL, `mode` INTEGER NOT NULL, `launchableFilter` INTEGER NOT NULL DEFAULT 0, `updatedFilter` INTEGER NOT NULL DEFAULT 0, `latestFilter` INTEGER NOT NULL DEFAULT 0, `enabledFilter` INTEGER NOT NULL DEFAULT 0, `timeToRun` INTEGER NOT NULL, `customList` TEXT NOT NULL, `blockList` TEXT NOT NULL)");
                // room_master_table stores the identity hash Room compares on each open to tell
                // whether the file's schema matches this code.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here must equal the first hash passed to RoomOpenHelper below,
                // or Room sees a mismatch on the next open.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c3ec90685d3355158e9a7a97775b1e9f')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // All six tables are dropped with no data copied; the callbacks are told only
                // afterwards.
                db.execSQL("DROP TABLE IF EXISTS `Backup`");
                db.execSQL("DROP TABLE IF EXISTS `AppInfo`");
                db.execSQL("DROP TABLE IF EXISTS `SpecialInfo`");
                db.execSQL("DROP TABLE IF EXISTS `AppExtras`");
                db.execSQL("DROP TABLE IF EXISTS `Blocklist`");
                db.execSQL("DROP TABLE IF EXISTS `Schedule`");
                // mCallbacks may be null when no callback was added to the builder, and ODatabase
                // adds none.
                final List<? extends RoomDatabase.Callback> _callbacks = ODatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                // Only notifies callbacks; createAllTables has already made the tables.
                final List<? extends RoomDatabase.Callback> _callbacks = ODatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // The open database is stored first so the invalidation tracker and the callbacks
                // below work on a set mDatabase.
                ODatabase_Impl.this.mDatabase = db;
                // Sets up the tracker that tells observers of the six tables about writes to them.
                ODatabase_Impl.this.internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = ODatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            // Nothing has to be prepared before the migrations run.
            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
                // Clears full-text-search sync triggers after a migration; this schema declares no
                // FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares the tables one by one, Backup first, and returns at the first mismatch, so
            // the message names one table even when several differ.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Any difference in columns, types, nullability, defaults or keys fails validation,
                // and Room refuses to open the database with this message.
                final HashMap<String, TableInfo.Column> _columnsBackup = new HashMap<String, TableInfo.Column>(24);
                // Column arguments are the name, type, not-null flag, position in the primary key
                // (0 when not in it) and the default as SQL text.
                _columnsBackup.put("backupVersionCode", new TableInfo.Column("backupVersionCode", "INTEGER", true, 0, null, 1));
                // packageName is key position 1 and backupDate position 2, matching PRIMARY
                // KEY(packageName, backupDate).
                _columnsBackup.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
                _columnsBackup.put("packageLabel", new TableInfo.Column("packageLabel", "TEXT", true, 0, null, 1));
                // The default is kept as the SQL literal '-', quotes included, because that is the
                // form read back from the file.
                _columnsBackup.put("versionName", new TableInfo.Column("versionName", "TEXT", false, 0, "'-'", 1));
                _columnsBackup.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 0, null, 1));
                _columnsBackup.put("profileId", new TableInfo.Column("profileId", "INTEGER", true, 0, null, 1));
                _columnsBackup.put("sourceDir", new TableInfo.Column("sourceDir", "TEXT", false, 0, null, 1));
                _columnsBackup.put("splitSourceDirs", new TableInfo.Column("splitSourceDirs", "TEXT", true, 0, null, 1));
                _columnsBackup.put("isSystem", new TableInfo.Column("isSystem", "INTEGER", true, 0, null, 1));
                _columnsBackup.put("backupDate", new TableInfo.Column("backupDate", "TEXT", true, 2, null, 1));
                _columnsBackup.put("hasApk", new TableInfo.Column("hasApk", "INTEGER", true, 0, null, 1));
                _columnsBackup.put("hasAppData", new TableInfo.Column("hasAppData", "INTEGER", true, 0, null, 1));
                _columnsBackup.put("hasDevicesProtectedData", new TableInfo.Column("hasDevicesProtectedData", "INTEGER", true, 0, null, 1));
                _columnsBackup.put("hasExternalData", new TableInfo.Column("hasExternalData", "INTEGER", true, 0, null, 1));
                _columnsBackup.put("hasObbData", new TableInfo.Column("hasObbData", "INTEGER", true, 0, null, 1));
                _columnsBackup.put("hasMediaData", new TableInfo.Column("hasMediaData", "INTEGER", true, 0, null, 1));
                _columnsBackup.put("compressionType", new TableInfo.Column("compressionType", "TEXT", false, 0, null, 1));
                _columnsBackup.put("cipherType", new TableInfo.Column("cipherType", "TEXT", false, 0, null, 1));
                // iv is the only BLOB column and may be null.
                _columnsBackup.put("iv", new TableInfo.Column("iv", "BLOB", false, 0, null, 1));
                _columnsBackup.put("cpuArch", new TableInfo.Column("cpuArch", "TEXT", false, 0, null, 1));
                _columnsBackup.put("permissions", new TableInfo.Column("permissions", "TEXT", true, 0, null, 1));
                _columnsBackup.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                _columnsBackup.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, 1));
                // persistent is Backup's only column with a default, 0.
                _columnsBackup.put("persistent", new TableInfo.Column("persistent", "INTEGER", true, 0, "0", 1));
                // No foreign keys and no indices are expected, so an index found on the file's
                // table would make the two differ.
                final TableInfo _infoBackup = new TableInfo("Backup", _columnsBackup, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                // Reads the live table's columns, keys and indices from the open file.
                final TableInfo _existingBackup = TableInfo.read(db, "Backup");
                if (!_infoBackup.equals(_existingBackup)) {
                    // Both layouts go into the message, so the differing column can be found by
                    // comparing them.
                    return new RoomOpenHelper.ValidationResult(false, "Backup(com.sydatro.backup.dbs.entity.Backup).\n"
                            + " Expected:\n" + _infoBackup + "\n"
                            + " Found:\n" + _existingBackup);
                }
                // Each map is sized to its table's column count, here 15 for AppInfo.
                final HashMap<String, TableInfo.Column> _columnsAppInfo = new HashMap<String, TableInfo.Column>(15);
                _columnsAppInfo.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
                _columnsAppInfo.put("installed", new TableInfo.Column("installed", "INTEGER", true, 0, null, 1));
                _columnsAppInfo.put("apkDir", new TableInfo.Column("apkDir", "TEXT", false, 0, null, 1));
                _columnsAppInfo.put("dataDir", new TableInfo.Column("dataDir", "TEXT", false, 0, null, 1));
                _columnsAppInfo.put("deDataDir", new TableInfo.Column("deDataDir", "TEXT", false, 0, null, 1));
                _columnsAppInfo.put("permissions", new TableInfo.Column("permissions", "TEXT", true, 0, null, 1));
                // Only packageName is in AppInfo's key, so a second row for the same app replaces
                // or conflicts with the first.
                _columnsAppInfo.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
                _columnsAppInfo.put("packageLabel", new TableInfo.Column("packageLabel", "TEXT", true, 0, null, 1));
                _columnsAppInfo.put("versionName", new TableInfo.Column("versionName", "TEXT", false, 0, "'-'", 1));
                _columnsAppInfo.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 0, null, 1));
                _columnsAppInfo.put("profileId", new TableInfo.Column("profileId", "INTEGER", true, 0, null, 1));
                _columnsAppInfo.put("sourceDir", new TableInfo.Column("sourceDir", "TEXT", false, 0, null, 1));
                _columnsAppInfo.put("splitSourceDirs", new TableInfo.Column("splitSourceDirs", "TEXT", true, 0, null, 1));
                _columnsAppInfo.put("isSystem", new TableInfo.Column("isSystem", "INTEGER", true, 0, null, 1));
                // icon is a non-null INTEGER, here and in SpecialInfo.
                _columnsAppInfo.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0, null, 1));
                final TableInfo _infoAppInfo = new TableInfo("AppInfo", _columnsAppInfo, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingAppInfo = TableInfo.read(db, "AppInfo");
                if (!_infoAppInfo.equals(_existingAppInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "AppInfo(com.sydatro.backup.dbs.entity.AppInfo).\n"
                            + " Expected:\n" + _infoAppInfo + "\n"
                            + " Found:\n" + _existingAppInfo);
                }
                final HashMap<String, TableInfo.Column> _columnsSpecialInfo = new HashMap<String, TableInfo.Column>(10);
                // specialFiles is SpecialInfo's one column beyond those it shares with AppInfo.
                _columnsSpecialInfo.put("specialFiles", new TableInfo.Column("specialFiles", "TEXT", true, 0, null, 1));
                _columnsSpecialInfo.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
                _columnsSpecialInfo.put("packageLabel", new TableInfo.Column("packageLabel", "TEXT", true, 0, null, 1));
                _columnsSpecialInfo.put("versionName", new TableInfo.Column("versionName", "TEXT", false, 0, "'-'", 1));
                _columnsSpecialInfo.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 0, null, 1));
                _columnsSpecialInfo.put("profileId", new TableInfo.Column("profileId", "INTEGER", true, 0, null, 1));
                _columnsSpecialInfo.put("sourceDir", new TableInfo.Column("sourceDir", "TEXT", false, 0, null, 1));
                _columnsSpecialInfo.put("splitSourceDirs", new TableInfo.Column("splitSourceDirs", "TEXT", true, 0, null, 1));
                _columnsSpecialInfo.put("isSystem", new TableInfo.Column("isSystem", "INTEGER", true, 0, null, 1));
                _columnsSpecialInfo.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0, null, 1));
                final TableInfo _infoSpecialInfo = new TableInfo("SpecialInfo", _columnsSpecialInfo, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingSpecialInfo = TableInfo.read(db, "SpecialInfo");
                if (!_infoSpecialInfo.equals(_existingSpecialInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "SpecialInfo(com.sydatro.backup.dbs.entity.SpecialInfo).\n"
                            + " Expected:\n" + _infoSpecialInfo + "\n"
                            + " Found:\n" + _existingSpecialInfo);
                }
                final HashMap<String, TableInfo.Column> _columnsAppExtras = new HashMap<String, TableInfo.Column>(3);
                // AppExtras is keyed on packageName as well; customTags and note may not be null.
                _columnsAppExtras.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
                _columnsAppExtras.put("customTags", new TableInfo.Column("customTags", "TEXT", true, 0, null, 1));
                _columnsAppExtras.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, 1));
                final TableInfo _infoAppExtras = new TableInfo("AppExtras", _columnsAppExtras, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingAppExtras = TableInfo.read(db, "AppExtras");
                if (!_infoAppExtras.equals(_existingAppExtras)) {
                    return new RoomOpenHelper.ValidationResult(false, "AppExtras(com.sydatro.backup.dbs.entity.AppExtras).\n"
                            + " Expected:\n" + _infoAppExtras + "\n"
                            + " Found:\n" + _existingAppExtras);
                }
                final HashMap<String, TableInfo.Column> _columnsBlocklist = new HashMap<String, TableInfo.Column>(3);
                // id must read back as an INTEGER in key position 1.
                _columnsBlocklist.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // Blocklist's only nullable column, matching its CREATE statement.
                _columnsBlocklist.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, 1));
                _columnsBlocklist.put("blocklistId", new TableInfo.Column("blocklistId", "INTEGER", true, 0, null, 1));
                final TableInfo _infoBlocklist = new TableInfo("Blocklist", _columnsBlocklist, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingBlocklist = TableInfo.read(db, "Blocklist");
                if (!_infoBlocklist.equals(_existingBlocklist)) {
                    return new RoomOpenHelper.ValidationResult(false, "Blocklist(com.sydatro.backup.dbs.entity.Blocklist).\n"
                            + " Expected:\n" + _infoBlocklist + "\n"
                            + " Found:\n" + _existingBlocklist);
                }
                // Sixteen columns, with id as the single-column key.
                final HashMap<String, TableInfo.Column> _columnsSchedule = new HashMap<String, TableInfo.Column>(16);
                _columnsSchedule.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsSchedule.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
                _columnsSchedule.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsSchedule.put("timeHour", new TableInfo.Column("timeHour", "INTEGER", true, 0, null, 1));
                _columnsSchedule.put("timeMinute", new TableInfo.Column("timeMinute", "INTEGER", true, 0, null, 1));
                _columnsSchedule.put("interval", new TableInfo.Column("interval", "INTEGER", true, 0, null, 1));
                _columnsSchedule.put("timePlaced", new TableInfo.Column("timePlaced", "INTEGER", true, 0, null, 1));
                _columnsSchedule.put("filter", new TableInfo.Column("filter", "INTEGER", true, 0, null, 1));
                _columnsSchedule.put("mode", new TableInfo.Column("mode", "INTEGER", true, 0, null, 1));
                // The four filter flags expect the default '0'; no other Schedule column has a
                // default.
                _columnsSchedule.put("launchableFilter", new TableInfo.Column("launchableFilter", "INTEGER", true, 0, "0", 1));
                _columnsSchedule.put("updatedFilter", new TableInfo.Column("updatedFilter", "INTEGER", true, 0, "0", 1));
                _columnsSchedule.put("latestFilter", new TableInfo.Column("latestFilter", "INTEGER", true, 0, "0", 1));
                _columnsSchedule.put("enabledFilter", new TableInfo.Column("enabledFilter", "INTEGER", true, 0, "0", 1));
                _columnsSchedule.put("timeToRun", new TableInfo.Column("timeToRun", "INTEGER", true, 0, null, 1));
                _columnsSchedule.put("customList", new TableInfo.Column("customList", "TEXT", true, 0, null, 1));
                _columnsSchedule.put("blockList", new TableInfo.Column("blockList", "TEXT", true, 0, null, 1));
                final TableInfo _infoSchedule = new TableInfo("Schedule", _columnsSchedule, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingSchedule = TableInfo.read(db, "Schedule");
                if (!_infoSchedule.equals(_existingSchedule)) {
                    return new RoomOpenHelper.ValidationResult(false, "Schedule(com.sydatro.backup.dbs.entity.Schedule).\n"
                            + " Expected:\n" + _infoSchedule + "\n"
                            + " Found:\n" + _existingSchedule);
                }
                // Reached only when all six tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c3ec90685d3355158e9a7a97775b1e9f", "1a12dba1a88569b06d00f24cb67191e6");
        // The helper gets the file name and this callback; the factory from config decides how
        // SQLite is opened.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views, so both maps are empty and the tracker watches the
        // six named tables directly.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Backup", "AppInfo", "SpecialInfo", "AppExtras", "Blocklist", "Schedule");
    }

    @Override
    public void clearAllTables() {
        // Room's main-thread check; it passes when the builder allowed main-thread queries, as
        // ODatabase's builder does.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All six deletes share one transaction, so they take effect together or not at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Backup`");
            _db.execSQL("DELETE FROM `AppInfo`");
            _db.execSQL("DELETE FROM `SpecialInfo`");
            _db.execSQL("DELETE FROM `AppExtras`");
            _db.execSQL("DELETE FROM `Blocklist`");
            _db.execSQL("DELETE FROM `Schedule`");
            super.setTransactionSuccessful();
        } finally {
            // In finally, so a failed delete rolls back instead of leaving the transaction open.
            super.endTransaction();
            // A full checkpoint writes the log's pages into the main file before VACUUM compacts
            // it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // No DAO needs a type converter supplied from outside, so each maps to an empty list.
        final HashMap<Class<?>, List<Class<?>>> _typeConverters = new HashMap<Class<?>, List<Class<?>>>();
        _typeConverters.put(BackupDao.class, Collections.emptyList());
        _typeConverters.put(ScheduleDao.class, Collections.emptyList());
        _typeConverters.put(AppInfoDao_Impl.class, Collections.emptyList());
        _typeConverters.put(BlocklistDao.class, Collections.emptyList());
        return _typeConverters;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // The 5->6 and 6->7 steps build their own spec, so none has to be supplied.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Steps chain by version: 2 to 4, 4 to 5, 5 to 6, 6 to 7 and 7 to 8; no step starts at
        // version 3 or below 2.
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        _autoMigrations.add(new ODatabase_AutoMigration_2_4_Impl(2, 4));
        _autoMigrations.add(new ODatabase_AutoMigration_4_5_Impl(4, 5));
        _autoMigrations.add(new ODatabase_AutoMigration_5_6_Impl());
        _autoMigrations.add(new ODatabase_AutoMigration_6_7_Impl());
        _autoMigrations.add(new ODatabase_AutoMigration_7_8_Impl(7, 8));
        return _autoMigrations;
    }

    @Override
    public BackupDao backupDao() {
        // The unlocked check keeps later calls cheap; the second check, under the lock, keeps two
        // threads from each creating a DAO.
        if (_backupDao == null) {
            synchronized (this) {
                if (_backupDao == null) {
                    _backupDao = new BackupDao_Impl(this);
                }
            }
        }
        return _backupDao;
    }

    @Override
    public ScheduleDao scheduleDao() {
        // Same lazy, locked creation as backupDao, on its own field.
        if (_scheduleDao == null) {
            synchronized (this) {
                if (_scheduleDao == null) {
                    _scheduleDao = new ScheduleDao_Impl(this);
                }
            }
        }
        return _scheduleDao;
    }

    @Override
    public AppInfoDao_Impl appInfoDao() {
        // Same lazy pattern; the field's type is AppInfoDao_Impl itself, as declared in ODatabase.
        if (_appInfoDao == null) {
            synchronized (this) {
                if (_appInfoDao == null) {
                    _appInfoDao = new AppInfoDao_Impl(this);
                }
            }
        }
        return _appInfoDao;
    }

    @Override
    public BlocklistDao blocklistDao() {
        // Same lazy pattern; the DAO is created once per database object.
        if (_blocklistDao == null) {
            synchronized (this) {
                if (_blocklistDao == null) {
                    _blocklistDao = new BlocklistDao_Impl(this);
                }
            }
        }
        return _blocklistDao;
    }
}
