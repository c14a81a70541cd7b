/*
 * Holds a reusable DELETE statement for one of several tables, with the SQL chosen by classId.
 * Room's SharedSQLiteStatement compiles the text from createQuery and lends the same statement to
 * callers through acquire and release. Forms with no placeholder clear a whole table. Forms with
 * one placeholder need a single value bound at position 1 before they run.
 */
package com.sydatro.backup.dbs.dao;

import androidx.room.SharedSQLiteStatement;

import com.sydatro.backup.dbs.ODatabase_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeleteStatement extends SharedSQLiteStatement {
    // Fixed at construction, so one instance always runs the same SQL.
    public final int classId;

    public DeleteStatement(final ODatabase_Impl database, final int classId) {
        super(database);
        this.classId = classId;
    }

    // Called by SharedSQLiteStatement when it compiles the statement.
    public String createQuery() {
        switch (this.classId) {
            case 0:
                return "DELETE FROM backup";
            case 1:
                return "DELETE FROM appextras";
            case 2:
                return "DELETE FROM appextras WHERE packageName = ?";
            case 3:
                return "DELETE FROM appinfo";
            case 4:
                return "DELETE FROM appinfo WHERE packageName = ?";
            case 5:
                return "DELETE FROM backup WHERE packageName = ?";
            case 6:
                return "DELETE FROM blocklist";
            case 7:
                return "DELETE FROM blocklist WHERE blocklistId = ?";
            case 8:
                return "DELETE FROM schedule";
            case 9:
                return "DELETE FROM schedule WHERE id = ?";
            case 10:
                return "DELETE FROM specialinfo";
            // The default covers id 11, and also any id above 10 or below 0, so such ids delete
            // from specialinfo.
            default:
                return "DELETE FROM specialinfo WHERE packageName = ?";
        }
    }
}
