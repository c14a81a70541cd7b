package com.sydatro.backup.dbs.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sydatro.backup.dbs.ODatabase_Impl;
import com.sydatro.backup.dbs.entity.Schedule;

/**
 * The Schedule update adapter (ScheduleDao_Impl's id 3): writes all 16 columns of the row with the
 * entity's id.
 */
public final class ScheduleUpdateAdapter extends EntityDeletionOrUpdateAdapter<Schedule> {
    public final int classId;
    public final ScheduleDao_Impl dao;

    public ScheduleUpdateAdapter(final ODatabase_Impl database, final ScheduleDao_Impl dao, final int classId) {
        super(database);
        this.classId = classId;
        this.dao = dao;
    }

    @Override
    protected String createQuery() {
        return "UPDATE OR ABORT `Schedule` SET `id` = ?,`enabled` = ?,`name` = ?,`timeHour` = ?,`timeMinute` = ?,`interval` = ?,`timePlaced` = ?,`filter` = ?,`mode` = ?,`launchableFilter` = ?,`updatedFilter` = ?,`latestFilter` = ?,`enabledFilter` = ?,`timeToRun` = ?,`customList` = ?,`blockList` = ? WHERE `id` = ?";
    }

    @Override
    protected void bind(final SupportSQLiteStatement statement, final Schedule entity) {
        // Positions 1 to 16 are the insert's columns in the same order, so its binding serves.
        dao.__insertionAdapterOfSchedule.bind(statement, entity);
        statement.bindLong(17, entity.id);
    }
}
