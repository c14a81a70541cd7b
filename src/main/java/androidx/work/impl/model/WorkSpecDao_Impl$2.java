package androidx.work.impl.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import coil.network.EmptyNetworkObserver;

import com.sydatro.backup.dbs.ODatabase_Impl;
import com.sydatro.backup.dbs.dao.ScheduleDao_Impl;
import com.sydatro.backup.dbs.entity.Schedule;

/**
 * The Schedule update adapter (ScheduleDao_Impl's id 3): writes all 16 columns of the row with the
 * entity's id.
 */
public final class WorkSpecDao_Impl$2 extends EntityDeletionOrUpdateAdapter<Schedule> {
    public final int classId;
    public final ScheduleDao_Impl dao;

    public WorkSpecDao_Impl$2(final ODatabase_Impl database, final ScheduleDao_Impl dao, final int classId) {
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
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.enabled ? 1 : 0);
        statement.bindString(3, entity.name);
        statement.bindLong(4, entity.timeHour);
        statement.bindLong(5, entity.timeMinute);
        statement.bindLong(6, entity.interval);
        statement.bindLong(7, entity.timePlaced);
        statement.bindLong(8, entity.filter);
        statement.bindLong(9, entity.mode);
        statement.bindLong(10, entity.launchableFilter);
        statement.bindLong(11, entity.updatedFilter);
        statement.bindLong(12, entity.latestFilter);
        statement.bindLong(13, entity.enabledFilter);
        statement.bindLong(14, entity.timeToRun);
        statement.bindString(15, EmptyNetworkObserver.stringSetToString(entity.customList));
        statement.bindString(16, EmptyNetworkObserver.stringSetToString(entity.blockList));
        statement.bindLong(17, entity.id);
    }
}
