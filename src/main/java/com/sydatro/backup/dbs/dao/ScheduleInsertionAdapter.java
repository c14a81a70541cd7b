/*
 * Turns Schedule objects into rows for Room's EntityInsertionAdapter. createQuery supplies the
 * INSERT text with sixteen placeholders, and bind fills them from one entity. classId, fixed at
 * construction, picks only the conflict clause of that text; bind writes the same values for every
 * classId. The Object overload of bind is the one the base class reaches; it casts to Schedule and
 * forwards to the typed overload.
 */
package com.sydatro.backup.dbs.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sydatro.backup.dbs.Converters;
import com.sydatro.backup.dbs.ODatabase_Impl;
import com.sydatro.backup.dbs.entity.Schedule;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleInsertionAdapter extends EntityInsertionAdapter {
    // 0 = insert or abort, otherwise insert or replace
    public final int classId;
    public final ScheduleDao_Impl dao;

    public ScheduleInsertionAdapter(ODatabase_Impl database, ScheduleDao_Impl dao, int classId) {
        super(database);
        this.classId = classId;
        this.dao = dao;
    }

    /**
     * Placeholder n receives the nth column of the INSERT list, from id at 1 to blockList at 16,
     * so this order and createQuery's column list must change together.
     */
    public final void bind(SupportSQLiteStatement statement, Schedule entity) {
        switch (classId) {
            case 0:
                // Throws, naming the parameter, when statement or entity is null, before anything
                // is bound.
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                // Feeds nullif(?, 0) in the query: an id of 0 is written as NULL, while for
                // example 7 is written as 7.
                statement.bindLong(1, entity.id);
                // Stored as 1 or 0; the DAO reads any nonzero value back as true.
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
                // Sets are stored as text through Converters.stringSetToString, and the DAO's
                // reads turn them back with toStringSet.
                statement.bindString(15, Converters.stringSetToString(entity.customList));
                statement.bindString(16, Converters.stringSetToString(entity.blockList));
                return;
            default:
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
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
                statement.bindString(15, Converters.stringSetToString(entity.customList));
                statement.bindString(16, Converters.stringSetToString(entity.blockList));
                return;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.classId) {
            case 0:
                bind(statement, (Schedule) entity);
                return;
            default:
                bind(statement, (Schedule) entity);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.classId) {
            case 0:
                // ABORT: an insert that breaks a uniqueness constraint throws and undoes that
                // statement.
                return "INSERT OR ABORT INTO `Schedule` (`id`,`enabled`,`name`,`timeHour`,`timeMinute`,`interval`,`timePlaced`,`filter`,`mode`,`launchableFilter`,`updatedFilter`,`latestFilter`,`enabledFilter`,`timeToRun`,`customList`,`blockList`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // Every classId other than 0 lands here: REPLACE deletes the stored row that
                // conflicts and inserts this one in its place.
                return "INSERT OR REPLACE INTO `Schedule` (`id`,`enabled`,`name`,`timeHour`,`timeMinute`,`interval`,`timePlaced`,`filter`,`mode`,`launchableFilter`,`updatedFilter`,`latestFilter`,`enabledFilter`,`timeToRun`,`customList`,`blockList`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
