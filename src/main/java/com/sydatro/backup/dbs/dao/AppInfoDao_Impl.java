/*
 * Stores AppInfo entities in a Room-backed SQLite table and reads them back. The constructor
 * builds an insertion adapter whose query text and bind method must agree on the same fifteen
 * placeholders. insert runs that adapter inside one transaction, so a batch is written whole or
 * not at all. getAll hands a freshly acquired query with no arguments to a callable and runs it at
 * once.
 */
package com.sydatro.backup.dbs.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sydatro.backup.dbs.Converters;
import com.sydatro.backup.dbs.ODatabase_Impl;
import com.sydatro.backup.dbs.entity.AppInfo;

import java.util.List;

/**
 * Room DAO implementation for AppInfo rows, keyed by packageName: an insert replaces the row of
 * the same package. Reads go through GetAllFlowCallable id 1.
 */
@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class AppInfoDao_Impl implements BaseDao<AppInfo> {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<AppInfo> __insertionAdapterOfAppInfo;
    // Turns the collection fields permissions and splitSourceDirs into the strings bound at
    // columns 6 and 13.
    public final Converters __converters = new Converters();

    public AppInfoDao_Impl(final ODatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfAppInfo = new EntityInsertionAdapter<AppInfo>(__db) {
            @Override
            protected String createQuery() {
                // The column order here fixes the placeholder indexes used in bind, so adding a
                // column means changing both places and the count of question marks. With OR
                // REPLACE, SQLite deletes a row that conflicts on a unique key before inserting
                // the new one.
                return "INSERT OR REPLACE INTO `AppInfo` (`enabled`,`installed`,`apkDir`,`dataDir`,`deDataDir`,`permissions`,`packageName`,`packageLabel`,`versionName`,`versionCode`,`profileId`,`sourceDir`,`splitSourceDirs`,`isSystem`,`icon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final AppInfo entity) {
                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                statement.bindLong(1, entity.enabled ? 1 : 0);
                statement.bindLong(2, entity.installed ? 1 : 0);
                bindNullable(statement, 3, entity.apkDir);
                bindNullable(statement, 4, entity.dataDir);
                bindNullable(statement, 5, entity.deDataDir);
                // This column and columns 7, 8 and 13 use bindString with no null check, unlike
                // the columns that go through bindNullable.
                statement.bindString(6, __converters.toString(entity.permissions));
                statement.bindString(7, entity.packageName);
                statement.bindString(8, entity.packageLabel);
                bindNullable(statement, 9, entity.versionName);
                statement.bindLong(10, entity.versionCode);
                statement.bindLong(11, entity.profileId);
                bindNullable(statement, 12, entity.sourceDir);
                statement.bindString(13, __converters.toString(entity.splitSourceDirs));
                statement.bindLong(14, entity.isSystem ? 1 : 0);
                statement.bindLong(15, entity.icon);
            }
        };
    }

    // Keeps a null string out of bindString by binding SQL NULL instead; for example, a null
    // apkDir becomes NULL at index 3.
    private static void bindNullable(final SupportSQLiteStatement statement, final int index, final String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public void insert(final AppInfo... items) {
        // Room's check runs before the transaction opens, so a bad calling context fails without
        // touching the database.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAppInfo.insert(items);
            // Reached only if every row was inserted; if the adapter throws, endTransaction rolls
            // the whole batch back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // The query has no arguments, hence the count 0, and the callable's Object result is cast to a
    // raw List.
    public List<AppInfo> getAll() {
        __db.assertNotSuspendingTransaction();
        // The callable releases the query when it is finalized.
        return (List) new GetAllFlowCallable(this,
                RoomSQLiteQuery.acquire("SELECT * FROM appinfo", 0), 1).call();
    }
}
