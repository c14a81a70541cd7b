/*
 * Concrete Room database for a single AppExtras table, which Room builds at runtime.
 * createOpenHelper wraps a schema delegate in a RoomOpenHelper, which creates the table on a fresh
 * file and validates the table shape when it opens an existing one. It then hands the configured
 * helper back to Room. After open, the database handle and invalidation tracker are set before any
 * registered callback runs, and the DAO is created on first request and shared afterwards.
 */
package com.sydatro.backup.dbs;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.AppExtrasDao;
import dao.AppExtrasDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppExtrasDatabase_Impl extends AppExtrasDatabase {
    public volatile AppExtrasDao _appExtrasDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate version 1 is the schema version; Room compares it with the file's stored
        // version to decide between creating, migrating or opening directly.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the AppExtras table is dropped; registered callbacks are merely checked for
                // null here, and none of their methods is called.
                db.execSQL("DROP TABLE IF EXISTS `AppExtras`");
                if (AppExtrasDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppExtrasDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppExtrasDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (AppExtrasDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppExtrasDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppExtrasDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored and the tracker initialized before callbacks run, so a
                // callback that queries or observes tables in onOpen finds both ready.
                AppExtrasDatabase_Impl.this.mDatabase = db;
                AppExtrasDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppExtrasDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppExtrasDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppExtrasDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // id is the autoincrement key and the three TEXT columns are NOT NULL, which must
                // match the Column entries in onValidateSchema or validation fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AppExtras` (`packageName` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customTags` TEXT NOT NULL, `note` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 is a fixed key, so INSERT OR REPLACE keeps one row; its hash must equal
                // the first hash passed to RoomOpenHelper below, which Room checks on each open.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd37a42e2fce492dc94f63241438570b4')");
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // Removes any FTS sync triggers left by a migration; this schema has no FTS tables
                // to restore them for.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column lists name, affinity, not-null flag and primary-key position; id
                // alone has position 1, so it is the single-column key, and every column here is
                // not-null.
                final HashMap<String, TableInfo.Column> _columnsAppExtras = new HashMap<String, TableInfo.Column>(4);
                _columnsAppExtras.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, 1));
                _columnsAppExtras.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsAppExtras.put("customTags", new TableInfo.Column("customTags", "TEXT", true, 0, null, 1));
                _columnsAppExtras.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppExtras = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAppExtras = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAppExtras = new TableInfo("AppExtras", _columnsAppExtras, _foreignKeysAppExtras, _indicesAppExtras);
                final TableInfo _existingAppExtras = TableInfo.read(db, "AppExtras");
                // TableInfo equality covers columns, foreign keys and indices, so an extra index
                // or a nullable packageName in the file fails validation, and the message shows
                // both shapes.
                if (!_infoAppExtras.equals(_existingAppExtras)) {
                    return new RoomOpenHelper.ValidationResult(false, "AppExtras(com.sydatro.backup.dbs.AppExtras).\n"
                            + " Expected:\n" + _infoAppExtras + "\n"
                            + " Found:\n" + _existingAppExtras);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d37a42e2fce492dc94f63241438570b4", "68a89731b35fc31fcd7a1599bd7bfb66");
        final Context _context = config.context;
        final String _name = config.name;
        // A null context stops here with IllegalArgumentException before any helper is built; the
        // name is passed through unchecked.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false);
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views exist, so the tracker watches the AppExtras table alone.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AppExtras");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConverters = new HashMap<Class<?>, List<Class<?>>>();
        // An empty list marks the DAO as needing no type converters.
        _typeConverters.put(AppExtrasDao.class, Collections.emptyList());
        return _typeConverters;
    }

    @Override
    public AppExtrasDao appExtrasDao() {
        // Double-checked locking: the volatile read skips the lock once the DAO exists, and the
        // second check inside the lock stops two threads that both saw null from each building
        // one.
        if (_appExtrasDao != null) {
            return _appExtrasDao;
        } else {
            synchronized(this) {
                if(_appExtrasDao == null) {
                    _appExtrasDao = new AppExtrasDao_Impl(this);
                }
                return _appExtrasDao;
            }
        }
    }
}
