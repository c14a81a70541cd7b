/*
 * Writes and deletes Blocklist rows, each pairing a package name with a block list id. insert
 * binds three values per row inside one transaction. deleteById binds the block list id into a
 * prepared delete statement that is built once and reused. It runs that statement in its own
 * transaction and hands it back in an outer finally. getAll runs an argument-free select through a
 * callable.
 */
package com.sydatro.backup.dbs.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sydatro.backup.dbs.ODatabase_Impl;
import com.sydatro.backup.dbs.entity.Blocklist;

import java.util.List;

/**
 * Room DAO implementation for Blocklist rows. Id 0 is stored as a new autoincrement id; a block
 * list is deleted whole through DeleteStatement 7 and read through GetAllFlowCallable id 2.
 */
@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class BlocklistDao_Impl implements BlocklistDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<Blocklist> __insertionAdapterOfBlocklist;
    public final DeleteStatement __preparedStmtOfDeleteById;

    public BlocklistDao_Impl(final ODatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfBlocklist = new EntityInsertionAdapter<Blocklist>(__db) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a conflicting id fail the statement; the exception leaves insert
                // before setTransactionSuccessful, so the batch rolls back.
                return "INSERT OR ABORT INTO `Blocklist` (`id`,`packageName`,`blocklistId`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Blocklist entity) {
                statement.bindLong(1, entity.id);
                // A null package name is stored as SQL NULL rather than passed to bindString.
                if (entity.packageName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.packageName);
                }
                statement.bindLong(3, entity.blocklistId);
            }
        };
        // Each deleteById call takes this statement with acquire and returns it with release.
        this.__preparedStmtOfDeleteById = new DeleteStatement(__db, 7);
    }

    @Override
    public void insert(final Blocklist... items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBlocklist.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Blocklist> getAll() {
        __db.assertNotSuspendingTransaction();
        // The callable releases the query when it is finalized.
        return (List) new GetAllFlowCallable(this,
                RoomSQLiteQuery.acquire("SELECT * FROM blocklist", 0), 2).call();
    }

    @Override
    public void deleteById(final long blocklistId) {
        __db.assertNotSuspendingTransaction();
        // The id is bound before the transaction opens. The outer finally returns the statement
        // even when beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, blocklistId);
        try {
            __db.beginTransaction();
            try {
                // The count of deleted rows is discarded; an id with no rows deletes nothing and
                // still commits.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }
}
