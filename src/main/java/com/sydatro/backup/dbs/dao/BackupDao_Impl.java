/*
 * Implements the backup-table DAO on a Room database: inserts go through an insertion adapter,
 * reads through a callable that maps cursor rows to Backup objects, and deletes through shared
 * DELETE statements chosen by numeric id. Every write begins a transaction, marks it successful
 * only after the work returns, and ends it in a finally block. If the work throws, the transaction
 * is never marked and Room rolls it back.
 */
package com.sydatro.backup.dbs.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sydatro.backup.dbs.Converters;
import com.sydatro.backup.dbs.ODatabase_Impl;
import com.sydatro.backup.dbs.entity.Backup;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class BackupDao_Impl implements BackupDao {

    public final RoomDatabase __db;
    // Adapter id 0 uses INSERT OR ABORT, and insert relies on it, so a constraint conflict makes
    // the call fail.
    public final BackupInsertionAdapter __insertionAdapterOfBackup;
    // Adapter id 1 uses INSERT OR REPLACE.
    public final BackupInsertionAdapter __insertionAdapterOfBackup_1;
    // Statement id 0 is DELETE FROM backup, which has no placeholder.
    public final DeleteStatement __preparedStmtOfEmptyTable;
    // Statement id 5 deletes the rows whose packageName equals its single bound value.
    public final DeleteStatement __preparedStmtOfDeleteAllOf;
    // The adapters reach this through their dao reference to turn dates, arrays and lists into
    // bound strings.
    public final Converters __converters = new Converters();

    public BackupDao_Impl(
            final ODatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfBackup = new BackupInsertionAdapter(__db, this, 0);
        this.__insertionAdapterOfBackup_1 = new BackupInsertionAdapter(__db, this, 1);
        // deletion and update adapters are created but not kept
        new BackupDeleteUpdateAdapter(__db, this, 0);
        new BackupDeleteUpdateAdapter(__db, this, 1);
        this.__preparedStmtOfEmptyTable = new DeleteStatement(__db, 0);
        this.__preparedStmtOfDeleteAllOf = new DeleteStatement(__db, 5);
    }

    @Override
    public void updateList(
            final String packageName,
            final List backupList) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        __db.beginTransaction();
        try {
            // Whatever the interface default does runs inside this one transaction, so its steps
            // commit together or not at all.
            BackupDao.super.updateList(packageName, backupList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateList(
            final Backup... backups) {
        Intrinsics.checkNotNullParameter(backups, "backups");
        __db.beginTransaction();
        try {
            // The default method gets its own copy of the array, so changes it makes to that array
            // never reach the caller.
            BackupDao.super.updateList(Arrays.copyOf(backups, backups.length));
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final Backup... backups) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All rows go in within one transaction. If any row conflicts,
            // setTransactionSuccessful is skipped and rows already inserted by this call are
            // rolled back.
            __insertionAdapterOfBackup.insert(backups);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Backup> getAll() {
        __db.assertNotSuspendingTransaction();
        // The callable releases the query when it is finalized.
        return (List) new GetAllFlowCallable(this,
                RoomSQLiteQuery.acquire("SELECT * FROM backup", 0), 0).call();
    }

    @Override
    public void emptyTable() {
        // Passes null because DELETE FROM backup has no placeholder to bind.
        execute(__preparedStmtOfEmptyTable, null);
    }

    @Override
    public void deleteAllOf(final String packageName) {
        execute(__preparedStmtOfDeleteAllOf, packageName);
    }

    private void execute(final DeleteStatement statement, final String packageName) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the compiled shared statement, which must go back through release
        // afterwards.
        final SupportSQLiteStatement _stmt = statement.acquire();
        if (packageName != null) {
            _stmt.bindString(1, packageName);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Release sits in the outer finally so the shared statement is returned even when the
            // delete or the transaction throws.
            statement.release(_stmt);
        }
    }
}
