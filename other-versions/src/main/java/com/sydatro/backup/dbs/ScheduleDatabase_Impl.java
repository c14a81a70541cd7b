/*
 * Room-generated implementation for the Schedule table at schema version 6. createOpenHelper
 * supplies a delegate that lays out the table on a new file and validates all 13 columns of an
 * existing one on open. After open, the delegate records the handle, initializes the invalidation
 * tracker and notifies callbacks. createOpenHelper then builds the helper through the configured
 * SQLite factory. The ScheduleDao is built lazily once and shared by later calls.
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

import dao.ScheduleDao;
import dao.ScheduleDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ScheduleDatabase_Impl extends ScheduleDatabase {
    public volatile ScheduleDao _scheduleDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Room compares 6 with the file's stored version to decide between creating, migrating or
        // opening as is.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the Schedule table is dropped; the loop merely null-checks each callback
                // and invokes none.
                db.execSQL("DROP TABLE IF EXISTS `Schedule`");
                if (ScheduleDatabase_Impl.this.mCallbacks != null) {
                    int _size = ScheduleDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(ScheduleDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (ScheduleDatabase_Impl.this.mCallbacks != null) {
                    int _size = ScheduleDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(ScheduleDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The order matters: the handle and tracker are in place before any callback's
                // onOpen runs against the database.
                ScheduleDatabase_Impl.this.mDatabase = db;
                ScheduleDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (ScheduleDatabase_Impl.this.mCallbacks != null) {
                    int _size = ScheduleDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ScheduleDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // name is the single nullable column; every other column is NOT NULL, including
                // customList and blockList as TEXT, so inserts must give them values, even if
                // empty strings.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Schedule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `enabled` INTEGER NOT NULL, `timeHour` INTEGER NOT NULL, `timeMinute` INTEGER NOT NULL, `interval` INTEGER NOT NULL, `timePlaced` INTEGER NOT NULL, `filter` INTEGER NOT NULL, `mode` INTEGER NOT NULL, `specialFilter` INTEGER NOT NULL, `timeUntilNextEvent` INTEGER NOT NULL, `customList` TEXT NOT NULL, `blockList` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 is a fixed key for one identity row; the hash must match the first hash
                // given to RoomOpenHelper, which is checked whenever the file is opened.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c9c89d82557cfab8a02c0dffee894dc')");
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // Drops FTS sync triggers after a migration; Schedule has no FTS table, so nothing
                // is rebuilt.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Capacity 13 equals the column count. Each Column gives name, affinity, not-null
                // flag and primary-key position; only id has position 1, and only name has flag
                // false.
                final HashMap<String, TableInfo.Column> _columnsSchedule = new HashMap<String, TableInfo.Column>(13);
                _columnsSchedule.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsSchedule.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsSchedule.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
                _columnsSchedule.put("timeHour", new TableInfo.Column("timeHour", "INTEGER", true, 0, null, 1));
                _columnsSchedule.put("timeMinute", new TableInfo.Column("timeMinute", "INTEGER", true, 0, null, 1));
                _columnsSchedule.put("interval", new TableInfo.Column("interval", "INTEGER", true, 0, null, 1));
                _columnsSchedule.put("timePlaced", new TableInfo.Column("timePlaced", "INTEGER", true, 0, null, 1));
                _columnsSchedule.put("filter", new TableInfo.Column("filter", "INTEGER", true, 0, null, 1));
                _columnsSchedule.put("mode", new TableInfo.Column("mode", "INTEGER", true, 0, null, 1));
                _columnsSchedule.put("specialFilter", new TableInfo.Column("specialFilter", "INTEGER", true, 0, null, 1));
                _columnsSchedule.put("timeUntilNextEvent", new TableInfo.Column("timeUntilNextEvent", "INTEGER", true, 0, null, 1));
                _columnsSchedule.put("customList", new TableInfo.Column("customList", "TEXT", true, 0, null, 1));
                _columnsSchedule.put("blockList", new TableInfo.Column("blockList", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSchedule = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSchedule = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSchedule = new TableInfo("Schedule", _columnsSchedule, _foreignKeysSchedule, _indicesSchedule);
                final TableInfo _existingSchedule = TableInfo.read(db, "Schedule");
                // Equality includes columns, foreign keys and indices, so a file where, say,
                // timeUntilNextEvent allows NULL fails with the Expected and Found shapes in the
                // message.
                if (!_infoSchedule.equals(_existingSchedule)) {
                    return new RoomOpenHelper.ValidationResult(false, "Schedule(com.sydatro.backup.dbs.Schedule).\n"
                            + " Expected:\n" + _infoSchedule + "\n"
                            + " Found:\n" + _existingSchedule);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "0c9c89d82557cfab8a02c0dffee894dc", "9fd17057b6767626b426c233f0f4bb01");
        final Context _context = config.context;
        final String _name = config.name;
        // Without a context no helper can be built, so this throws IllegalArgumentException; a
        // null name is not rejected here.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The assembled configuration pairs the context, the name and the RoomOpenHelper callback;
        // the factory from the builder configuration turns it into the actual helper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false);
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // No shadow tables or views are declared, so only Schedule is tracked for invalidation.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Schedule");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConverters = new HashMap<Class<?>, List<Class<?>>>();
        // The empty list means ScheduleDao needs no type converters.
        _typeConverters.put(ScheduleDao.class, Collections.emptyList());
        return _typeConverters;
    }

    @Override
    public ScheduleDao scheduleDao() {
        // Double-checked locking on a volatile field: the unlocked read is the common path, and
        // the recheck under the lock keeps racing first calls from creating two ScheduleDao_Impl
        // objects.
        if (_scheduleDao != null) {
            return _scheduleDao;
        } else {
            synchronized(this) {
                if(_scheduleDao == null) {
                    _scheduleDao = new ScheduleDao_Impl(this);
                }
                return _scheduleDao;
            }
        }
    }
}
