/*
 * Declares schedule storage: on top of BaseDao's insert, it updates, lists, looks up by id or
 * name, and deletes by id.
 */
package com.sydatro.backup.dbs.dao;

import com.sydatro.backup.dbs.entity.Schedule;

import java.util.List;

public interface ScheduleDao extends BaseDao<Schedule> {
    int update(Schedule... schedules);

    List<Schedule> getAll();

    Schedule getSchedule(long scheduleId);

    Schedule getSchedule(String scheduleName);

    void deleteById(long id);
}
