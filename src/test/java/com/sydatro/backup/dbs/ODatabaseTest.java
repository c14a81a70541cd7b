/*
 * Checks the Room database ODatabase on Robolectric's SQLite. It opens a file left at schema
 * version 7 and confirms it is migrated to version 8, and round-trips each entity through its DAO.
 * It also exercises the lower-level statement, adapter and callable classes behind the DAOs, each
 * of which picks its behaviour by a numeric id. Those classes are reached by casting the database
 * and its DAOs to their _Impl types. Counts and the fill helper use raw SQL, so they depend on the
 * table names and column order.
 */
package com.sydatro.backup.dbs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sydatro.backup.dbs.dao.BackupDao;
import com.sydatro.backup.dbs.dao.BackupDao_Impl;
import com.sydatro.backup.dbs.dao.BackupDeleteUpdateAdapter;
import com.sydatro.backup.dbs.dao.DeleteStatement;
import com.sydatro.backup.dbs.dao.ScheduleDao;
import com.sydatro.backup.dbs.dao.ScheduleDao_Impl;
import com.sydatro.backup.dbs.dao.ScheduleGetAllFlowCallable;
import com.sydatro.backup.dbs.entity.AppInfo;
import com.sydatro.backup.dbs.entity.Backup;
import com.sydatro.backup.dbs.entity.Blocklist;
import com.sydatro.backup.dbs.entity.Schedule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ODatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a Backup whose fields stress the stored encodings. Split dirs hold a comma, a
     * backslash and an empty string; one permission holds a comma; the IV has a zero and a
     * negative byte; and the size, 12345678901, is above the int range. Arguments follow the
     * constructor's order, as backupsRoundTrip reads them back.
     */
    private static Backup backup(String pkg, LocalDateTime date, String note) {
        return new Backup(2, pkg, "Label " + pkg, null, 7, 0, null, new String[]{"a,b", "c\\d", ""},
                true, date, true, false, true, false, false, true, null, "aes", new byte[]{1, 0, -1},
                null, Arrays.asList("p1", "p,2"), 12345678901L, note, true);
    }

    @Test
    public void version7FileComesOutAtVersion8WithItsRows() {
        // The file is created by hand with the version 7 schema before getInstance is first
        // called, so Room finds an existing version 7 file and has to migrate it.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(ODatabase.DATABASE_NAME), null);
        old.execSQL("CREATE TABLE `Backup` (`backupVersionCode` INTEGER NOT NULL, `packageName` TEXT NOT NULL, `packageLabel` TEXT NOT NULL, `versionName` TEXT, `versionCode` INTEGER NOT NULL, `profileId` INTEGER NOT NULL, `sourceDir` TEXT, `splitSourceDirs` TEXT NOT NULL, `isSystem` INTEGER NOT NULL, `backupDate` TEXT NOT NULL, `hasApk` INTEGER NOT NULL, `hasAppData` INTEGER NOT NULL, `hasDevicesProtectedData` INTEGER NOT NULL, `hasExternalData` INTEGER NOT NULL, `hasObbData` INTEGER NOT NULL, `hasMediaData` INTEGER NOT NULL, `compressionType` TEXT, `cipherType` TEXT, `iv` BLOB, `cpuArch` TEXT, `permissions` TEXT NOT NULL, `size` INTEGER NOT NULL, `note` TEXT NOT NULL, `persistent` INTEGER NOT NULL DEFAULT 0)");
        old.execSQL("CREATE TABLE `AppInfo` (`enabled` INTEGER NOT NULL, `installed` INTEGER NOT NULL, `apkDir` TEXT, `dataDir` TEXT, `deDataDir` TEXT, `permissions` TEXT NOT NULL, `packageName` TEXT NOT NULL, `packageLabel` TEXT NOT NULL, `versionName` TEXT, `versionCode` INTEGER NOT NULL, `profileId` INTEGER NOT NULL, `sourceDir` TEXT, `splitSourceDirs` TEXT NOT NULL, `isSystem` INTEGER NOT NULL, `icon` INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE `SpecialInfo` (`specialFiles` TEXT NOT NULL, `packageName` TEXT NOT NULL, `packageLabel` TEXT NOT NULL, `versionName` TEXT, `versionCode` INTEGER NOT NULL, `profileId` INTEGER NOT NULL, `sourceDir` TEXT, `splitSourceDirs` TEXT NOT NULL, `isSystem` INTEGER NOT NULL, `icon` INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE `AppExtras` (`packageName` TEXT NOT NULL, `customTags` TEXT NOT NULL, `note` TEXT NOT NULL, PRIMARY KEY(`packageName`))");
        old.execSQL("CREATE TABLE `Blocklist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT, `blocklistId` INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE `Schedule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `enabled` INTEGER NOT NULL, `name` TEXT NOT NULL, `timeHour` INTEGER NOT NULL, `timeMinute` INTEGER NOT NULL, `interval` INTEGER NOT NULL, `timePlaced` INTEGER NOT NULL, `filter` INTEGER NOT NULL, `mode` INTEGER NOT NULL, `launchableFilter` INTEGER NOT NULL DEFAULT 0, `updatedFilter` INTEGER NOT NULL DEFAULT 0, `latestFilter` INTEGER NOT NULL DEFAULT 0, `enabledFilter` INTEGER NOT NULL DEFAULT 0, `timeToRun` INTEGER NOT NULL, `customList` TEXT NOT NULL, `blockList` TEXT NOT NULL)");
        // Lists are stored as comma-terminated text, 'x,' and 'p,'. After migration these read
        // back as the one-element values {"x"} and ["p"].
        old.execSQL("INSERT INTO `Backup` VALUES (1, 'org.a', 'A', NULL, 3, 0, '/a.apk', 'x,', 0, '2024-01-02T03:04:05', 1, 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'p,', 99, 'n', 1)");
        old.execSQL("INSERT INTO `AppInfo` VALUES (1, 1, NULL, '/d', NULL, '', 'org.a', 'A', '1.0', 3, 0, NULL, '', 0, 5)");
        old.execSQL("INSERT INTO `SpecialInfo` VALUES ('f,', 'org.s', 'S', NULL, 1, 0, NULL, '', 1, 0)");
        // Only packageName and blocklistId are given, so AUTOINCREMENT assigns the id.
        old.execSQL("INSERT INTO `Blocklist` (`packageName`, `blocklistId`) VALUES ('org.b', 0)");
        old.execSQL("INSERT INTO `Schedule` VALUES (4, 1, 'old', 2, 30, 1, 10, 0, 3, 1, 0, 0, 1, 20, 'org.a,', '')");
        // setVersion writes SQLite's user_version, which Room reads as the schema version of the
        // file.
        old.setVersion(7);
        old.close();

        ODatabase db = ODatabase.getInstance(context);
        // Reaching version 8 with the old rows still readable shows the migration ran; each
        // table's single row is then checked field by field.
        assertEquals(8, db.getOpenHelper().getWritableDatabase().getVersion());
        Backup b = db.backupDao().getAll().get(0);
        assertEquals("org.a", b.packageName);
        assertEquals(LocalDateTime.of(2024, 1, 2, 3, 4, 5), b.backupDate);
        assertArrayEquals(new String[]{"x"}, b.splitSourceDirs);
        assertEquals(Collections.singletonList("p"), b.permissions);
        assertTrue(b.persistent);
        assertEquals("/d", db.appInfoDao().getAll().get(0).dataDir);
        assertEquals("org.b", db.blocklistDao().getAll().get(0).packageName);
        Schedule s = db.scheduleDao().getSchedule(4);
        assertEquals("old", s.name);
        assertEquals(Collections.singleton("org.a"), s.customList);
        // enabledFilter was 1 in the old row and must keep that value through the migration.
        assertEquals(1, s.enabledFilter);
        // The SpecialInfo row is checked only by a raw count.
        assertEquals(1, count(db, "SpecialInfo"));
    }

    @Test
    public void backupsRoundTripAndAreReplacedPerPackage() {
        BackupDao dao = ODatabase.getInstance(context).backupDao();
        // The 123000000 nanoseconds check that fractional seconds survive the date conversion.
        LocalDateTime t1 = LocalDateTime.of(2023, 5, 6, 7, 8, 9, 123000000);
        LocalDateTime t2 = t1.plusDays(1);
        // Two org.a rows a day apart are both kept alongside org.b's, so a backup is keyed by
        // package and date rather than by package alone.
        dao.insert(backup("org.a", t1, "first"), backup("org.a", t2, ""), backup("org.b", t1, "b"));

        List<Backup> all = dao.getAll();
        assertEquals(3, all.size());
        Backup a = all.get(0);
        assertEquals(t1, a.backupDate);
        assertArrayEquals(new String[]{"a,b", "c\\d", ""}, a.splitSourceDirs);
        assertEquals(Arrays.asList("p1", "p,2"), a.permissions);
        assertArrayEquals(new byte[]{1, 0, -1}, a.iv);
        assertNull(a.versionName);
        assertNull(a.sourceDir);
        assertNull(a.compressionType);
        assertNull(a.cpuArch);
        assertEquals("aes", a.cipherType);
        assertEquals(12345678901L, a.size);
        // Each nullable field stays null and each boolean keeps its own value, including
        // persistent.
        assertTrue(a.isSystem && a.hasApk && !a.hasAppData && a.hasDevicesProtectedData && a.hasMediaData && a.persistent);

        // the update and delete adapters find the row by packageName and backupDate
        ODatabase_Impl db = (ODatabase_Impl) ODatabase.getInstance(context);
        Backup b = backup("org.b", t1, "changed");
        // With 1, the adapter updates the row matching b's package and date, changing its note
        // from "b" to "changed". With 0, it deletes that row, returning 1 the first time and 0
        // once the row is gone.
        assertEquals(1, new BackupDeleteUpdateAdapter(db, (BackupDao_Impl) dao, 1).handle(b));
        // notes sorts its result, so the expected list is alphabetical, with the empty note first.
        assertEquals(Arrays.asList("", "changed", "first"), notes(dao.getAll()));
        assertEquals(1, new BackupDeleteUpdateAdapter(db, (BackupDao_Impl) dao, 0).handle(b));
        assertEquals(0, new BackupDeleteUpdateAdapter(db, (BackupDao_Impl) dao, 0).handle(b));

        // updateList with a package name replaces both org.a rows with the single row given.
        dao.updateList("org.a", Collections.singletonList(backup("org.a", t2.plusDays(1), "new")));
        assertEquals(Collections.singletonList("new"), notes(dao.getAll()));

        // The one-argument form leaves only the given row: org.a's "new" row is gone as well, so
        // it clears other packages' rows too.
        dao.updateList(backup("org.c", t1, "only"));
        assertEquals(Collections.singletonList("only"), notes(dao.getAll()));

        dao.deleteAllOf("org.c");
        assertTrue(dao.getAll().isEmpty());

        dao.insert(backup("org.d", t1, "d"));
        try {
            // The two org.e rows share package and date, so inserting them clashes and the call
            // throws. The catch lets the test go on to check that the table is unchanged.
            dao.updateList("org.d", Arrays.asList(backup("org.e", t1, "e"), backup("org.e", t1, "dup")));
        } catch (RuntimeException expected) {
            // the duplicate key aborts the whole update: org.d's row is still there
        }
        assertEquals(Collections.singletonList("d"), notes(dao.getAll()));
        // emptyTable removes every row, whatever the package.
        dao.emptyTable();
        assertTrue(dao.getAll().isEmpty());
    }

    @Test
    public void schedulesInsertUpdateFindAndDelete() {
        ScheduleDao dao = ODatabase.getInstance(context).scheduleDao();
        Schedule first = new Schedule();
        first.name = "daily";
        first.customList = new LinkedHashSet<>(Arrays.asList("org.a", "org.b"));
        // 3_000_000_000 lies beyond the int range, so timePlaced must be stored as a long.
        first.timePlaced = 3_000_000_000L;
        Schedule second = new Schedule();
        second.name = "weekly";
        second.interval = 7;
        dao.insert(first, second);

        // The test reads daily at index 0 and weekly at index 1, the order of insertion.
        List<Schedule> all = dao.getAll();
        assertEquals(2, all.size());
        Schedule daily = all.get(0);
        assertEquals("daily", daily.name);
        assertEquals(3_000_000_000L, daily.timePlaced);
        assertEquals(first.customList, daily.customList);
        // blockList was never set on first, yet it reads back empty rather than null.
        assertTrue(daily.blockList.isEmpty());
        long weeklyId = all.get(1).id;
        assertEquals(7, dao.getSchedule(weeklyId).interval);
        assertEquals(daily.id, dao.getSchedule("daily").id);
        // An unknown name yields null rather than throwing.
        assertNull(dao.getSchedule("none"));
        ScheduleDao_Impl impl = (ScheduleDao_Impl) dao;
        // The third argument selects the callable's result shape. As the three asserts show, 0
        // gives a List of every Schedule, 3 gives one Schedule, and 1 gives the single name column
        // as a String. acquire's second argument is the number of bind parameters in the query.
        assertEquals(2, ((List<?>) new ScheduleGetAllFlowCallable(impl,
                RoomSQLiteQuery.acquire("SELECT * FROM schedule ORDER BY id ASC", 0), 0).call()).size());
        RoomSQLiteQuery byId = RoomSQLiteQuery.acquire("SELECT * FROM schedule WHERE id = ?", 1);
        byId.bindLong(1, weeklyId);
        assertEquals("weekly", ((Schedule) new ScheduleGetAllFlowCallable(impl, byId, 3).call()).name);
        RoomSQLiteQuery name = RoomSQLiteQuery.acquire("SELECT name FROM schedule WHERE id = ?", 1);
        name.bindLong(1, daily.id);
        assertEquals("daily", new ScheduleGetAllFlowCallable(impl, name, 1).call());

        daily.enabled = true;
        daily.timeHour = 23;
        daily.blockList = Collections.singleton("org.x");
        // update returns the count of changed rows, 1. Only daily changes, which the later check
        // on weekly's name confirms.
        assertEquals(1, dao.update(daily));
        Schedule updated = dao.getSchedule(daily.id);
        assertTrue(updated.enabled);
        assertEquals(23, updated.timeHour);
        assertEquals(Collections.singleton("org.x"), updated.blockList);
        assertEquals("weekly", dao.getSchedule(weeklyId).name);

        // deleteById removes only the given id, leaving one schedule.
        dao.deleteById(daily.id);
        assertNull(dao.getSchedule(daily.id));
        assertEquals(1, dao.getAll().size());
    }

    @Test
    public void blocklistAndAppInfoReadBack() {
        ODatabase db = ODatabase.getInstance(context);
        // With id 0, AUTOINCREMENT assigns the key. other has no packageName, which the column
        // allows, and it reads back null.
        Blocklist global = new Blocklist(0);
        global.packageName = "org.a";
        global.blocklistId = Blocklist.GLOBAL_ID;
        Blocklist other = new Blocklist(0);
        other.blocklistId = 3;
        db.blocklistDao().insert(global, other);
        List<Blocklist> rows = db.blocklistDao().getAll();
        assertEquals(2, rows.size());
        assertEquals("org.a", rows.get(0).packageName);
        assertNull(rows.get(1).packageName);
        // Ids are positive and increase in insertion order.
        assertTrue(rows.get(0).id > 0 && rows.get(1).id > rows.get(0).id);
        // After deleting by GLOBAL_ID, the first remaining row has blocklistId 3, so the global
        // list's row is the one removed.
        db.blocklistDao().deleteById(Blocklist.GLOBAL_ID);
        assertEquals(3, db.blocklistDao().getAll().get(0).blocklistId);

        AppInfo info = new AppInfo("org.a", "A", null, 4, 0, "/a.apk", new String[]{"/s,1.apk"}, false,
                Arrays.asList("INTERNET"));
        info.enabled = false;
        info.deDataDir = "/de";
        info.icon = 9;
        // Inserting the same package a second time replaces its row: one row remains, carrying the
        // second label A2.
        db.appInfoDao().insert(info);
        info.packageLabel = "A2";
        db.appInfoDao().insert(info);
        List<AppInfo> infos = db.appInfoDao().getAll();
        assertEquals(1, infos.size());
        AppInfo read = infos.get(0);
        assertEquals("A2", read.packageLabel);
        assertFalse(read.enabled);
        // installed was never set yet reads back true, and apkDir reads back null.
        assertTrue(read.installed);
        assertNull(read.apkDir);
        assertEquals("/de", read.deDataDir);
        assertEquals(9, read.icon);
        assertArrayEquals(new String[]{"/s,1.apk"}, read.splitSourceDirs);
        assertEquals(Collections.singletonList("INTERNET"), read.permissions);
    }

    @Test
    public void eachDeleteStatementEmptiesItsTableOrItsKey() {
        // Each DeleteStatement id runs one DELETE against one table, with at most one bound
        // parameter.
        ODatabase_Impl db = (ODatabase_Impl) ODatabase.getInstance(context);
        // id, table, bound key (null: none), rows left
        Object[][] cases = {
                {0, "Backup", null, 0}, {1, "AppExtras", null, 0}, {2, "AppExtras", "a", 1},
                {3, "AppInfo", null, 0}, {4, "AppInfo", "a", 1}, {5, "Backup", "a", 1},
                {6, "Blocklist", null, 0}, {7, "Blocklist", 0L, 1}, {8, "Schedule", null, 0},
                {9, "Schedule", 1L, 1}, {10, "SpecialInfo", null, 0}, {11, "SpecialInfo", "a", 1},
                {12, "SpecialInfo", "a", 1}};
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        // Every case starts from a refill of two rows per table. The five tables the case does not
        // name must still hold two rows each, so a statement that touches the wrong table fails.
        for (Object[] c : cases) {
            fill(sql);
            DeleteStatement statement = new DeleteStatement(db, (Integer) c[0]);
            // acquire hands out a statement, and release returns it once it has run.
            SupportSQLiteStatement stmt = statement.acquire();
            // String keys are bound as package names and Long keys as numbers; cases without a key
            // run unbound and empty their table. fill gives Blocklist ids 1 and 2 with blocklistId
            // 0 and 1, and Schedule ids 1 and 2. Key 0 for Blocklist and key 1 for Schedule
            // therefore each match one of two rows, leaving 1.
            if (c[2] instanceof String) stmt.bindString(1, (String) c[2]);
            if (c[2] instanceof Long) stmt.bindLong(1, (Long) c[2]);
            stmt.executeUpdateDelete();
            statement.release(stmt);
            assertEquals("id " + c[0], c[3], count(db, (String) c[1]));
            for (String table : new String[]{"Backup", "AppExtras", "AppInfo", "Blocklist", "Schedule", "SpecialInfo"}) {
                if (!table.equals(c[1])) assertEquals("id " + c[0] + " " + table, 2, count(db, table));
            }
        }
    }

    /**
     * Clears all six tables, then inserts two rows in each. The package-keyed tables get "a" and
     * "b", Blocklist gets ids 1 and 2 with blocklistId 0 and 1, and Schedule gets ids 1 and 2.
     */
    private static void fill(SupportSQLiteDatabase sql) {
        for (String table : new String[]{"Backup", "AppExtras", "AppInfo", "Blocklist", "Schedule", "SpecialInfo"}) {
            sql.execSQL("DELETE FROM " + table);
        }
        for (int i = 0; i < 2; i++) {
            Object[] key = {i == 0 ? "a" : "b"};
            // The inserts give every column by position, so they follow the schema's column order
            // and break if it changes.
            sql.execSQL("INSERT INTO Backup VALUES (1, ?, 'L', NULL, 1, 0, NULL, '', 0, '2024-01-01T00:00:00', 0, 0, 0, 0, 0, 0, NULL, NULL, NULL, NULL, '', 0, '', 0)", key);
            sql.execSQL("INSERT INTO AppExtras VALUES (?, '', '')", key);
            sql.execSQL("INSERT INTO AppInfo VALUES (1, 1, NULL, NULL, NULL, '', ?, 'L', NULL, 1, 0, NULL, '', 0, 0)", key);
            sql.execSQL("INSERT INTO SpecialInfo VALUES ('', ?, 'L', NULL, 1, 0, NULL, '', 0, 0)", key);
            sql.execSQL("INSERT INTO Blocklist VALUES (?, 'p', ?)", new Object[]{i + 1, i});
            sql.execSQL("INSERT INTO Schedule VALUES (?, 0, 'n', 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, '', '')", new Object[]{i + 1});
        }
    }

    /**
     * Sorting makes the checks independent of the order getAll returns.
     */
    private static List<String> notes(List<Backup> backups) {
        String[] notes = new String[backups.size()];
        for (int i = 0; i < notes.length; i++) notes[i] = backups.get(i).note;
        Arrays.sort(notes);
        return Arrays.asList(notes);
    }

    private static int count(ODatabase db, String table) {
        // A cursor starts before its first row, so moveToFirst is needed before reading the count;
        // try-with-resources closes it.
        try (Cursor cursor = db.query("SELECT COUNT(*) FROM " + table, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }
}
