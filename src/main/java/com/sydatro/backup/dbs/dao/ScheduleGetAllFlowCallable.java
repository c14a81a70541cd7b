/*
 * Runs one prepared Room query and maps its cursor to a value chosen by classId. A classId of 0
 * gives a list of Schedule. A classId of 1 or 2 gives the first column of the first row as a
 * string. Any other value gives a single Schedule or null. The same query object is executed again
 * on every call(), and each run opens and closes its own cursor. finalize releases the query
 * whatever the classId.
 */
package com.sydatro.backup.dbs.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.sydatro.backup.dbs.Converters;
import com.sydatro.backup.dbs.entity.Schedule;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Deferred query runner. Every call() reuses the single statement it was given.
 */
public final class ScheduleGetAllFlowCallable implements Callable {
    // 0 = schedule list, 1 and 2 = single string, otherwise single schedule
    public final int classId;
    /**
     * Only its __db field is read, to run the query.
     */
    public final ScheduleDao_Impl dao;
    /**
     * Executed through DBUtil.query on every call and released in finalize.
     */
    public final RoomSQLiteQuery statement;

    /**
     * classId is not checked, so any value other than 0, 1 or 2, such as 5 or -1, selects the
     * single-schedule branch.
     */
    public ScheduleGetAllFlowCallable(ScheduleDao_Impl dao, RoomSQLiteQuery statement, int classId) {
        this.classId = classId;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        // All four branches make the same release call, so the classId has no effect on the
        // outcome.
        switch (this.classId) {
            case 0:
                this.statement.release();
                return;
            case 1:
                this.statement.release();
                return;
            case 2:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }

    @Override
    public final Object call() {
        // The return type is Object, so callers cast the result to the type that matches the
        // classId they chose.
        switch (this.classId) {
            case 0: {
                // Only the cursor is closed after each run. The statement stays bound so it can be
                // reused.
                final Cursor _cursor = DBUtil.query(dao.__db, statement, false);
                try {
                    // Column indexes are looked up once per run, before any row is read. A missing
                    // column throws IllegalArgumentException, so renaming a selected column fails
                    // here instead of mapping the wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfTimeHour = CursorUtil.getColumnIndexOrThrow(_cursor, "timeHour");
                    final int _cursorIndexOfTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMinute");
                    final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
                    final int _cursorIndexOfTimePlaced = CursorUtil.getColumnIndexOrThrow(_cursor, "timePlaced");
                    final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
                    final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
                    final int _cursorIndexOfLaunchableFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "launchableFilter");
                    final int _cursorIndexOfUpdatedFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedFilter");
                    final int _cursorIndexOfLatestFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "latestFilter");
                    final int _cursorIndexOfEnabledFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "enabledFilter");
                    final int _cursorIndexOfTimeToRun = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToRun");
                    final int _cursorIndexOfCustomList = CursorUtil.getColumnIndexOrThrow(_cursor, "customList");
                    final int _cursorIndexOfBlockList = CursorUtil.getColumnIndexOrThrow(_cursor, "blockList");
                    // The list is sized from the row count. No rows gives an empty list, never
                    // null.
                    final ArrayList<Schedule> _result = new ArrayList<Schedule>(_cursor.getCount());
                    // The cursor starts before the first row, so each moveToNext yields one row
                    // until it returns false after the last.
                    while (_cursor.moveToNext()) {
                        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        // Any nonzero value means enabled, matching the 1/0 the adapters write.
                        final boolean _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0;
                        // The name comes back as null when the column holds SQL NULL.
                        final String _tmpName = _cursor.getString(_cursorIndexOfName);
                        // With Android's SQLite cursor, a NULL in an int column reads as 0, so a
                        // missing hour looks like midnight.
                        final int _tmpTimeHour = _cursor.getInt(_cursorIndexOfTimeHour);
                        final int _tmpTimeMinute = _cursor.getInt(_cursorIndexOfTimeMinute);
                        final int _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
                        // Both time columns are read as long to keep their full 64-bit range.
                        final long _tmpTimePlaced = _cursor.getLong(_cursorIndexOfTimePlaced);
                        final int _tmpFilter = _cursor.getInt(_cursorIndexOfFilter);
                        final int _tmpMode = _cursor.getInt(_cursorIndexOfMode);
                        final int _tmpLaunchableFilter = _cursor.getInt(_cursorIndexOfLaunchableFilter);
                        final int _tmpUpdatedFilter = _cursor.getInt(_cursorIndexOfUpdatedFilter);
                        final int _tmpLatestFilter = _cursor.getInt(_cursorIndexOfLatestFilter);
                        final int _tmpEnabledFilter = _cursor.getInt(_cursorIndexOfEnabledFilter);
                        final long _tmpTimeToRun = _cursor.getLong(_cursorIndexOfTimeToRun);
                        final String _tmp_1 = _cursor.getString(_cursorIndexOfCustomList);
                        // The stored string is turned back into a set, mirroring the string
                        // conversion used when rows are written.
                        final Set<String> _tmpCustomList = Converters.toStringSet(_tmp_1);
                        final String _tmp_2 = _cursor.getString(_cursorIndexOfBlockList);
                        final Set<String> _tmpBlockList = Converters.toStringSet(_tmp_2);
                        // The arguments must stay in Schedule's constructor order, which is also
                        // the column order of the insert query.
                        _result.add(new Schedule(_tmpId, _tmpEnabled, _tmpName, _tmpTimeHour, _tmpTimeMinute, _tmpInterval, _tmpTimePlaced, _tmpFilter, _tmpMode, _tmpLaunchableFilter, _tmpUpdatedFilter, _tmpLatestFilter, _tmpEnabledFilter, _tmpTimeToRun, _tmpCustomList, _tmpBlockList));
                    }
                    // The list is returned after the finally block closes the cursor; the Schedule
                    // objects do not depend on it.
                    return _result;
                } finally {
                    // The cursor is closed even when a column lookup or a conversion throws.
                    _cursor.close();
                }
            }
            // Cases 1 and 2 share one reader and return a single string, not a Schedule.
            case 1:
                // The SQL of the given query decides which value comes back; this class reads only
                // its first column.
                return callString();
            case 2:
                return callString();
            default: {
                // The single-schedule case maps columns exactly like case 0, but for one row.
                final Cursor _cursor = DBUtil.query(dao.__db, statement, false);
                try {
                    // The lookups run before moveToFirst, so a missing column throws even when no
                    // row matches.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfTimeHour = CursorUtil.getColumnIndexOrThrow(_cursor, "timeHour");
                    final int _cursorIndexOfTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMinute");
                    final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
                    final int _cursorIndexOfTimePlaced = CursorUtil.getColumnIndexOrThrow(_cursor, "timePlaced");
                    final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
                    final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
                    final int _cursorIndexOfLaunchableFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "launchableFilter");
                    final int _cursorIndexOfUpdatedFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedFilter");
                    final int _cursorIndexOfLatestFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "latestFilter");
                    final int _cursorIndexOfEnabledFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "enabledFilter");
                    final int _cursorIndexOfTimeToRun = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToRun");
                    final int _cursorIndexOfCustomList = CursorUtil.getColumnIndexOrThrow(_cursor, "customList");
                    final int _cursorIndexOfBlockList = CursorUtil.getColumnIndexOrThrow(_cursor, "blockList");
                    final Schedule _result;
                    // Only the first row is used, so extra matches are ignored.
                    if (_cursor.moveToFirst()) {
                        // Each column is read with the same getter as in the list case, so both
                        // branches build equal Schedule objects from equal rows.
                        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final boolean _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0;
                        final String _tmpName = _cursor.getString(_cursorIndexOfName);
                        final int _tmpTimeHour = _cursor.getInt(_cursorIndexOfTimeHour);
                        final int _tmpTimeMinute = _cursor.getInt(_cursorIndexOfTimeMinute);
                        final int _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
                        final long _tmpTimePlaced = _cursor.getLong(_cursorIndexOfTimePlaced);
                        final int _tmpFilter = _cursor.getInt(_cursorIndexOfFilter);
                        final int _tmpMode = _cursor.getInt(_cursorIndexOfMode);
                        final int _tmpLaunchableFilter = _cursor.getInt(_cursorIndexOfLaunchableFilter);
                        final int _tmpUpdatedFilter = _cursor.getInt(_cursorIndexOfUpdatedFilter);
                        final int _tmpLatestFilter = _cursor.getInt(_cursorIndexOfLatestFilter);
                        final int _tmpEnabledFilter = _cursor.getInt(_cursorIndexOfEnabledFilter);
                        final long _tmpTimeToRun = _cursor.getLong(_cursorIndexOfTimeToRun);
                        final String _tmp_1 = _cursor.getString(_cursorIndexOfCustomList);
                        final Set<String> _tmpCustomList = Converters.toStringSet(_tmp_1);
                        final String _tmp_2 = _cursor.getString(_cursorIndexOfBlockList);
                        final Set<String> _tmpBlockList = Converters.toStringSet(_tmp_2);
                        _result = new Schedule(_tmpId, _tmpEnabled, _tmpName, _tmpTimeHour, _tmpTimeMinute, _tmpInterval, _tmpTimePlaced, _tmpFilter, _tmpMode, _tmpLaunchableFilter, _tmpUpdatedFilter, _tmpLatestFilter, _tmpEnabledFilter, _tmpTimeToRun, _tmpCustomList, _tmpBlockList);
                    } else {
                        // No row gives null.
                        _result = null;
                    }
                    // Callers must expect null here, because the single-schedule branch never
                    // throws when nothing matches.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        }
    }

    /**
     * Returns column 0 of the first row as a string. It gives null both when there is no row and
     * when that value is SQL NULL.
     */
    public final String callString() {
        // Column 0 is read by position, so its name does not matter; for example, rows holding "a"
        // and "b" give "a".
        Cursor query = DBUtil.query(dao.__db, statement, false);
        try {
            // isNull is checked first, so a NULL value is never passed to getString.
            return query.moveToFirst() ? (query.isNull(0)) ? null : query.getString(0) : null;
        } finally {
            // Only the cursor is closed here. The statement is left for finalize().
            query.close();
        }
    }
}
