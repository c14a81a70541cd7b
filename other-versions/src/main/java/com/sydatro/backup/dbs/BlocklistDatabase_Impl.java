/*
 * Room-generated implementation for the Blocklist table at schema version 2. Room calls
 * createOpenHelper to get a helper whose delegate creates the table and identity row on a new file
 * and compares an existing file's table with the expected shape on open. After open, it stores the
 * handle, starts the invalidation tracker and notifies callbacks. The BlocklistDao is built once
 * on demand and reused.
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

import dao.BlocklistDao;
import dao.BlocklistDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class BlocklistDatabase_Impl extends BlocklistDatabase {
    public volatile BlocklistDao _blocklistDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 2 is compared with the version stored in the file to choose between creating,
        // migrating or plainly opening it.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops only the Blocklist table; each callback is checked for null and nothing
                // more.
                db.execSQL("DROP TABLE IF EXISTS `Blocklist`");
                if (BlocklistDatabase_Impl.this.mCallbacks != null) {
                    int _size = BlocklistDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(BlocklistDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (BlocklistDatabase_Impl.this.mCallbacks != null) {
                    int _size = BlocklistDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(BlocklistDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Storing the handle and initializing the tracker come before the callback loop,
                // so callbacks see an open, tracked database.
                BlocklistDatabase_Impl.this.mDatabase = db;
                BlocklistDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (BlocklistDatabase_Impl.this.mCallbacks != null) {
                    int _size = BlocklistDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        BlocklistDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // packageName is the one nullable column, while id and blocklistId are NOT NULL;
                // these flags must agree with the Column entries in onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Blocklist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT, `blocklistId` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Fixed row 42 holds one identity hash via INSERT OR REPLACE; it equals the first
                // hash handed to RoomOpenHelper, which is checked on every open.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8ae22347704abafb992004c871dfb14c')");
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // Clears FTS sync triggers after migration; Blocklist is not an FTS table, so none
                // is recreated.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsBlocklist = new HashMap<String, TableInfo.Column>(3);
                // Arguments are name, affinity, not-null flag and primary-key position: id is key
                // column 1, packageName has flag false so NULLs pass, and blocklistId must be set.
                _columnsBlocklist.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBlocklist.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, 1));
                _columnsBlocklist.put("blocklistId", new TableInfo.Column("blocklistId", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBlocklist = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBlocklist = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBlocklist = new TableInfo("Blocklist", _columnsBlocklist, _foreignKeysBlocklist, _indicesBlocklist);
                final TableInfo _existingBlocklist = TableInfo.read(db, "Blocklist");
                // Any difference in columns, flags, foreign keys or indices against TableInfo.read
                // fails validation with both shapes in the message, for example a NOT NULL
                // packageName in the file.
                if (!_infoBlocklist.equals(_existingBlocklist)) {
                    return new RoomOpenHelper.ValidationResult(false, "Blocklist(com.sydatro.backup.dbs.Blocklist).\n"
                            + " Expected:\n" + _infoBlocklist + "\n"
                            + " Found:\n" + _existingBlocklist);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "8ae22347704abafb992004c871dfb14c", "94ac49d83a47d793561e3b933cbab28d");
        final Context _context = config.context;
        final String _name = config.name;
        // A missing context throws IllegalArgumentException here; the database name goes on to the
        // factory as given.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false);
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // With no shadow tables or views, Blocklist is the only table whose changes the tracker
        // reports.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Blocklist");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConverters = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO is registered with an empty converter list, so Room requires no type converter
        // for it.
        _typeConverters.put(BlocklistDao.class, Collections.emptyList());
        return _typeConverters;
    }

    @Override
    public BlocklistDao blocklistDao() {
        // The fast path reads the volatile field without locking; the recheck under the lock keeps
        // racing first callers from creating two DAOs.
        if (_blocklistDao != null) {
            return _blocklistDao;
        } else {
            synchronized(this) {
                if(_blocklistDao == null) {
                    _blocklistDao = new BlocklistDao_Impl(this);
                }
                return _blocklistDao;
            }
        }
    }
}
