/*
 * Stores and reads Schedule rows in the schedule table through one shared RoomDatabase. Each write
 * opens a transaction with beginTransaction, marks it with setTransactionSuccessful and ends it in
 * finally with endTransaction, so if any step throws, the whole call rolls back. Inserts go
 * through ScheduleInsertionAdapter, updates through ScheduleUpdateAdapter and deletes through a
 * pooled DeleteStatement, all built once in the constructor. Reads bind their arguments, run the
 * query and map every column onto the sixteen-argument Schedule constructor. They then close the
 * cursor and release the query in finally.
 */
package com.sydatro.backup.dbs.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sydatro.backup.dbs.Converters;
import com.sydatro.backup.dbs.ODatabase_Impl;
import com.sydatro.backup.dbs.entity.Schedule;

import java.util.ArrayList;
import java.util.Set;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Implements ScheduleDao on top of Room; every method works through __db and the objects built in
 * the constructor, and the class keeps no other state.
 */
public final class ScheduleDao_Impl implements ScheduleDao {
  /**
   * Each method first asserts it is not inside a suspending transaction, then opens its
   * transaction or query on this database.
   */
  public final RoomDatabase __db;

  /**
   * Used only by insert, which wraps it in a transaction so a batch either lands whole or not at
   * all.
   */
  public final ScheduleInsertionAdapter __insertionAdapterOfSchedule;

  /**
   * Used by update; the count its handleMultiple reports is what update returns.
   */
  public final ScheduleUpdateAdapter __updateAdapterOfSchedule;

  /**
   * Pooled statement for deleteById, which acquires it, binds the id and must release it
   * afterwards so the next call can acquire it again.
   */
  public final DeleteStatement __preparedStmtOfDeleteById;

  /**
   * Builds the adapters and statements once; the methods reuse them for the life of this DAO.
   */
  public ScheduleDao_Impl(final ODatabase_Impl __db) {
    this.__db = __db;
    // Id 0 selects the INSERT OR ABORT query in ScheduleInsertionAdapter. A key conflict therefore fails
    // the insert instead of replacing the stored row.
    this.__insertionAdapterOfSchedule = new ScheduleInsertionAdapter(__db, this, 0);
    new ScheduleInsertionAdapter(__db, this, 1);
    new DeleteStatement(__db, 4);
    this.__updateAdapterOfSchedule = new ScheduleUpdateAdapter(__db, this, 3);
    new DeleteStatement(__db, 8);
    this.__preparedStmtOfDeleteById = new DeleteStatement(__db, 9);
  }

  /**
   * All rows go in as one batch.
   */
  public final void insert(final Schedule... schedule) {
    // Room's guard against calling this blocking method from inside a suspending transaction; it
    // runs before beginTransaction so no transaction is left open if it throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls back.
      // For example, when the second of three rows hits a key conflict, the first row is undone
      // too.
      __insertionAdapterOfSchedule.insert(schedule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies every given Schedule in one transaction and returns the row count reported by
   * handleMultiple. If any update throws, endTransaction rolls back all of them and no count is
   * returned.
   */
  public final int update(final Schedule... schedule) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfSchedule.handleMultiple(schedule);
      __db.setTransactionSuccessful();
      // The return value is computed before finally runs. The transaction is committed in
      // endTransaction only after setTransactionSuccessful has marked it.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row sorted by ascending id. An empty table gives an empty list, never null,
   * because the list is built before the loop.
   */
  public final ArrayList<Schedule> getAll() {
    final String _sql = "SELECT * FROM schedule ORDER BY id ASC";
    // Zero bind arguments because the query has no placeholders; acquire takes a pooled query
    // object that must go back through release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory; rows are read straight from it until
    // it is closed in finally.
    final Cursor _query = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up once by name before the loop. If a column is missing, this
      // throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_query, "id");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_query, "enabled");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_query, "name");
      final int _cursorIndexOfTimeHour = CursorUtil.getColumnIndexOrThrow(_query, "timeHour");
      final int _cursorIndexOfTimeMinute = CursorUtil.getColumnIndexOrThrow(_query, "timeMinute");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_query, "interval");
      final int _cursorIndexOfTimePlaced = CursorUtil.getColumnIndexOrThrow(_query, "timePlaced");
      final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_query, "filter");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_query, "mode");
      final int _cursorIndexOfLaunchableFilter = CursorUtil.getColumnIndexOrThrow(_query, "launchableFilter");
      final int _cursorIndexOfUpdatedFilter = CursorUtil.getColumnIndexOrThrow(_query, "updatedFilter");
      final int _cursorIndexOfLatestFilter = CursorUtil.getColumnIndexOrThrow(_query, "latestFilter");
      final int _cursorIndexOfEnabledFilter = CursorUtil.getColumnIndexOrThrow(_query, "enabledFilter");
      final int _cursorIndexOfTimeToRun = CursorUtil.getColumnIndexOrThrow(_query, "timeToRun");
      final int _cursorIndexOfCustomList = CursorUtil.getColumnIndexOrThrow(_query, "customList");
      final int _cursorIndexOfBlockList = CursorUtil.getColumnIndexOrThrow(_query, "blockList");
      // Sized to the row count, so adding every row never has to grow the list.
      final ArrayList<Schedule> _result = new ArrayList<Schedule>(_query.getCount());
      while (_query.moveToNext()) {
        final Schedule _item;
        final long _tmpId;
        _tmpId = _query.getLong(_cursorIndexOfId);
        final boolean _tmpEnabled;
        final int _tmp;
        _tmp = _query.getInt(_cursorIndexOfEnabled);
        // The insertion adapter writes 1 or 0 here; any nonzero value reads back as true, so 1
        // gives true and 0 gives false.
        _tmpEnabled = _tmp != 0;
        final String _tmpName;
        _tmpName = _query.getString(_cursorIndexOfName);
        final int _tmpTimeHour;
        _tmpTimeHour = _query.getInt(_cursorIndexOfTimeHour);
        final int _tmpTimeMinute;
        _tmpTimeMinute = _query.getInt(_cursorIndexOfTimeMinute);
        final int _tmpInterval;
        _tmpInterval = _query.getInt(_cursorIndexOfInterval);
        final long _tmpTimePlaced;
        _tmpTimePlaced = _query.getLong(_cursorIndexOfTimePlaced);
        final int _tmpFilter;
        _tmpFilter = _query.getInt(_cursorIndexOfFilter);
        final int _tmpMode;
        _tmpMode = _query.getInt(_cursorIndexOfMode);
        final int _tmpLaunchableFilter;
        _tmpLaunchableFilter = _query.getInt(_cursorIndexOfLaunchableFilter);
        final int _tmpUpdatedFilter;
        _tmpUpdatedFilter = _query.getInt(_cursorIndexOfUpdatedFilter);
        final int _tmpLatestFilter;
        _tmpLatestFilter = _query.getInt(_cursorIndexOfLatestFilter);
        final int _tmpEnabledFilter;
        _tmpEnabledFilter = _query.getInt(_cursorIndexOfEnabledFilter);
        final long _tmpTimeToRun;
        _tmpTimeToRun = _query.getLong(_cursorIndexOfTimeToRun);
        final Set<String> _tmpCustomList;
        final String _tmp_1;
        _tmp_1 = _query.getString(_cursorIndexOfCustomList);
        // Rebuilds the set from the text that Converters.stringSetToString produced when the row
        // was inserted.
        _tmpCustomList = Converters.toStringSet(_tmp_1);
        final Set<String> _tmpBlockList;
        final String _tmp_2;
        _tmp_2 = _query.getString(_cursorIndexOfBlockList);
        _tmpBlockList = Converters.toStringSet(_tmp_2);
        // Arguments follow the column order of the insert query, id first and blockList last.
        // Swapping two int fields here would still compile but would exchange their values.
        _item = new Schedule(_tmpId,_tmpEnabled,_tmpName,_tmpTimeHour,_tmpTimeMinute,_tmpInterval,_tmpTimePlaced,_tmpFilter,_tmpMode,_tmpLaunchableFilter,_tmpUpdatedFilter,_tmpLatestFilter,_tmpEnabledFilter,_tmpTimeToRun,_tmpCustomList,_tmpBlockList);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws: the cursor is closed first, then the query object goes back
      // to Room's pool.
      _query.close();
      _statement.release();
    }
  }

  /**
   * Looks up one schedule by id and returns null when no row matches.
   */
  public final Schedule getSchedule(final long scheduleId) {
    final String _sql = "SELECT * FROM schedule WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The 1-based placeholder index comes first and the value second. Here 1 is the only "?" in
    // the query.
    _statement.bindLong(_argIndex, scheduleId);
    // Same suspending-transaction guard as the write methods, run after binding and before the
    // query executes.
    __db.assertNotSuspendingTransaction();
    final Cursor _query = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_query, "id");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_query, "enabled");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_query, "name");
      final int _cursorIndexOfTimeHour = CursorUtil.getColumnIndexOrThrow(_query, "timeHour");
      final int _cursorIndexOfTimeMinute = CursorUtil.getColumnIndexOrThrow(_query, "timeMinute");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_query, "interval");
      final int _cursorIndexOfTimePlaced = CursorUtil.getColumnIndexOrThrow(_query, "timePlaced");
      final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_query, "filter");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_query, "mode");
      final int _cursorIndexOfLaunchableFilter = CursorUtil.getColumnIndexOrThrow(_query, "launchableFilter");
      final int _cursorIndexOfUpdatedFilter = CursorUtil.getColumnIndexOrThrow(_query, "updatedFilter");
      final int _cursorIndexOfLatestFilter = CursorUtil.getColumnIndexOrThrow(_query, "latestFilter");
      final int _cursorIndexOfEnabledFilter = CursorUtil.getColumnIndexOrThrow(_query, "enabledFilter");
      final int _cursorIndexOfTimeToRun = CursorUtil.getColumnIndexOrThrow(_query, "timeToRun");
      final int _cursorIndexOfCustomList = CursorUtil.getColumnIndexOrThrow(_query, "customList");
      final int _cursorIndexOfBlockList = CursorUtil.getColumnIndexOrThrow(_query, "blockList");
      final Schedule _result;
      // Only the first row is read. moveToFirst is false on an empty result, which leads to the
      // null branch.
      if (_query.moveToFirst()) {
        final long _tmpId;
        _tmpId = _query.getLong(_cursorIndexOfId);
        final boolean _tmpEnabled;
        final int _tmp;
        _tmp = _query.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp != 0;
        final String _tmpName;
        _tmpName = _query.getString(_cursorIndexOfName);
        final int _tmpTimeHour;
        _tmpTimeHour = _query.getInt(_cursorIndexOfTimeHour);
        final int _tmpTimeMinute;
        _tmpTimeMinute = _query.getInt(_cursorIndexOfTimeMinute);
        final int _tmpInterval;
        _tmpInterval = _query.getInt(_cursorIndexOfInterval);
        final long _tmpTimePlaced;
        _tmpTimePlaced = _query.getLong(_cursorIndexOfTimePlaced);
        final int _tmpFilter;
        _tmpFilter = _query.getInt(_cursorIndexOfFilter);
        final int _tmpMode;
        _tmpMode = _query.getInt(_cursorIndexOfMode);
        final int _tmpLaunchableFilter;
        _tmpLaunchableFilter = _query.getInt(_cursorIndexOfLaunchableFilter);
        final int _tmpUpdatedFilter;
        _tmpUpdatedFilter = _query.getInt(_cursorIndexOfUpdatedFilter);
        final int _tmpLatestFilter;
        _tmpLatestFilter = _query.getInt(_cursorIndexOfLatestFilter);
        final int _tmpEnabledFilter;
        _tmpEnabledFilter = _query.getInt(_cursorIndexOfEnabledFilter);
        final long _tmpTimeToRun;
        _tmpTimeToRun = _query.getLong(_cursorIndexOfTimeToRun);
        final Set<String> _tmpCustomList;
        final String _tmp_1;
        _tmp_1 = _query.getString(_cursorIndexOfCustomList);
        _tmpCustomList = Converters.toStringSet(_tmp_1);
        final Set<String> _tmpBlockList;
        final String _tmp_2;
        _tmp_2 = _query.getString(_cursorIndexOfBlockList);
        _tmpBlockList = Converters.toStringSet(_tmp_2);
        _result = new Schedule(_tmpId,_tmpEnabled,_tmpName,_tmpTimeHour,_tmpTimeMinute,_tmpInterval,_tmpTimePlaced,_tmpFilter,_tmpMode,_tmpLaunchableFilter,_tmpUpdatedFilter,_tmpLatestFilter,_tmpEnabledFilter,_tmpTimeToRun,_tmpCustomList,_tmpBlockList);
      } else {
        // A missing id is signalled by null, not an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _query.close();
      _statement.release();
    }
  }

  /**
   * Looks up a schedule by name with the same column mapping as the id lookup, returning null when
   * no row has that name.
   */
  public final Schedule getSchedule(final String scheduleName) {
    final String _sql = "SELECT * FROM schedule WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The index comes first and the value second, as in the id lookup. Index 1 matches the single
    // "?".
    _statement.bindString(_argIndex, scheduleName);
    __db.assertNotSuspendingTransaction();
    final Cursor _query = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_query, "id");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_query, "enabled");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_query, "name");
      final int _cursorIndexOfTimeHour = CursorUtil.getColumnIndexOrThrow(_query, "timeHour");
      final int _cursorIndexOfTimeMinute = CursorUtil.getColumnIndexOrThrow(_query, "timeMinute");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_query, "interval");
      final int _cursorIndexOfTimePlaced = CursorUtil.getColumnIndexOrThrow(_query, "timePlaced");
      final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_query, "filter");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_query, "mode");
      final int _cursorIndexOfLaunchableFilter = CursorUtil.getColumnIndexOrThrow(_query, "launchableFilter");
      final int _cursorIndexOfUpdatedFilter = CursorUtil.getColumnIndexOrThrow(_query, "updatedFilter");
      final int _cursorIndexOfLatestFilter = CursorUtil.getColumnIndexOrThrow(_query, "latestFilter");
      final int _cursorIndexOfEnabledFilter = CursorUtil.getColumnIndexOrThrow(_query, "enabledFilter");
      final int _cursorIndexOfTimeToRun = CursorUtil.getColumnIndexOrThrow(_query, "timeToRun");
      final int _cursorIndexOfCustomList = CursorUtil.getColumnIndexOrThrow(_query, "customList");
      final int _cursorIndexOfBlockList = CursorUtil.getColumnIndexOrThrow(_query, "blockList");
      final Schedule _result;
      // If several rows share the name, only the first one SQLite returns is used. The query has
      // no ORDER BY, so it does not fix which row that is.
      if (_query.moveToFirst()) {
        final long _tmpId;
        _tmpId = _query.getLong(_cursorIndexOfId);
        final boolean _tmpEnabled;
        final int _tmp;
        _tmp = _query.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp != 0;
        final String _tmpName;
        _tmpName = _query.getString(_cursorIndexOfName);
        final int _tmpTimeHour;
        _tmpTimeHour = _query.getInt(_cursorIndexOfTimeHour);
        final int _tmpTimeMinute;
        _tmpTimeMinute = _query.getInt(_cursorIndexOfTimeMinute);
        final int _tmpInterval;
        _tmpInterval = _query.getInt(_cursorIndexOfInterval);
        final long _tmpTimePlaced;
        _tmpTimePlaced = _query.getLong(_cursorIndexOfTimePlaced);
        final int _tmpFilter;
        _tmpFilter = _query.getInt(_cursorIndexOfFilter);
        final int _tmpMode;
        _tmpMode = _query.getInt(_cursorIndexOfMode);
        final int _tmpLaunchableFilter;
        _tmpLaunchableFilter = _query.getInt(_cursorIndexOfLaunchableFilter);
        final int _tmpUpdatedFilter;
        _tmpUpdatedFilter = _query.getInt(_cursorIndexOfUpdatedFilter);
        final int _tmpLatestFilter;
        _tmpLatestFilter = _query.getInt(_cursorIndexOfLatestFilter);
        final int _tmpEnabledFilter;
        _tmpEnabledFilter = _query.getInt(_cursorIndexOfEnabledFilter);
        final long _tmpTimeToRun;
        _tmpTimeToRun = _query.getLong(_cursorIndexOfTimeToRun);
        final Set<String> _tmpCustomList;
        final String _tmp_1;
        _tmp_1 = _query.getString(_cursorIndexOfCustomList);
        _tmpCustomList = Converters.toStringSet(_tmp_1);
        final Set<String> _tmpBlockList;
        final String _tmp_2;
        _tmp_2 = _query.getString(_cursorIndexOfBlockList);
        _tmpBlockList = Converters.toStringSet(_tmp_2);
        _result = new Schedule(_tmpId,_tmpEnabled,_tmpName,_tmpTimeHour,_tmpTimeMinute,_tmpInterval,_tmpTimePlaced,_tmpFilter,_tmpMode,_tmpLaunchableFilter,_tmpUpdatedFilter,_tmpLatestFilter,_tmpEnabledFilter,_tmpTimeToRun,_tmpCustomList,_tmpBlockList);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _query.close();
      _statement.release();
    }
  }

  /**
   * Deletes the schedule with this id through DeleteStatement 9. An unknown id deletes nothing.
   */
  @Override
  public final void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // Takes the pooled statement and binds the id to placeholder 1 before the transaction starts.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    _stmt.bindLong(1, id);
    try {
      __db.beginTransaction();
      try {
        // Runs the DELETE inside its own transaction, which commits only if this returns without
        // throwing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Outer finally: the statement goes back to DeleteStatement even when the transaction
      // throws, so later deleteById calls can acquire it again.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }
}
